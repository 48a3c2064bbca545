/*
 * A fragment base that inflates its ViewBinding by reflection in onCreateView and drops it in
 * onDestroyView. Once the view exists, initView, initData and observers run in that order, so
 * subclasses can use binding in all three.
 */
package com.selvalor.base.ex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class ViewBindingFragment<VB : ViewBinding> : Fragment(){

    private var _binding: VB? = null

    /**
     * Throws outside the span from onCreateView to onDestroyView, because _binding is null there.
     */
    protected val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val type = reflectType as ParameterizedType
        val vbClass = type.actualTypeArguments[0] as Class<VB>
        // The three-argument inflate is called with attachToParent false, because the fragment
        // manager adds the returned root to the container itself.
        val inflateMethod = vbClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java,
            Boolean::class.java
        )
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

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared because the fragment can outlive its view. Keeping the binding would hold on to
        // the destroyed view hierarchy.
        _binding = null
    }
}
