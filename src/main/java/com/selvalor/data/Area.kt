/*
 * Holds one area entry's text, sort order, jump target, color and a reassignable image URL, all
 * nullable.
 */
package com.selvalor.data

data class Area(
    val uuid: String?,
    val name: String?,
    val force_login:Int?,
    val sort:Int?,
    val jump_url:String?,
    val title:String?,
    val subtitle:String?,
    val jump_type:Int?,
    val appid:String?,
    val color:String?,
    var image_url: String?
)
