/*
 * Sets a click listener that drops any tap ClickFilter judges a repeat, using its global
 * timestamp, and passes the rest to block.
 */
@file:JvmName("ClickFilterKt")

package com.selvalor.utils

import android.view.View

inline fun View.setDFClickListener(crossinline block: (view: View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
            if (ClickFilter.isDoubleClick()) return
            block(view)
        }
    })
}
