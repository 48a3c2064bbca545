/*
 * Holds an ad entry's image, jump and login fields; every property is nullable and reassignable.
 */
package com.selvalor.order.data

data class OrderDetailAdPop(
    var uuid:String?,
    var name:String?,
    var image_url:String?,
    var jump_url:String?,
    var jump_type:Int?,
    var force_login:Int?,
    var is_activity:Int?,
    var appid:String?
)
