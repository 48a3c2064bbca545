/*
 * Nullable, mutable fields for one promotional order item, including both price and real_price.
 */
package com.selvalor.order.data

data class OrderActivityItem(
    var items_id:String?,
    var code:String?,
    var name:String?,
    var desc:String?,
    var price:Float?,
    var real_price:Float?,
    var quantity:Int?,
    var promotion_desc:String?,
    var promotion_type:Int?
)
