/*
 * A FragmentActivity base that combines reflective ViewBinding setup, a reusable loading dialog
 * and the same privacy-guarded navigation helpers as the dialog fragment base. onCreate sets the
 * lazily inflated binding as the content view, then calls initView, initData and observers in that
 * order. The loading dialog is created once per activity and reused by showLoading and
 * closeLoading. sendEvent and sendCommonJumpMethod stop and show the privacy dialog while
 * PrivacyUtils.getLookMode() is true.
 */
package com.selvalor.base.ext

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.selvalor.MainApplication
import com.selvalor.R
import com.selvalor.utils.Logger
import com.selvalor.utils.PrivacyUtils
import com.selvalor.utils.showPrivacyDialog
import com.selvalor.utils.toJson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class ViewBindingActivity<VB : ViewBinding> : FragmentActivity() {

    private var loadingDialog: Dialog? = null

    /**
     * Calls the static inflate(LayoutInflater) of the first type argument of reflectType. This
     * runs on the first read of binding, which onCreate performs.
     */
    private val bindingLazy = lazy {
        val type = reflectType as ParameterizedType
        val vbClass = type.actualTypeArguments[0] as Class<VB>
        val inflateMethod = vbClass.getMethod("inflate", LayoutInflater::class.java)
        inflateMethod.invoke(null, layoutInflater) as VB
    }

    protected open val reflectType: Type?
        get() = javaClass.genericSuperclass

    /**
     * Public here, so other objects that hold the activity can reach its views.
     */
    val binding: VB get() = bindingLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView(savedInstanceState)
        initData()
        observers()
    }

    /**
     * 初始化视图
     */
    protected open fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * 初始化数据
     */
    protected open fun initData() {

    }

    /**
     * 数据监听
     */
    protected open fun observers() {

    }

    /**
     * Only one dialog is ever built. If it is showing, nothing happens. If it is hidden, it is
     * shown again and cancelable is ignored, since that value only takes effect on the first
     * creation. With includedToolbar false the dialog only wraps its content and lets touches
     * outside it through, so the page's tool bar stays usable while loading.
     */
    fun showLoading(cancelable: Boolean = false, includedToolbar: Boolean = true) {
        loadingDialog?.let {
            if (it.isShowing) {
                return
            }
        }
        if (loadingDialog != null) {
            loadingDialog?.show()
            return
        }
        // Inflated with no parent because Dialog.setContentView attaches it.
        val root = layoutInflater.inflate(R.layout.layout_loading_view,null)
        loadingDialog = Dialog(this, R.style.dialog_screen).apply {
            setContentView(root)
            setCancelable(cancelable)
            if (!includedToolbar) window?.run {
                setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            }
            show()
        }
    }

    fun closeLoading() {
        // Only dismisses, so the next showLoading reuses the same dialog. Does nothing before the
        // first showLoading.
        loadingDialog?.dismiss()
    }

    protected fun sendEvent(path: String, params: Map<String, Any?>?) {
        if (PrivacyUtils.getLookMode()) {
            showPrivacyDialog(this,this)
            return
        }
        // Sends one JSON object with path and params. A null params is replaced by an empty map,
        // so the params key is always present.
        MainApplication.customPackage.commonJsModule
            .callJumpPageRNMethod("JumpRNPagePath", mapOf("path" to path, "params" to (params ?: mapOf<String, Any>())).toJson())
        // Logs the params at error level, or an empty string when params is null.
        Logger.e("sendEvent",params?.toJson() ?: "")
    }

    protected fun sendCommonJumpMethod(params: Map<String, Any?>?) {
        if (PrivacyUtils.getLookMode()) {
            showPrivacyDialog(this,this)
            return
        }
        // A null params is sent as an empty string, not as an empty JSON object.
        MainApplication.customPackage.commonJsModule
            .callJumpPageRNMethod("JumpRNCommonJumpMethod", params?.toJson() ?: "")
    }

}
