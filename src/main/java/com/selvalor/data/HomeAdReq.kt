package com.selvalor.data

/**
 * Request holding a list of place_id values plus store and city codes; all default to null, so it
 * can be built with no arguments.
 */
data class HomeAdReq(
    var place_id: ArrayList<String>? = null,
    var store_code: String? = null,
    var city_code: String? = null
){
}
