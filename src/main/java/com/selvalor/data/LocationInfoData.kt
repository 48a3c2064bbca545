/*
 * Location record holding coordinates, city code, city name and an isMapCode flag, each nullable
 * and defaulting to null.
 */
package com.selvalor.data

data class LocationInfoData(var longitude: Double? = null,
                            var latitude: Double? = null,
                            var cityCode: String? = null,
                            var cityName: String? = null,
                            var isMapCode: Boolean? = null)
