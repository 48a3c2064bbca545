/*
 * Mutable request body that picks a coupon tab type and page number.
 */
package com.selvalor.coupon.data

data class CouponBagReq(
    var type:Int?,
    var page:Int?,
)
