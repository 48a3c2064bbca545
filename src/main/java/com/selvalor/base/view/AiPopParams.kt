/*
 * Holds the mutable settings a popup window is built from, including a setup callback run with the
 * window as receiver.
 */
package com.selvalor.base.view

import android.content.Context
import android.widget.PopupWindow
import androidx.databinding.ViewDataBinding

data class AiPopParams<T : ViewDataBinding>(
    var context: Context? = null,
    var vb: T? = null,
    var width: Int = 0,
    var height: Int = 0,
    var isShowBg: Boolean = false,
    var bgAlphaLevel: Float = 0.2f,
    var animationRes: Int = 0,
    var isTouchable: Boolean = true,
    var initView: (PopupWindow.(T) -> Unit)? = null
)
