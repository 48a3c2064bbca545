/*
 * An activity base that inflates its ViewBinding by reflection and runs a fixed setup order. The
 * binding is built lazily from the subclass's generic type argument the first time it is read.
 * onCreate makes that first read to set the content view, then calls initView, initData and
 * observers in that order.
 */
package com.selvalor.base.ex

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class ViewBindingActivity<VB : ViewBinding> : AppCompatActivity() {

    private var loadingDialog: Dialog? = null

    /**
     * Calls the binding class's static inflate(LayoutInflater). The first type argument of
     * reflectType must be the concrete binding class, or the casts throw.
     */
    private val bindingLazy = lazy {
        val type = reflectType as ParameterizedType
        val vbClass = type.actualTypeArguments[0] as Class<VB>
        val inflateMethod = vbClass.getMethod("inflate", LayoutInflater::class.java)
        inflateMethod.invoke(null, layoutInflater) as VB
    }

    /**
     * Override this when the class that carries the binding type argument is not the direct
     * superclass.
     */
    protected open val reflectType: Type?
        get() = javaClass.genericSuperclass

    protected val binding get() = bindingLazy.value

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

    fun showLoading(cancelable: Boolean = false): Dialog? {
        return null
    }

    fun closeLoading() {
    }

}
