/*
 * Mutable holder for one condiment's id, quantity, name and icon flag, each nullable.
 */
package com.selvalor.order.data

data class Condiment(
    var system_id:String?,
    var quantity:Int?,
    var name:String?,
    var icon_flg:String?
)
