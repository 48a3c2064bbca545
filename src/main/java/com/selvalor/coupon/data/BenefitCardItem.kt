/*
 * Holds one benefit card row from the paged benefit list, and every field is nullable.
 */
package com.selvalor.coupon.data

data class BenefitCardItem(
    val card_no: ArrayList<String>?,
    val channel: Int?,// 卡片渠道
    val benefit_name: String?,//权益名称
    val benefit_details: String?, //权益内容
    val benefit_type: Int?, //权益类型
    val zx_benefit_type: String?,//权益类型id
    val start_time: String?,// 权益开始时间
    val end_time: String?,// 权益结束时间
    val image_url: String?,
    val unused_count: Int?,
)
