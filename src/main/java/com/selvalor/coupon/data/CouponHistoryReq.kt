/*
 * Holds a paged coupon history query with a type, a page number and a page size, each nullable.
 */
package com.selvalor.coupon.data

data class CouponHistoryReq(var type:Int?,var page:Int?,var page_size:Int?)
