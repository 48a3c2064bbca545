package com.selvalor.base.ext

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.selvalor.MainApplication
import com.selvalor.R
import com.selvalor.utils.Logger
import com.selvalor.utils.PrivacyUtils
import com.selvalor.utils.showPrivacyDialog
import com.selvalor.utils.toJson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class ViewBindingFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null

    val binding get() = _binding!!
    private var loadingDialog: Dialog? = null

    protected open val reflectType: Type?
        get() = javaClass.genericSuperclass

    /**
     * This is true only from onCreateView until onDestroyView.
     */
    var isActive = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // VB must be the immediate superclass's first type argument, or reflectType must be
        // overridden.
        val type = reflectType as ParameterizedType
        val vbClass = type.actualTypeArguments[0] as Class<VB>
        val inflateMethod = vbClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java,
            Boolean::class.java
        )
        // attachToParent is false because the fragment manager adds the returned view.
        _binding = inflateMethod.invoke(null, inflater, container, false) as VB
        isActive = true
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        isActive = false
    }

    /**
     * Returns null if the fragment is detached, if a dialog is already showing, or if there is no
     * activity. Otherwise every call builds a new dialog and overwrites the stored reference, so
     * cancelable applies each time.
     */
    fun showLoadingDialog(cancelable: Boolean = false): Dialog? {
        if (isDetached) return null
        if (loadingDialog?.isShowing == true) return null
        activity?.let { activity ->
            val root = layoutInflater.inflate(R.layout.layout_loading_view, null)
            loadingDialog = Dialog(activity, R.style.dialog_screen).apply {
                setContentView(root)
                setCancelable(cancelable)
                show()
            }
            return loadingDialog
        }
        return null
    }

    fun dissmissLoading() {
        if (isDetached) return
        // Only the most recently created dialog is dismissed.
        loadingDialog?.dismiss()
    }

    protected fun sendEvent(path: String, params: Map<String, Any>?) {
        if (PrivacyUtils.getLookMode()) {
            showPrivacyDialog(requireContext(),requireActivity())
            return
        }
        MainApplication.customPackage.commonJsModule
            .callJumpPageRNMethod("JumpRNPagePath", mapOf("path" to path, "params" to (params ?: mapOf<String, Any>())).toJson())
        Logger.e("sendEvent",params?.toJson() ?: "")
    }

    /**
     * This is public, unlike sendEvent, so callers outside the fragment can use it.
     */
    fun sendCommonJumpMethod(params: Map<String, Any>?) {
        if (PrivacyUtils.getLookMode()) {
            showPrivacyDialog(requireContext(),requireActivity())
            return
        }
        MainApplication.customPackage.commonJsModule
            .callJumpPageRNMethod("JumpRNCommonJumpMethod", params?.toJson() ?: "")
    }

    /**
     * Sends the flag as a Boolean, not as a JSON string, and skips the lookMode check.
     */
    protected fun sendTabBarHideMethod(flag: Boolean) {
        MainApplication.customPackage.commonJsModule
            .callJumpPageRNMethod("HideTabBar", flag)
    }
}
