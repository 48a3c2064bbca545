package com.selvalor.data

/**
 * Every property is read-only and defaults to null, so a store may arrive with any field absent.
 */
data class NearByStoreInfo (
    //门店编号
    val store_code: String ?= null,
    //门店名称
    val name: String ?= null,
    //门店地址
    val address: String ?= null,
    //门店状态
    val status: Int ?= null,
    //营业开始时间
    val start_time: String ?= null,
    //营业结束时间
    val end_time: String ?= null,
    //距离
    val distance: Long ?= null,
    //门店电话
    val phone: String ?= null,
    //经度
    val longitude: Float ?= null,
    //纬度
    val latitude: Float ?= null,
)
