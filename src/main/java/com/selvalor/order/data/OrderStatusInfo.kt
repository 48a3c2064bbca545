package com.selvalor.order.data

import java.util.ArrayList

/**
 * 订单状态
 */
data class OrderStatusInfo(
    var status: String,
    var title: String,
    var iconResId: Int?,
    var desc: String?,
    var btnGroup: ArrayList<String>?
)
