package com.selvalor.coupon.data

/**
 * begin_date and end_date are raw strings; parse them before comparing.
 */
data class CouponHistoryItem(
    val ticket_id:String?,
    val ticket_code:String?,//票券码
    val name:String?,//票券名称
    val num:Int?,
    val image_url:String?,//票券图片
    val begin_date:String?,//生效时间
    val end_date:String?,//失效时间
    val channel:Int?,// 卡片渠道
    val status:Int?,//状态
    val channel_id:Int?,//认证卡片ID
    )
