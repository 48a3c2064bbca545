/*
 * Loads home advertising data for the nearby store in two parallel ways: HomeAdHttpFlow requests
 * the sub_diamond placement and emits into the collector passed to invoke, while collectHomeAdHttp
 * requests mounting and emits into its own receiver. Both check connectivity before the try and
 * await one repository call. Each throws on an unsuccessful response, lets cancellation pass and
 * turns other exceptions into HttpThrowable with code 444.
 */
package com.selvalor.viewModel

import com.selvalor.MainApplication
import com.selvalor.data.HomeAdResp
import com.selvalor.data.HomeAdvReq
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.base.HttpThrowable
import com.selvalor.utils.NetworkUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.await

class HomeAdHttpFlow(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(collector: FlowCollector<HomeAdResp?>) {
        if (NetworkUtil.getNetworkType(MainApplication.context) == 0) {
            throw HttpThrowable(444, "no network")
        }
        try {
            // store_code is null when no nearby store is held yet, and the request goes out
            // without it.
            val advResult = viewModel.homeRepository.getHomeAdvData(
                HomeAdvReq(
                    arrayListOf(
                        "sub_diamond"
                    ), store_code = viewModel.homeNearByStoreInfo.value?.store_code
                )
            ).await()
            when (advResult) {

                is HttpResponse -> {
                    if (!advResult.success) {
                        throw HttpThrowable(advResult.code, advResult.msg, advResult.data)
                    } else {
                        val result = advResult.data
                        collector.emit(result)
                    }
                }

                else -> {}
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpThrowable(444, e.message)
        }
    }
}

/**
 * As an extension on FlowCollector, it can be called straight from a flow builder block, which
 * supplies the receiver.
 */
internal suspend fun FlowCollector<HomeAdResp?>.collectHomeAdHttp(viewModel: HomeViewModel) {
    if (NetworkUtil.getNetworkType(MainApplication.getContext()) == 0) {
        throw HttpThrowable(444, "no network")
    }

    // A cancellation passes on, and server errors are HttpThrowable, not Exception, so they keep
    // their code. Every other failure inside the request is re-thrown with code 444
    try {
        val body = HomeAdvReq(
            arrayListOf("mounting"),
            viewModel.homeNearByStoreInfo.value?.store_code
        )
        when (val result = viewModel.homeRepository.getHomeAdvData(body).await()) {
            is HttpResponse<*> -> {
                if (result.success) {
                    // The star projection leaves the data's type open, so this cast is checked
                    // when it runs; data of another type throws ClassCastException, which the
                    // catch below turns into code 444.
                    emit(result.data as HomeAdResp?)
                } else {
                    throw HttpThrowable(result.code, result.msg, result.data)
                }
            }
        }

    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        throw HttpThrowable(444, e.message)
    }
}
