package com.selvalor.databinding

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selvalor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Every layout inflates through its binding class (a missing or mistyped view throws), and an item
 * layout seen by BRVAH's BaseDataBindingHolder gets its …BindingImpl through the mapper.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val layouts = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        var bound = 0
        for (name in layouts) {
            val layoutId = R.layout::class.java.getField(name).getInt(null)
            val className = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            val bindingClass = try {
                Class.forName("com.selvalor.databinding.$className")
            } catch (e: ClassNotFoundException) {
                measureLayoutDraw(inflater.inflate(layoutId, FrameLayout(context), false)) // only code inflates it
                continue
            }
            val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            val binding = inflate.invoke(null, inflater, FrameLayout(context), false) as ViewBinding
            assertTrue(name, bindingClass.isInstance(binding))
            measureLayoutDraw(binding.root)
            if (binding is ViewDataBinding) {
                // The BRVAH path: a plain inflation of the item layout, bound by DataBindingUtil.bind.
                val itemView = inflater.inflate(layoutId, FrameLayout(context), false)
                val holder = BaseDataBindingHolder<ViewDataBinding>(itemView)
                assertEquals(name, bindingClass.name + "Impl", holder.dataBinding!!.javaClass.name)
                assertSame(name, itemView, holder.dataBinding!!.root)
                // mapBindings leaves a slot null when the layout lacks the view: every field must be set.
                for (field in bindingClass.fields.filter { View::class.java.isAssignableFrom(it.type) }) {
                    assertTrue("$name.${field.name}", field.type.isInstance(field.get(holder.dataBinding)))
                }
            }
            bound++
        }
        assertEquals(64 - 5, bound)
    }

    /** A view of the wrong parent type or a custom view that can't lay out or draw fails here. */
    private fun measureLayoutDraw(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        root.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
    }
}
