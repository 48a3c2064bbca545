// Stand-in for UltimateBarX (com.gitee.zackratos:UltimateBarX, not served): the status-bar calls the
// app makes. The colour is set on the window and the light flag turns the status-bar icons dark;
// fitWindow lays the content below the status bar. Only the members the app calls.
package com.zackratos.ultimatebarx.ultimatebarx

import android.content.res.Resources
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.getStatusBar(block: BarConfig.() -> Unit) = applyStatusBar(BarConfig().apply(block))

fun FragmentActivity.statusBarOnly(block: BarConfig.() -> Unit) = applyStatusBar(BarConfig().apply(block))

private fun FragmentActivity.applyStatusBar(config: BarConfig) {
    if (config.colorRes != 0) window.statusBarColor = ContextCompat.getColor(this, config.colorRes)
    val decor = window.decorView
    @Suppress("DEPRECATION")
    decor.systemUiVisibility = if (config.light) {
        decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
    findViewById<View>(android.R.id.content)?.fitsSystemWindows = config.fitWindow
}

/** Height of the status bar in pixels, from the system dimension (0 where there is none). */
val Any.statusBarHeight: Int
    get() {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
