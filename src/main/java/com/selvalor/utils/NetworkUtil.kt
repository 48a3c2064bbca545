package com.selvalor.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Network state for the request flows: 0 means no connection.
 */
object NetworkUtil {
    const val NETWORK_NONE = 0
    const val NETWORK_WIFI = 1
    const val NETWORK_MOBILE = 2
    const val NETWORK_OTHER = 3

    @JvmStatic
    fun getNetworkType(context: Context): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return NETWORK_NONE
        val info = manager.activeNetworkInfo
        if (info == null || !info.isConnected) return NETWORK_NONE
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> NETWORK_WIFI
            ConnectivityManager.TYPE_MOBILE -> NETWORK_MOBILE
            else -> NETWORK_OTHER
        }
    }
}
