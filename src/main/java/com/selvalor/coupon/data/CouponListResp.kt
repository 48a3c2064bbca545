/*
 * Holds a list of CouponItem entries with a total, and both default to null so it can be built
 * with no arguments.
 */
package com.selvalor.coupon.data

import java.util.ArrayList

data class CouponListResp(val total:Int?=null,val list:ArrayList<CouponItem>?=null)
