/*
 * Fetches the nearby-store info once and emits it to the given collector, turning failures into an
 * HttpThrowable so callers deal with one error type. A server reply marked unsuccessful is
 * rethrown with its own code, message and data.
 */
package com.selvalor.viewModel

import com.selvalor.MainApplication
import com.selvalor.data.NearByStoreInfo
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.base.HttpThrowable
import com.selvalor.utils.NetworkUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.await

class HomeNearByStoreFlow(private val viewModel: HomeViewModel) {
    suspend fun collect(collector: FlowCollector<NearByStoreInfo?>) {
        // Network type 0 is treated as offline, so the method throws before any request is made.
        if (NetworkUtil.getNetworkType(MainApplication.context) == 0) {
            throw HttpThrowable(444, "no network")
        } else {
            try {
                val rsp = viewModel.homeRepository.getHomeNearByStoreInfo().await()
                // 拦截处理服务器返回的错误
                when (rsp) {

                    is HttpResponse -> {
                        // Only an HttpResponse reaches this branch; any other reply emits nothing
                        // and throws nothing.
                        if (rsp.success) {
                            collector.emit(rsp.data)
                        } else {
                            throw HttpThrowable(rsp.code, rsp.msg, rsp.data)
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is itself an Exception, so it must be rethrown here first;
                // otherwise the generic catch below would turn it into error 444 and stop it from
                // propagating.
                throw e
            } catch (e: Exception) {
                // 其余异常统一转换为 444（上面的服务器错误是 HttpThrowable，不是 Exception，保留原错误码）
                throw HttpThrowable(444, e.message)
            }
        }
    }
}
