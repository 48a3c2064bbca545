/*
 * Holds one order as a mutable data class in which every property is nullable, so any value may be
 * missing and callers must null-check it.
 */
package com.selvalor.order.data

/**
 * The generated copy is shallow, so a copied order shares the same list instances as its source.
 */
data  class OrderItem(
    var order_sn: String?,
    var category: Int?,
    var eat_style: String?,
    var channel: Int?,
    var store_code: String?,
    var store_name: String?,
    var surplus_pay_time: Long?,
    var pay_amt: Int?,
    var deduct_point: Int?,
    var status: Int?,
    var status_v1: Int?,
    var delivery_status: Int?,
    var create_time: String?,
    var pick_code: String?,
    var support_pay_type: ArrayList<String>?,
    var support_pay_type_v1: ArrayList<OrderSupportPayTypeV1>?,
    var dish_total_quantity: Int?,
    var dish_list: ArrayList<OrderDishItem>?,
    var can_refund: Int?,
    var point_pop: Int?,
    var delivery_type: Int?,
    var same_order_flag: Boolean?,
    var coupon_pkg_id: ArrayList<String>?,
    var coupon_channel: Int?,
)
