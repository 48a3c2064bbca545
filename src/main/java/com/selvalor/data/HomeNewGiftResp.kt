/*
 * Groups a background image URL, a mutable list of gift items and an integer type, all defaulting
 * to null.
 */
package com.selvalor.data

data class HomeNewGiftResp(
    var pop_bg_image_url: String? = null,
    var gift_list: ArrayList<HomeNewGiftRespItem>? = null,
    var type:Int? = null
)
