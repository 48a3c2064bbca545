/*
 * Holds one dish line of an order as a data class with twenty nullable, mutable fields, all used
 * by equals, hashCode and copy.
 */
package com.selvalor.order.data

import java.util.ArrayList

/**
 * copy() shares the menu_tag, menu_tag_v1 and condiment_list lists, so changes through either
 * object show in both.
 */
data class OrderDishItem(
    var image_url: String?,
    var quantity: Int?,
    var name: String?,
    var option_name: String?,
    var desc: String?,
    var price: Int?,
    var point: Int?,
    var type: Int?,
    var menu_tag : ArrayList<String>?,
    var menu_tag_v1: ArrayList<String>?,
    var menu_tag_frame_color: String?,
    var menu_tag_back_color: String?,
    var menu_tag_font_color: String?,
    var vip_menu: String?,
    var vip_menu_back_color: String?,
    var vip_menu_font_color: String?,
    var dish_uuid: String?,
    var iconFlg:String?,
    var condiment_list:ArrayList<Condiment>?,
    var activity_icon_flag: String?,
)
