/*
 * Fetches the home pop-up ad for the current city and nearby store, emitting it or throwing on
 * failure.
 */
package com.selvalor.viewModel

import com.selvalor.MainApplication
import com.selvalor.data.AdItemData
import com.selvalor.data.HomeNewGiftReq
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.base.HttpThrowable
import com.selvalor.other.location.LocationUtils
import com.selvalor.utils.NetworkUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.await

internal suspend fun FlowCollector<AdItemData?>.collectHomePopAdHttp(viewModel: HomeViewModel) {
    // A network type of 0 throws code 444 before any request is made.
    if (NetworkUtil.getNetworkType(MainApplication.getContext()) == 0) {
        throw HttpThrowable(444, "no network")
    }

    // A cancellation passes on, and server errors are HttpThrowable, not Exception, so they keep
    // their code. Every other failure inside the request is re-thrown with code 444
    try {
        // Either field is null when the location or the nearby store value is null.
        val body = HomeNewGiftReq(
            LocationUtils.getCurrentLocation()?.cityCode,
            viewModel.homeNearByStoreInfo.value?.store_code
        )
        // await suspends until the call completes; only an HttpResponse result is handled, and any
        // other type emits nothing.
        when (val result = viewModel.homeRepository.getHomePopAd(body).await()) {
            is HttpResponse<*> -> {
                if (result.success) {
                    emit(result.data as AdItemData?)
                } else {
                    // A non-success reply is thrown with its own code, message and data.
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
