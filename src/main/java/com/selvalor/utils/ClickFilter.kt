/*
 * Filters rapid taps and counts tap combos through one shared timestamp, lastClickTime, which
 * isDoubleClick and every setComboClick listener both read and overwrite, so taps on one view
 * change the result for all others.
 */
package com.selvalor.utils

import android.view.View

object ClickFilter {

    private const val GAP_TIME = 500
    var lastClickTime = 0L

    // 松手 -> 下次按下 间隔时间
    fun isDoubleClick(): Boolean {
        val curClickTime = System.currentTimeMillis()
        val isDouble = curClickTime - lastClickTime < GAP_TIME
        // The timestamp is updated even for rejected taps, so tapping steadily every 400 ms keeps
        // being rejected.
        lastClickTime = curClickTime
        return isDouble
    }

    fun isClickAble(): Boolean {
        return !isDoubleClick()
    }

    var clickCombo = 1
    fun View.setComboClick(cnt: Int, block: () -> Unit) {
        setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            // 两次点击间隔在 1 秒内则累计连击次数，达到 cnt 次时触发
            if (curClickTime - lastClickTime < GAP_TIME * 2) {
                clickCombo++
                if (clickCombo == cnt) block()
            } else {
                clickCombo = 0
            }

            lastClickTime = curClickTime
        }
    }
}
