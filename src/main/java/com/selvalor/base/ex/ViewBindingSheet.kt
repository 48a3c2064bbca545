/*
 * A bottom-sheet base built on BottomDialogFragment that adds reflective ViewBinding inflation and
 * a dismiss callback. After the view is created, initView, initData and observers run in that
 * order. The binding lives only between onCreateView and onDestroyView. Subclasses adjust the
 * sheet through skipCollapsed and setTopOffset, and callers through setIsHide and
 * setOnDismissListener, all of which only store values in fields.
 */
package com.selvalor.base.ex

import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.selvalor.utils.getScreenHeight
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class ViewBindingSheet<VB : ViewBinding> : BottomDialogFragment() {

    private var _binding: VB? = null
    /**
     * 跳过半展开状态
     */
    private var isSkipCollapsed = false
    private var onDismissListener: (() -> Unit)? = null
    private var mIsHided = true
    /**
     * Stays -1 until setTopOffset is called.
     */
    private var topOffset: Int = -1

    /**
     * Non-null only from onCreateView until onDestroyView; reading it outside that span throws.
     */
    protected val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Takes the first type argument of reflectType as the binding class and calls its static
        // inflate(LayoutInflater, ViewGroup, Boolean). A subclass not declared with a concrete
        // binding type fails the cast here.
        val type = reflectType as ParameterizedType
        val vbClass = type.actualTypeArguments[0] as Class<VB>
        val inflateMethod = vbClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java,
            Boolean::class.java
        )
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        _binding = inflateMethod.invoke(null, inflater, container, false) as VB
        return binding.root
    }

    protected open val reflectType: Type?
        get() = javaClass.genericSuperclass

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

    protected fun skipCollapsed(skip: Boolean) {
        this.isSkipCollapsed = skip
    }

    protected fun setTopOffset(topOffset: Int) {
        this.topOffset = topOffset
    }

    fun setIsHide(isHided: Boolean) {
        this.mIsHided = isHided
    }

    private fun getHeight(): Int {
        var deviceHeight = requireContext().getScreenHeight
        requireContext().getSystemService(Context.WINDOW_SERVICE).let { service ->
            if (service is WindowManager) {
                val point = Point()
                service.defaultDisplay.getSize(point)
                deviceHeight = point.y - topOffset
            }
        }
        return deviceHeight
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the binding does not keep the destroyed views alive while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the framework's own dismissal handling, for every dismissal that reaches
        // onDismiss.
        onDismissListener?.invoke()
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnDismissListener(listener: () -> Unit) {
        this.onDismissListener = listener
    }
}
