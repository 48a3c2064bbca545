/*
 * Fetches a paged order list, a config entry holding an order page URL, and the user's info, each
 * in a coroutine from getScope, and publishes results through LiveData. Loaders post their results
 * with postValue, so values arrive asynchronously. getLoadOrderUrl then joins the posted URL and
 * member id. It should run only after getCommonConfig, and usually getUserInfo, have delivered.
 */
package com.selvalor.order.list.model

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.selvalor.data.CommonConfigResp
import com.selvalor.data.UserInfoResp
import com.selvalor.network.ext.httpFailInfo
import com.selvalor.network.ext.httpFlow
import com.selvalor.network.ext.onSuccess
import com.selvalor.order.data.OrderListRep
import com.selvalor.order.data.OrderListReq
import com.selvalor.order.repository.OrderRepository
import com.selvalor.repository.CommonRepository
import com.selvalor.viewModel.BaseViewModel
import kotlinx.coroutines.launch
import retrofit2.await
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class OrderListViewModel : BaseViewModel() {

    /**
     * Observers receive each fetched order page, or null when the request throws, so null means
     * failure here.
     */
    var orderListObserver: MutableLiveData<OrderListRep> = MutableLiveData()
    val mallOrderUrl: MutableLiveData<String> = MutableLiveData()
    val userInfoData: MutableLiveData<UserInfoResp> = MutableLiveData()

    private val orderRepository: OrderRepository by lazy { OrderRepository() }
    private val commonRepository: CommonRepository by lazy { CommonRepository() }

    /**
     * value and pageCount go into OrderListReq together with a fixed page size of 10.
     */
    fun getOrderList(value: String, pageCount: Int) {

        getScope().launch {
            httpFlow {
                orderRepository.getOrderList(
                    req = OrderListReq(
                        value,
                        pageCount,
                        10
                    )
                ).await()
            }
                .catch { e ->
                    e.httpFailInfo<Any>()
                    // Posting null lets the same observer that renders pages also detect the
                    // failure.
                    orderListObserver.postValue(null)
                }
                .onSuccess(object : FlowCollector<OrderListRep?> {
                    override suspend fun emit(value: OrderListRep?) {
                        orderListObserver.postValue(value)
                    }
                })
        }
    }

    fun getCommonConfig() {
        getScope().launch {
            httpFlow {
                commonRepository.getCommonConfig().await()
            }
                .onSuccess(object : FlowCollector<CommonConfigResp?> {
                    override suspend fun emit(value: CommonConfigResp?) {
                        // Every entry whose key_name matches posts its value; if several match,
                        // postValue may deliver only the last one.
                        value?.list?.forEach {
                            if (it.key_name == "zhx_order_url") {
                                mallOrderUrl.postValue(it.value.toString())
                            }
                        }
                    }
                })
        }
    }

    fun getUserInfo() {
        getScope().launch {
            httpFlow {
                commonRepository.getUserInfo().await()
            }
                .onSuccess(object : FlowCollector<UserInfoResp?> {
                    override suspend fun emit(value: UserInfoResp?) {
                        userInfoData.postValue(value)
                    }
                })
        }
    }

    /**
     * Reads the current LiveData values directly and returns null while the URL is null or empty.
     */
    fun getLoadOrderUrl(): String? {
        return if (!TextUtils.isEmpty(mallOrderUrl.value)) {
            // member_id is appended twice under two parameter names, alongside fixed source and
            // channel parameters.
            mallOrderUrl.value + "?dicos_member_id=" + userInfoData.value?.member_id + "&" +
                    "utm_source=DMALL&channel=AndroidApp&" + "memberId=" + userInfoData.value?.member_id
        } else {
            null
        }
    }
}
