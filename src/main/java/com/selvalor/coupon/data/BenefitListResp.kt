/*
 * One page of benefit cards, plus paging counts from the server.
 */
package com.selvalor.coupon.data

data class BenefitListResp(
    val list: ArrayList<BenefitCardItem>?,
    val total_count: Int?,
    val page: Int?,
    val page_size: Int?,
)
