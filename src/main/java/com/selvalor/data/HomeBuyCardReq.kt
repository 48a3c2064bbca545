/*
 * Mutable request for a card purchase; all six fields are nullable and have no defaults.
 */
package com.selvalor.data

data class HomeBuyCardReq(
    var store_code: String?,
    var eat_style: String?,
    var quantity: Int?,
    var class_ext_id: String?,
    var system_id: String?,
    var buy_type: String?,
)
