/*
 * Carries an optional city code and store code, each defaulting to null.
 */
package com.selvalor.data

data class HomeNewGiftReq(
    var city_code: String? = null,
    var store_code: String? = null
)
