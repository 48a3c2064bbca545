package com.selvalor.coupon.data

/**
 * 核销卡券
 */
data class TicketUse(val class_ext_id: String?=null, val system_id: String? = null)
