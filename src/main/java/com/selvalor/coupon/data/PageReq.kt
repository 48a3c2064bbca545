package com.selvalor.coupon.data

// 分页请求参数
data class PageReq(var page: Int?, var page_size: Int?)
