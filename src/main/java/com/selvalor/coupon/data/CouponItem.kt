package com.selvalor.coupon.data

import java.util.ArrayList

/**
 * Every field defaults to null, so CouponItem() builds with no arguments. Only third_channel is
 * var, because it is assigned after the item is created rather than passed in with the rest.
 */
data class CouponItem(
    //显示名称
    val name: String? = null,
    //券适用时间
    val begin_date:String? = null,
    val end_date:String? = null,
    //券状态
    val coupon_status:Int? = null,
    //数量
    val num: Int? = null,
    //创建渠道（根据这个来取第三方的分类）
    val channel:Int? = null,
    //本司的优惠券id
    val ticket_id:String? = null,
    //本司的优惠券code
    val ticket_code:String? = null,
    //图片地址
    val image_url:String? = null,
    //显示的券类型（现金券、菜品券）
    val ticket_type:Int? = null,
    //满这个值才能用
    val sill_amt:Int? = null,
    //对应优惠券的面额，对于券是优惠金额，折扣是百分比*100
    val ticket_amt:Int? = null,
    //折扣券的折扣菜品数量
    val dish_num:Int? = null,
    //（0:不需要显示,1:需要显示）
    val show_code:Int? = null,
    //创建时间
    val create_time:String? = null,
    //可使用性的地方，
    //全部：ALL
    //团购：GROUP
    //外卖：PACKAGE
    val verify_source:String? = null,
    //右上角满足相关条件
    val threshold_tags:ArrayList<String>? = null,

    //标签：TODAY：今日有
    val ticket_use_type:String? = null,
    //优惠券不可用的原因
    val unusable_reason:String? = null,

    //优惠券使用范围
    val ticket_use:TicketUse? = null,

    //第三方的渠道类型（前端自加的）
    var third_channel: String? = null,
)
