/*
 * One entry of a benefit detail response, with type, description and image.
 */
package com.selvalor.coupon.data

data class BenefitDetailItem(
    val benefit_type: String?,
    val benefit_desc: String?,
    val benefit_image: String?
)
