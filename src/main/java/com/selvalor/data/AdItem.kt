/*
 * Mutable holder whose properties are all nullable vars defaulting to null, so AdItem() works
 * without arguments.
 */
package com.selvalor.data

data class AdItem(
    var image_url: String? = null,
    var auto_jump: Int? = null,
    var jump_type: Int? = null,
    var jump_url: String? = null,
    var name: String? = null,
    var uuid: String? = null,

    var force_login: Int? = null,
    var appid: String? = null,
)
