/*
 * Pairs a nullable total count with a nullable list of OrderItem entries.
 */
package com.selvalor.order.data

data class OrderListRep(
    var total: Int?,
    var list: ArrayList<OrderItem>?,
)
