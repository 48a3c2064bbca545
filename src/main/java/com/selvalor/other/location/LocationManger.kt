package com.selvalor.other.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.selvalor.MainApplication
import com.selvalor.data.LocationInfoData
import com.selvalor.other.event.LocationEvent
import com.selvalor.utils.Logger
import org.greenrobot.eventbus.EventBus

/**
 * Device location for the home page: the permission check, and a one-time location that is posted
 * as a LocationEvent (the home page then asks the server for its city).
 */
object LocationManger {

    fun hasLocationPermission(): Boolean {
        val context = MainApplication.getContext()
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Posts the last known location of any provider; nothing is posted when none is known.
     */
    @SuppressLint("MissingPermission")
    fun getOnceLocation(from: String) {
        if (!hasLocationPermission()) return
        val manager = MainApplication.getContext().getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        val location = manager.getProviders(true)
            .mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time } ?: return
        Logger.e("location---once---$from", "${location.longitude},${location.latitude}")
        EventBus.getDefault().post(LocationEvent(LocationInfoData(location.longitude, location.latitude)))
    }
}
