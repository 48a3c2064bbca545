/*
 * Requests the new-gift data for the current city and nearby store and emits it to a collector,
 * wrapping failures in an HttpThrowable. Apart from the request parameters, it takes the same
 * steps as the nearby-store flow.
 */
package com.selvalor.viewModel

import com.selvalor.MainApplication
import com.selvalor.data.HomeNewGiftReq
import com.selvalor.data.HomeNewGiftResp
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.base.HttpThrowable
import com.selvalor.other.location.LocationUtils
import com.selvalor.utils.NetworkUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.await

class HomeNewGiftFlow(private val viewModel: HomeViewModel) {
    suspend fun collect(collector: FlowCollector<HomeNewGiftResp?>) {
        if (NetworkUtil.getNetworkType(MainApplication.context) == 0) {
            throw HttpThrowable(444, "no network")
        } else {
            try {
                // The store code is read from homeNearByStoreInfo and falls back to an empty
                // string until a store has been posted and delivered there. cityCode is null when
                // no current location is known.
                val params = HomeNewGiftReq(
                    LocationUtils.getCurrentLocation()?.cityCode,
                    viewModel.homeNearByStoreInfo.value?.store_code ?: ""
                )
                val rsp = viewModel.homeRepository.getHomeNewGift(params).await()
                // 拦截处理服务器返回的错误
                when (rsp) {

                    is HttpResponse -> {
                        if (rsp.success) {
                            collector.emit(rsp.data)
                        } else {
                            throw HttpThrowable(rsp.code, rsp.msg, rsp.data)
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown untouched so that coroutine cancellation still propagates instead of
                // becoming error 444.
                throw e
            } catch (e: Exception) {
                // 其余异常统一转换为 444（上面的服务器错误是 HttpThrowable，不是 Exception，保留原错误码）
                throw HttpThrowable(444, e.message)
            }
        }
    }
}
