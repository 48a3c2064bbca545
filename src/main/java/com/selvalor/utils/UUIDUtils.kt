/*
 * Returns the device's ANDROID_ID and keeps it in memory after the first non-empty read. When an
 * activity is available, it also saves the ID under NativeDeviceID in the customError preferences.
 */
package com.selvalor.utils

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.text.TextUtils

import com.selvalor.MainActivity
import com.selvalor.MainApplication

/**
 * description：获取设备ID
 */
object UUIDUtils {
    private var UUID: String = ""
    fun getUUID(): String {
        // The cache only short-circuits once a non-empty ID is held, so an empty ID is read again
        // on every call.
        if (!TextUtils.isEmpty(UUID))
            return UUID

        //设备id
        val androidID: String = Settings.Secure.getString(MainApplication.getContext().contentResolver, Settings.Secure.ANDROID_ID)
        if (androidID != "" && androidID != UUID) {
            var sharedPreferences: SharedPreferences? = null
            var mEditor: SharedPreferences.Editor? = null
            // Without MainActivity.shareActivity the ID is only cached in memory. Later calls
            // return that cached value and never retry the save.
            if (MainActivity.shareActivity != null) {
                //保存设备ID
                sharedPreferences = MainActivity.shareActivity?.getSharedPreferences("customError", Context.MODE_PRIVATE)
                mEditor = sharedPreferences?.edit()
                mEditor?.putString("NativeDeviceID", androidID) //手机DeviceID
                mEditor?.apply()
            }
        }
        UUID = androidID
        return androidID
    }
}
