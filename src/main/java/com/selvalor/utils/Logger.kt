package com.selvalor.utils

import android.util.Log

/**
 * Log helper of the app: callers pass a tag and a message.
 */
object Logger {
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
