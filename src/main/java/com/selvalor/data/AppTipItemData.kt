/*
 * Holds ten nullable vals with no defaults, so every argument is required; a changed value needs
 * copy().
 */
package com.selvalor.data

data class AppTipItemData(
    val type: Int?,
    val title: String?,
    val sub_title: String?,
    val icon_url: String?,
    val order_sn: String?,
    val eat_style: String?,
    val url_type: Int?,
    val url: String?,
    val appid: String?,
    val pick_code: String?,
)
