/*
 * Response to a card purchase, carrying only the order id, which may be null.
 */
package com.selvalor.data

data class HomeBuyCardResp(
    var order_id: String?,
)
