/*
 * Pairs a type string with a nullable list of coupon items.
 */
package com.selvalor.data

data class CommentSuccessResp(
    val data: ArrayList<CommentSuccessCouponItem>?,
    val type: String?
) {
}
