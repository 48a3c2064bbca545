/*
 * Carries one nullable, mutable order_sn value as a request object.
 */
package com.selvalor.order.data

data class OrderIdReq(
    var order_sn: String?,
)
