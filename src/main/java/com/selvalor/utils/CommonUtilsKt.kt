/*
 * Collects app-wide helpers: JSON through one shared Gson, screen size, masking of codes and phone
 * numbers, chunked RSA decryption, EventBus registration, a privacy consent dialog, intent
 * launchers, price text and query parsing. The shared Gson, WindowManager and Display are built
 * when this file's class first loads, so MainApplication's context must already exist by then.
 * Extensions that have twin plain functions get JvmName renames to avoid JVM signature clashes.
 */
@file:JvmName("CommonUtilsKt")

package com.selvalor.utils

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.selvalor.MainApplication
import com.selvalor.R
import com.selvalor.activity.WebViewActivity
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

import org.greenrobot.eventbus.EventBus

val mGson: Gson = GsonBuilder().create()

/**
 * Null maps to an empty string without calling Gson.
 */
fun Any?.toJson(): String = if (this == null) "" else mGson.toJson(this)

/**
 * Renamed because the extension above also compiles to a static toJson(Object), which would clash
 * with this one.
 */
@JvmName("toJsonOf")
fun toJson(any: Any?): String = any.toJson()

/**
 * Null or empty input returns null without parsing; malformed JSON makes Gson throw.
 */
fun <T> String?.fromJson(clazz: Class<T>): T? =
    if (this.isNullOrEmpty()) null else mGson.fromJson(this, clazz)

val windowManager: WindowManager = (MainApplication.getContext().getSystemService(Context.WINDOW_SERVICE)) as WindowManager
val display: Display = windowManager.defaultDisplay

/**
 * The receiver is ignored; every call reads the same shared display.
 */
val Any?.windowWidth: Int
    get() = display.width

/**
 * Renamed because the extension getter above compiles to getWindowWidth(Object).
 */
@JvmName("windowWidthOf")
fun getWindowWidth(any: Any? = null): Int = any.windowWidth

val Any?.windowHeight: Int
    get() = display.height

/**
 * Splits the text into groups of four, each followed by a space, and turns every character of the
 * third group into an asterisk: "1234567890123456" becomes "1234 5678 **** 3456 " with a trailing
 * space, and null gives an empty string.
 */
public fun String?.codeFormat(): String {
    val sb = StringBuffer()
    var cnt = 0
    var piece = 0
    this?.forEach {
        sb.run {
            cnt++
            if (cnt % 4 != 0) {
                if (piece == 2) append("*") else append(it)
            } else {
                if (piece == 2) append("*") else append(it)
                append(" ")
                piece++
            }
        }
    }
    return sb.toString()
}

/**
 * Only a value of exactly 11 characters is masked, keeping the first three and last four:
 * "12345678901" becomes "123****8901"; null, empty or other lengths come back unchanged.
 */
fun maskPhoneNumber(phoneNumber: String?): String? {
    return if (!TextUtils.isEmpty(phoneNumber) && phoneNumber!!.length == 11) {
        val firstThree = phoneNumber.substring(0, 3)
        val lastFour = phoneNumber.substring(7)
        "$firstThree****$lastFour"
    } else {
        phoneNumber
    }
}

val PRIVATE_KEY_DEV = ""

val PRIVATE_KEY_PRO = ""

val DECRYPT_MAX_SIZE = 256

