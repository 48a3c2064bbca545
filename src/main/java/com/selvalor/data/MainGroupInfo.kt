/*
 * Entry with title, subtitle, icon URL, jump URL, jump type and appid, all nullable.
 */
package com.selvalor.data

data class MainGroupInfo(var title: String?=null,var sub_title: String?=null,var icon_url: String?=null,var jump_url: String?=null, var jump_type: Int?=null, var appid: String? = null)
