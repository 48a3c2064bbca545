package com.selvalor.data

/**
 * All four fields are mutable and nullable. Equality compares every one of them.
 */
data class CommentSuccessCouponItem(
    var name: String?, //优惠券名称
    var image: String?, //优惠券图片
    var params: String?, //优惠券参数
    var id: String? //优惠券id
)