@Throws(
    IOException::class,
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    InvalidKeySpecException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
/**
 * Base64-decodes the key and the input, then decrypts the ciphertext in 256-byte slices, giving
 * each slice its own doFinal as a separate RSA block, and concatenates the plaintext; a 512-byte
 * ciphertext takes two doFinal calls.
 */
fun decryptByPrivateKey(str: String): String {
    val factory = KeyFactory.getInstance("RSA")
    val privateKey = factory.generatePrivate(PKCS8EncodedKeySpec(Base64.decode(getPrivateKey(), Base64.DEFAULT)))
    val decryptByte = Base64.decode(str, Base64.DEFAULT)
    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
    cipher.init(Cipher.DECRYPT_MODE, privateKey);
    val outputStream = ByteArrayOutputStream();
    var offSet = 0;
    var cache: ByteArray;
    while (decryptByte.size - offSet > 0) {
        val size = decryptByte.size - offSet
        if (size >= DECRYPT_MAX_SIZE) {
            cache = cipher.doFinal(decryptByte, offSet, DECRYPT_MAX_SIZE);
            offSet += DECRYPT_MAX_SIZE;
        } else {
            cache = cipher.doFinal(decryptByte, offSet, decryptByte.size - offSet);
            offSet = decryptByte.size;
        }

        outputStream.write(cache);
    }

    outputStream.close();
    val bytes = outputStream.toByteArray()
    return  String(bytes)
}

/**
 * Decryption always uses PRIVATE_KEY_PRO; PRIVATE_KEY_DEV is not read here.
 */
fun getPrivateKey(): String {
    return PRIVATE_KEY_PRO
}
/**
 * The check is needed because EventBus throws when the same subscriber registers twice.
 */
fun registerEventBus(subscriber: Any) {
    if (!EventBus.getDefault().isRegistered(subscriber)) {
        EventBus.getDefault().register(subscriber)
    }
}
fun unregisterEventBus(subscriber: Any) {
    EventBus.getDefault().unregister(subscriber)
}
/**
 * 显示隐私的弹框
 */
fun showPrivacyDialog(context: Context, activity: Activity) {
    // The layout and builder use context, while the policy links launch through activity.
    val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null)
    val cancelButton = dialogView.findViewById<View>(R.id.cancel)
    val agreeButton = dialogView.findViewById<View>(R.id.agree)
    val builder = AlertDialog.Builder(context)
    builder.setView(dialogView)
    val dialog = builder.create()
    val tipContent = dialogView.findViewById<TextView>(R.id.tip_content);
    val tip = SpannableStringBuilder("如您不同意《某品牌隐私政策》，我们将无法为您提供某品牌APP完整功能，您可以选择使用基本浏览模式或直接退出应用。为获得更好的服务体验，您也可以阅读完整版《某品牌隐私政策》，点击同意并体验某品牌APP的完整功能。")
    // The span offsets are fixed character positions in the tip text, so changing its wording
    // means recomputing 5–14 and 76–85; each range gets both an underlined clickable span and a
    // colour span.
    tip.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            jumpUriToWebView(activity, "https://app.brand.example/#/app/agreement?type=privacy", ""); }
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
        }
    }, 5, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    tip.setSpan(
        ForegroundColorSpan(
            Color.parseColor(
               "#34AB23"
            )
        ), 5, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    tip.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            jumpUriToWebView(activity, "https://app.brand.example/#/app/agreement?type=privacy", ""); }
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
        }
    }, 76, 85, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    tip.setSpan(
        ForegroundColorSpan(
            Color.parseColor(
                "#34AB23"
            )
        ), 76, 85, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    tipContent.text = tip
    // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
    tipContent.movementMethod = LinkMovementMethod.getInstance()

    cancelButton.setOnClickListener {
        dialog.dismiss()
    }

    // Agreeing stores both flags through PrivacyUtils before closing, while cancel records
    // nothing.
    agreeButton.setOnClickListener {
        PrivacyUtils.saveAgreeMode()
        PrivacyUtils.saveIsLookMode()

        dialog.dismiss()
    }
    dialog.show()
}


/**
 * 打开内置的 webView
 */
fun jumpUriToWebView(context: Context,url:String,title:String){
    val intent = Intent(context,WebViewActivity::class.java)
    intent.putExtra("url",url)
    intent.putExtra("title",title)
    context.startActivity(intent)
}

/*
* 跳转到系统设置页面
* */
fun openAppSettings(context: Context) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // A package URI naming this app opens its own details page in system settings.
    val uri = Uri.fromParts("package", context.packageName, null)
    intent.data = uri
    context.startActivity(intent)
}

/**
 * Divides by 100 exactly with BigDecimal and strips trailing zeros: 1990 gives "19.9", 1 gives
 * "0.01", and 2000 gives "20" because toPlainString avoids "2E+1".
 */
fun convertToFriendlyPrice(priceInFen: Long): String {
    val priceInFenBigDecimal = priceInFen.toBigDecimal()
    val priceInYuanBigDecimal = priceInFenBigDecimal.divide(100.toBigDecimal())
    return priceInYuanBigDecimal.stripTrailingZeros().toPlainString()
}

/**
 * Renamed because this Long extension compiles to the same static signature as the function above.
 */
@JvmName("convertToFriendlyPriceOf")
fun Long.convertToFriendlyPrice(): String = convertToFriendlyPrice(this)

fun Activity.callPhone(phoneNumber: String) {
    // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
    // needed.
    val intent = Intent(Intent.ACTION_DIAL)
    val data = Uri.parse("tel:" + phoneNumber);
    intent.setData(data);
    startActivity(intent);
}


/**
 * Reads only the text between the first and any second question mark, drops a fragment, and splits
 * each pair at its first equals sign: "a?x=1&y&x=3#f" gives {x=3, y=""}, since a repeated key
 * keeps its last value; values are not URL-decoded, and a URL without a question mark gives an
 * empty map.
 */
fun getQueryParams(url: String): Map<String, String> {
    return url.split('?').getOrNull(1)?.substringBefore('#')
        ?.split('&')
        ?.associate {
            val (key, value) = it.split('=', limit = 2).let {
                if (it.size == 2) it[0] to it[1] else it[0] to ""
            }
            key to value
        } ?: emptyMap()
}


fun copyClipContent(context: Activity,str: String){
    val clip = ClipData.newPlainText(null, str)
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(clip)
    Toast.makeText(context, "内容已复制到剪贴板", Toast.LENGTH_SHORT).show()
}

fun getAppCode():String{
    return ""
}

fun getAppKey():String{
    return ""
}

val appCode: String
    /**
     * Renamed because the default getter name getAppCode would clash with the function of that
     * name; appKey has the same clash.
     */
    @JvmName("appCode") get() = getAppCode()

val appKey: String
    @JvmName("appKey") get() = getAppKey()
