/*
 * Request data for a comment: star rating, tag list, text and accept_call flag, with nullable
 * username, phone number and params.
 */
package com.selvalor.data

import java.util.ArrayList

data class HomePostCommentReq(
    var star: Int,
    var tags: ArrayList<String>,
    var content: String,
    var accept_call: Boolean,
    var username: String? = null,
    var phone_number: String? = null,
    var params: String? = null
)
