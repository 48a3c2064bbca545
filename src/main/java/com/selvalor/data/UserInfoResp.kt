/*
 * Holds a member profile response, each field nullable, with snake_case names matching the payload
 * keys.
 */
package com.selvalor.data

data class UserInfoResp(
    val member_id: String?,
    val nickname: String?,
    val avatar_path: String?,
    val avatar_url: String?,
    val family_name: String?,
    val given_name: String?,
    val sex: Int?,
    val birthday: String?,
    val create_time: String?,
    val has_change_birthday: Boolean?
)
