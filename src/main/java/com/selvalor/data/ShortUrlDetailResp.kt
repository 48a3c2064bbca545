/*
 * Holds a jump_url and jump_type, both nullable, null by default.
 */
package com.selvalor.data

data class ShortUrlDetailResp (
    var jump_url: String? = null,
    var jump_type: Int? = null
)
