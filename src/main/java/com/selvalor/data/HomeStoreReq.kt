/*
 * Request data whose city code and coordinates are all optional and default to null.
 */
package com.selvalor.data

data class HomeStoreReq(
    var city_code: String? = null,
    var longitude: Double? = null,
    var latitude: Double? = null
)
