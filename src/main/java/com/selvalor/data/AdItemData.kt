/*
 * No property has a default, so callers must pass all sixteen arguments; the first nine are
 * read-only vals, and the last seven are vars that can be reassigned later.
 */
package com.selvalor.data

data class AdItemData(
    val id: String?,
    val place_id: String?,
    val image_url: String?,
    val nav_type: Int?,
    val nav_path: String?,
    val force_login: Int?,
    val name: String?,
    val appid: String?,
    val media_type: Int?,

    var jump_url: String?,
    var jump_type: Int?,
    var auto_jump: Int?,
    var sort: Int?,
    var uuid: String?,
    var after_second_jump: Int?,
    var click_desc: String?,
)
