/*
 * Fetches the app tips list and emits it to a collector, converting failures into an HttpThrowable
 * in the same way as the other home flows.
 */
package com.selvalor.viewModel

import com.selvalor.MainApplication
import com.selvalor.data.AppTipItemData
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.base.HttpThrowable
import com.selvalor.utils.NetworkUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.await

class HomeTipsFlow(private val viewModel: HomeViewModel) {
    suspend fun collect(collector: FlowCollector<ArrayList<AppTipItemData>>) {
        if (NetworkUtil.getNetworkType(MainApplication.context) == 0) {
            throw HttpThrowable(444, "no network")
        } else {
            try {
                val rsp = viewModel.homeRepository.getHomeAppTips().await()
                // 拦截处理服务器返回的错误
                when (rsp) {

                    is HttpResponse -> {
                        if (rsp.success) {
                            // Unlike the other home flows, a successful reply with null data emits
                            // nothing, because this collector takes only a non-null list.
                            rsp.data?.let { collector.emit(it) }
                        } else {
                            throw HttpThrowable(rsp.code, rsp.msg, rsp.data)
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the generic catch so it is not turned into error
                // 444.
                throw e
            } catch (e: Exception) {
                // 其余异常统一转换为 444（上面的服务器错误是 HttpThrowable，不是 Exception，保留原错误码）
                throw HttpThrowable(444, e.message)
            }
        }
    }
}
