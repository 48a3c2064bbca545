/*
 * One coupon tab with its type, name and count, plus a selection flag that starts false.
 */
package com.selvalor.coupon.data

data class CouponSubTabItem(
    var type: Int?, var name: String?, var total: Int?, var isSelect: Boolean = false
)
