/*
 * Hosts the React Native root component and sets up native SDKs in onCreate in a fixed order:
 * collection authorization, lifecycle registration, native library loading, error-screen
 * replacement, analytics, deep-link handling, token retrieval and the customer-service SDK. A VIEW
 * intent whose query has an "s" parameter starts a short-link lookup through the view model. The
 * observed result is passed to a JS module as a JSON jump request. The activity also publishes
 * itself through a static field and empties its saved-state bundle.
 */
package com.selvalor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import cn.jiguang.api.utils.JCollectionAuth
import com.selvalor.activity.NativeErrorActivity
import com.selvalor.rn.NativeBridgeManager
import com.selvalor.utils.toJson
import com.selvalor.utils.UserInfoUtils
import com.selvalor.viewModel.MainViewModel
import com.facebook.react.ReactActivity
import com.facebook.soloader.SoLoader
import com.masteratul.exceptionhandler.ReactNativeExceptionHandlerModule
import com.qiyukf.unicorn.api.Unicorn
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

class MainActivity : ReactActivity() {
    /**
     * Returns the name of the main component registered from JavaScript. This is
     * used to schedule rendering of the component.
     */
    override fun getMainComponentName(): String? {
        return "dicos"
    }

    /**
     * The activity-scoped view model is created lazily, so only short-link handling builds it.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each new instance overwrites this static reference, so it always points at the most
        // recently created activity.
        shareActivity = this
        JCollectionAuth.setAuth(applicationContext, true)
        NativeBridgeManager.registerActivityLifecycle(application)
        SoLoader.init(applicationContext, false)
        ReactNativeExceptionHandlerModule.replaceErrorScreenActivityClass(NativeErrorActivity::class.java)
        //初始化神策
        initSA(applicationContext)
        //短链处理
        handleShortUrl()
        //获取token信息
        UserInfoUtils.getUserToken()
        //七鱼初始化
        Unicorn.initSdk()
    }

    private fun handleShortUrl() {
        if (Intent.ACTION_VIEW == intent.action) {
            intent.data?.also { uri ->
                uri.query?.split("&")?.also {
                    val hashMap = HashMap<String, String>()
                    // For example, the query "s=abc&x=1" becomes {s=abc, x=1}. "a=b=c" splits into
                    // three parts and is dropped, as is "flag" with no "=". A repeated key keeps
                    // its last value, and values are not URL-decoded.
                    it.forEach { item ->
                        val split = item.split("=")
                        if (split.size == 2) {
                            hashMap[split[0]] = split[1]
                        }
                    }
                    if (hashMap.containsKey("s")) {
                        // The observer is registered before the fetch so that the result reaches
                        // it, and it is tied to this activity's lifecycle.
                        viewModel.shortUrlDetailData.observe(this) {
                            if (it != null && !TextUtils.isEmpty(it.jump_url)){
                                // A null jump_type gives a null string here, so the jump is
                                // skipped.
                                if (!TextUtils.isEmpty(it.jump_type?.toString())) {
                                    MainApplication.customPackage.commonJsModule
                                        .callJumpPageRNMethod(
                                            "JumpRNCommonJumpMethod",
                                            mapOf("url" to it.jump_url, "type" to it.jump_type, "isLogin" to true).toJson()
                                        )
                                }
                            }
                        }
                        // The containsKey check above ensures that the key is present.
                        viewModel.fetchShortUrlDetail(hashMap["s"]!!)
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(instanceState: Bundle) {
        super.onSaveInstanceState(instanceState)
        // Clearing after super discards everything super wrote, so a recreated activity restores
        // no view or fragment state.
        instanceState.clear()
    }

    private fun initSA(content: Context) {
        try {
            val saConfigOptions = SAConfigOptions(BuildConfig.SA_SERVER_URL)
            saConfigOptions.setAutoTrackEventType(15).enableLog(BuildConfig.DEBUG)
            saConfigOptions.enableTrackPageLeave(true)
            saConfigOptions.enableHeatMap(true)
            saConfigOptions.enableVisualizedAutoTrack(true)
            saConfigOptions.enableJavaScriptBridge(true)
            SensorsDataAPI.startWithConfigOptions(content, saConfigOptions)
            val jsonObject = JSONObject()
            // Super properties are attached to every event tracked after this point.
            jsonObject.put("member_type", "游客")
            jsonObject.put("platform", "示例App")
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmField
        var shareActivity: MainActivity? = null
    }
}
