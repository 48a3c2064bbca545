/*
 * A full-size FrameLayout that calls one stored callback after every configuration change, such as
 * a rotation.
 */
package com.selvalor.base.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 监听配置变化
 */
internal class ConfigChangeFrameLayout(context: Context, attr: AttributeSet? = null) : FrameLayout(context, attr) {

    /**
     * Holds one listener only, so a later setListener call replaces the earlier one.
     */
    private var mListener: (() -> Unit)? = null

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs after the superclass has handled the change; with no listener set, nothing more
        // happens.
        mListener?.invoke()
    }

    fun setListener(listener: () -> Unit) {
        mListener = listener
    }
}
