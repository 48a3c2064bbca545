package com.selvalor.data

//获取优惠券的请求参数
data class GetCoupon(
    var city_code: String? = null,
    var type: Int? = null
){

}
