/*
 * Wraps a single nullable rule string.
 */
package com.selvalor.coupon.data

data class CouponRuleResp(val rule:String?)
