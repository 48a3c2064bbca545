package com.selvalor.other.location

import android.content.ContentValues
import android.text.TextUtils
import com.selvalor.MainActivity
import com.selvalor.data.LocationIgnoreLocationChange
import com.selvalor.data.LocationInfoData
import com.selvalor.utils.Logger
import com.selvalor.utils.SpUtils
import com.selvalor.utils.toJson
import com.google.gson.Gson
import com.reactnativecommunity.asyncstorage.AsyncLocalStorageUtil
import com.reactnativecommunity.asyncstorage.ReactDatabaseSupplier

object LocationUtils {
    // The React Native side keeps the current location under this AsyncStorage key.
    private const val KEY = "LOCATION_STORAGE_OF_LOCATE"
    private const val LOCATION_TIPS = "location_tips"
    private const val LOCATION_TYPE = "location_type"
    private const val IGNORE_LOCATION_CHANGE = "ignore_location_change"

    /**
     * The last location read or written, cached in memory.
     */
    @get:JvmName("cachedLocation")
    var currentLocation: LocationInfoData? = null
        private set

    /**
     * Whether the location-permission tip was already shown.
     */
    val locationTips: Boolean
        get() = SpUtils.getBoolean(LOCATION_TIPS, false)

    /**
     * How the current city was chosen; the city-change prompt only shows for type 2.
     */
    val locationType: Int
        get() = SpUtils.getInt(LOCATION_TYPE, 2)

    fun setLocationTips() {
        SpUtils.saveValue(LOCATION_TIPS, true)
    }

    /**
     * The located city, kept apart from the city in use until the user accepts it.
     */
    private var locatedLocation: String? = null

    fun setLocationType(type: Int) {
        SpUtils.saveValue(LOCATION_TYPE, type)
        // Type 3: the user accepted the located city, which becomes the city in use.
        if (type == 3) locatedLocation?.let { saveCurrentLocation(it) }
    }

    /**
     * Records a city change the user declined: the current location and the one offered.
     */
    fun setIgnoreLocationChange(current: LocationInfoData?, changed: LocationInfoData?) {
        SpUtils.saveValue(IGNORE_LOCATION_CHANGE, LocationIgnoreLocationChange(current, changed).toJson())
    }

    /**
     * Keeps the located city apart from the city in use; with no city in use yet, it stands in for it.
     */
    fun setCurrentLocation(data: String) {
        Logger.e("location-------update----", "$data")
        // Invalid JSON throws here, before anything is kept.
        val location = Gson().fromJson(data, LocationInfoData::class.java)
        locatedLocation = data
        currentLocation = currentLocation ?: location
    }

    private fun saveCurrentLocation(data: String) {
        currentLocation = Gson().fromJson(data, LocationInfoData::class.java)

        // 保存位置信息, under the key that getCurrentLocation and the React Native side read.
        val values = ContentValues()
        values.put("key", KEY)
        values.put("value", data)
        val dbImpl = ReactDatabaseSupplier.getInstance(MainActivity.shareActivity).get()
        dbImpl.insertWithOnConflict("catalystLocalStorage", null, values, 5)
    }

    fun getCurrentLocation(): LocationInfoData? {
        // Reads the location that the React Native layer saved in its async storage.
        val dbImpl = ReactDatabaseSupplier.getInstance(MainActivity.shareActivity).get()
        var location = AsyncLocalStorageUtil.getItemImpl(
            dbImpl,
            KEY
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
