/*
 * Fetches buy-card data for the nearby store's code and a given type, then emits it to the flow.
 * It checks the network first. A server failure or any other exception is thrown as an
 * HttpThrowable.
 */
package com.selvalor.viewModel

import com.selvalor.MainApplication
import com.selvalor.data.HomeBuyCardReq
import com.selvalor.data.HomeBuyCardResp
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.base.HttpThrowable
import com.selvalor.utils.NetworkUtil
import kotlinx.coroutines.CancellationException
import retrofit2.await

internal suspend fun kotlinx.coroutines.flow.FlowCollector<HomeBuyCardResp>.handleMemberCardRequest(
    viewModel: HomeViewModel,
    type: String,
) {
    // A network type of 0 counts as offline. This throw happens before the try, so it keeps code
    // 444 and "no network".
    if (NetworkUtil.getNetworkType(MainApplication.getContext()) == 0) {
        throw HttpThrowable(444, "no network")
    }
    try {
        when (val response = viewModel.homeRepository.fetchBuyCard(
            HomeBuyCardReq(viewModel.homeNearByStoreInfo.value?.store_code, "ts", 1, null, null, type)
        ).await()) {
            is HttpResponse -> {
                if (response.success) {
                    // A successful response with null data emits nothing.
                    response.data?.let { emit(it) }
                } else {
                    throw HttpThrowable(response.code, response.msg, response.data)
                }
            }

        }
    } catch (e: CancellationException) {
        // Cancellation passes through unchanged so that it is not turned into a 444 error.
        throw e
    } catch (e: Exception) {
        // Any other Exception raised inside the try, including one from await or a downstream emit,
        // is rethrown as code 444 keeping only its message.
        throw HttpThrowable(444, e.message)
    }
}
