package com.selvalor.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.selvalor.MainActivity
import com.selvalor.data.LocationInfoData
import com.google.gson.Gson
import com.reactnativecommunity.asyncstorage.AsyncLocalStorageUtil
import com.reactnativecommunity.asyncstorage.ReactDatabaseSupplier

object LocationUtils {
    private const val USER_URL = "dicosUser"
    private const val KEY = "location"

    private var currentLocation: LocationInfoData? = null

    fun saveUserLocation(data: String) {
        Logger.e("location-------update----", "$data")
        // Invalid JSON throws here, before anything is written to preferences.
        currentLocation = Gson().fromJson(data, LocationInfoData::class.java)

        val settings: SharedPreferences =
            MainActivity.shareActivity.getSharedPreferences(USER_URL, Context.MODE_PRIVATE)

        // 保存位置信息
        val editor = settings.edit()
        editor.putString(
            KEY,
            data
        )
        // apply writes asynchronously, so the change is not yet on disk when this returns.
        editor.apply()
    }

    fun getCurrentLocation(): LocationInfoData? {
        // Reads the location that the React Native layer saved in its async storage, not the
        // preferences written by saveUserLocation.
        val dbImpl = ReactDatabaseSupplier.getInstance(MainActivity.shareActivity).get()
        var location = AsyncLocalStorageUtil.getItemImpl(
            dbImpl,
            "LOCATION_STORAGE_OF_LOCATE"
        )
        if (location==null){
            location=""
        }
        if (!TextUtils.isEmpty(location)) {
            Logger.e("location-----=", "$location")
            // A stored value that parses to null leaves the previous cached location unchanged.
            val newLocation = Gson().fromJson(location, LocationInfoData::class.java)
            if (newLocation != null) {
                currentLocation = newLocation
            }
        }

        // Returns the last location cached in memory when storage has no usable entry, so the
        // result can be stale or null.
        return currentLocation
    }
}
