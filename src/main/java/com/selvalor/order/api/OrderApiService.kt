/*
 * Retrofit interface for the order endpoints. Every method is a POST that sends its request object
 * as the body. Each returns an unexecuted Call that wraps an HttpResponse envelope, so the caller
 * chooses synchronous or asynchronous execution and must check the envelope's success flag itself.
 */
package com.selvalor.order.api

import com.selvalor.network.base.HttpResponse
import com.selvalor.order.data.OrderDetailAdReq
import com.selvalor.order.data.OrderDetailBanner
import com.selvalor.order.data.OrderDetailGiftResp
import com.selvalor.order.data.OrderDetailResp
import com.selvalor.order.data.OrderIdReq
import com.selvalor.order.data.OrderListRep
import com.selvalor.order.data.OrderListReq
import com.selvalor.order.data.OrderPayReq
import com.selvalor.order.data.OrderPayResp
import com.selvalor.order.data.OrderRiderInfo

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths start with a slash, so Retrofit resolves them against the host root and drops any path
 * segments in the base URL.
 */
interface OrderApiService {

    /**
     * 订单列表
     */
    @POST("/api/v1/order/list")
    fun getOrderList(@Body params: OrderListReq): Call<HttpResponse<OrderListRep>>

    /**
     * 取消订单
     */
    @POST("/api/v1/order/cancel")
    fun cancelOrder(@Body params: OrderIdReq): Call<HttpResponse<Any?>>

    /**
     * 订单详情
     */
    @POST("/api/v1/order/detail")
    fun getOrderDetail(@Body params: OrderIdReq): Call<HttpResponse<OrderDetailResp>>

    /**
     * 查询订单物流信息
     */
    @POST("/api/v1/order/get_track_url")
    fun queryTrackDetail(@Body params: OrderIdReq): Call<HttpResponse<OrderRiderInfo>>

    /**
     * 获取订单详情广告横幅
     */
    @POST("/api/v1/app/ad")
    fun orderDetailBanner(@Body params: OrderDetailAdReq): Call<HttpResponse<ArrayList<OrderDetailBanner>>>

    /**
     * 获取订单详情弹窗广告
     */
    @POST("/api/v1/order/detail_screen")
    fun orderDetailPopup(@Body params: OrderIdReq): Call<HttpResponse<OrderDetailGiftResp>>

    /**
     * 获取订单支付信息
     */
    @POST("/api/v1/order/pay")
    fun payOrder(@Body params: OrderPayReq): Call<HttpResponse<OrderPayResp>>
}
