/*
 * Holds a rider's latitude, longitude, name and phone, each of which may be null.
 */
package com.selvalor.order.data

data class OrderRiderInfo(
    val rider_lat: Double?,
    val rider_lng: Double?,
    val rider_name: String?,
    val rider_phone: String?
)
