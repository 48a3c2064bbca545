/*
 * Response of the benefit view call, listing detail items or null.
 */
package com.selvalor.coupon.data

data class BenefitDetailResp(
    val zx_benefit:ArrayList<BenefitDetailItem>?
)
