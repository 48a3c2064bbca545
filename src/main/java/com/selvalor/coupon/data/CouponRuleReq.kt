/*
 * Carries the ticket_id, ticket_code and channel fields that CouponItem also has, all nullable and
 * without defaults.
 */
package com.selvalor.coupon.data

data class CouponRuleReq(val ticket_id:String?,val ticket_code:String?,val channel:Int?)
