package com.selvalor.order.data

/**
 * 订单支付请求参数
 */
data class OrderPayReq(var order_sn: String?, var pay_type: String?)
