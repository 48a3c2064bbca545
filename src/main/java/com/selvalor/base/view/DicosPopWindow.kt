/*
 * Wraps the binding's root in a layout that dismisses the popup on any configuration change, then
 * applies size, animation, touch settings and the setup callback from params.
 */
package com.selvalor.base.view

import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.ViewDataBinding

class DicosPopWindow<T : ViewDataBinding>(private val params: AiPopParams<T>) : PopupWindow() {

    init {
        // Throws if context or vb was left null in params.
        val context = params.context!!
        val layout = ConfigChangeFrameLayout(context)
        layout.setListener { this.dismiss() }
        val vb = params.vb!!
        layout.addView(vb.root)
        contentView = layout
        // Only 0 becomes wrap content; any other value, including MATCH_PARENT, is used as given.
        width = if (params.width == 0) ViewGroup.LayoutParams.WRAP_CONTENT else params.width
        height = if (params.height == 0) ViewGroup.LayoutParams.WRAP_CONTENT else params.height
        if (params.animationRes != 0) {
            animationStyle = params.animationRes
        }
        // One flag drives both outside touches and focus.
        isOutsideTouchable = params.isTouchable
        isFocusable = params.isTouchable
        // Runs last, so it can override any setting made above.
        params.initView?.invoke(this, vb)
    }

    override fun dismiss() {
        super.dismiss()
        params.bgAlphaLevel = 1.0f
    }
}
