/*
 * Carries store and city codes plus an optional list of place ids.
 */
package com.selvalor.order.data

import java.util.ArrayList

data class OrderDetailAdReq(
    var store_code:String?,
    var city_code:String?,
    var place_id: ArrayList<String>?
)
