/*
 * Carries an eat_style filter and a page number; page_size falls back to 20 when omitted.
 */
package com.selvalor.order.data

data class OrderListReq(
    var eat_style: String?,
    var page: Int?,
    var page_size: Int = 20
)
