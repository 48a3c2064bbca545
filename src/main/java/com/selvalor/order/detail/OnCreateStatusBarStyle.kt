package com.selvalor.order.detail

import com.zackratos.ultimatebarx.ultimatebarx.BarConfig

/**
 * Status bar of the order detail page: transparent with dark icons, the page draws under it (the
 * page pads its own top views by the status bar height).
 */
object OnCreateStatusBarStyle : (BarConfig) -> Unit {
    override fun invoke(config: BarConfig) {
        config.fitWindow = false
        config.light = true
        config.colorRes = android.R.color.transparent
    }
}
