/*
 * Gives callers one place to get Retrofit calls for order operations such as listing, cancelling,
 * paying, rider tracking and detail popups or banners. Each suspend method switches to
 * Dispatchers.IO only to build the Call from a lazily created service. It returns the Call
 * unexecuted, so the caller must still execute or enqueue it and read the HttpResponse wrapper.
 * Methods that take a bare orderId wrap it in OrderIdReq, or in OrderPayReq together with a pay
 * type, before passing it on.
 */
package com.selvalor.order.repository

import com.selvalor.network.RetrofitManager
import com.selvalor.network.base.HttpResponse
import com.selvalor.order.api.OrderApiService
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call

class OrderRepository {
    /**
     * Created on first use, so RetrofitManager is asked for the service only when the first
     * request is built, and every later call reuses that same instance.
     */
    private val apiService by lazy { RetrofitManager.createService(OrderApiService::class.java) }

    /**
     * The caller's request object is passed through as given, with nothing added here.
     */
    suspend fun getOrderList(req: OrderListReq): Call<HttpResponse<OrderListRep>> =
        withContext(Dispatchers.IO) { apiService.getOrderList(req) }

    /**
     * orderId may be null; it goes into OrderIdReq as is, with no check here.
     */
    suspend fun cancelOrder(orderId: String?): Call<HttpResponse<Any?>> =
        withContext(Dispatchers.IO) { apiService.cancelOrder(OrderIdReq(orderId)) }

    suspend fun getOrderDetail(orderId: String?): Call<HttpResponse<OrderDetailResp>> =
        withContext(Dispatchers.IO) { apiService.getOrderDetail(OrderIdReq(orderId)) }

    /**
     * Both values go unchecked into a single OrderPayReq body.
     */
    suspend fun payOrder(orderId: String?, payType: String?): Call<HttpResponse<OrderPayResp>> =
        withContext(Dispatchers.IO) { apiService.payOrder(OrderPayReq(orderId, payType)) }

    suspend fun queryTrackDetail(orderId: String?): Call<HttpResponse<OrderRiderInfo>> =
        withContext(Dispatchers.IO) { apiService.queryTrackDetail(OrderIdReq(orderId)) }

    suspend fun getOrderDetailPop(orderId: String?): Call<HttpResponse<OrderDetailGiftResp>> =
        withContext(Dispatchers.IO) { apiService.orderDetailPopup(OrderIdReq(orderId)) }

    /**
     * As with the order list, the caller builds the request object itself; the result type is an
     * ArrayList of banners.
     */
    suspend fun getOrderDetailBanner(req: OrderDetailAdReq): Call<HttpResponse<ArrayList<OrderDetailBanner>>> =
        withContext(Dispatchers.IO) { apiService.orderDetailBanner(req) }
}
