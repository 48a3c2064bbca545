/*
 * Request body for the benefit view call, keyed by benefit type.
 */
package com.selvalor.coupon.data

data class BenefitDetailReq(
    val benefit_type:String?
)
