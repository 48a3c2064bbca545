package com.selvalor.data

import java.util.ArrayList

// 请求广告的参数
data class AdReq(
    var city_code: String? = null,
    var place_id: ArrayList<String>? = null,
)
