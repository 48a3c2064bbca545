/*
 * Wraps one optional params string, which defaults to null when omitted.
 */
package com.selvalor.data

data class HomeGetCouponReq(
    var params: String? = null
)
