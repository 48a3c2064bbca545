/*
 * Read-only comment prompt data: a visibility flag, type strings, a page and an image url, all
 * nullable.
 */
package com.selvalor.data

data class HomeCommentResp(
    val show : Boolean?,
    val type : String?,
    val new_page : String?,
    val comment_type : String?,
    val img_url:String?
)
