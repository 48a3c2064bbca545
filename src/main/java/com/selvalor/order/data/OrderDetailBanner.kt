/*
 * Read-only record of fifteen nullable properties; as a data class it gets equality, hashing, copy
 * and destructuring over all of them in declared order.
 */
package com.selvalor.order.data

data class OrderDetailBanner(
    val place_id: String?,
    val sub_place_id: String?,
    val name: String?,
    val image_url: String?,
    val jump_url: String?,
    val jump_type: Int?,
    val force_login: Int?,
    val is_cdp: Int?,
    val media_type: Int?,
    val after_second_jump: Int?,
    val auto_jump: Int?,
    val click_desc: String?,
    val appid: String?,
    val uuid: String?,
    val sort: Int?
)
