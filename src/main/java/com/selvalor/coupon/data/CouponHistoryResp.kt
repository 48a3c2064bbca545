/*
 * Holds one page of coupon history items with a total count, and either may be null.
 */
package com.selvalor.coupon.data

import java.util.ArrayList

data class CouponHistoryResp(val list:ArrayList<CouponHistoryItem>?,val total:Int?)
