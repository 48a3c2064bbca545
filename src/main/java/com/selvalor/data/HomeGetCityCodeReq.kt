/*
 * Request holding a nullable latitude and longitude pair for a city code lookup.
 */
package com.selvalor.data

data class HomeGetCityCodeReq(
    var latitude: Double?,
    var longitude: Double?
)
