package com.selvalor.other.event

import com.selvalor.data.LocationInfoData

/**
 * Posted on EventBus when a new device location is known.
 */
data class LocationEvent(val location: LocationInfoData?)
