/*
 * Tab list response holding an overall total and the tab items, both nullable.
 */
package com.selvalor.coupon.data

import java.util.ArrayList

data class CouponSubTapResp(
    var total: Int?,var tabs: ArrayList<CouponSubTabItem>?
)
