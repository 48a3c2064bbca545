/*
 * Requests the home background ad list for the current nearby store and city, then emits the
 * response data to the given collector. If an HttpResponse reports failure, its code, message and
 * data are thrown.
 */
package com.selvalor.viewModel

import com.selvalor.MainApplication
import com.selvalor.data.AdItemData
import com.selvalor.data.HomeAdReq
import com.selvalor.network.base.HttpFailInfo
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.base.HttpThrowable
import com.selvalor.other.location.LocationUtils
import com.selvalor.utils.NetworkUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.await

class MemberInfoHttpFlow(private val viewModel: HomeViewModel) {
    suspend fun collect(
        collector: FlowCollector<ArrayList<AdItemData>?>
    ) {
        // A network type of 0 is treated as no connection. This check sits outside the try, so its
        // 444 is thrown without passing through the catch below.
        if (NetworkUtil.getNetworkType(MainApplication.getContext()) == 0)
            throw HttpThrowable(444, "no network")
        try {
            viewModel.homeRepository.getHomeAdData(
                HomeAdReq(
                    arrayListOf("home_background"),
                    viewModel.homeNearByStoreInfo.value?.store_code,
                    LocationUtils.currentLocation?.cityCode
                )
            ).await().run {
                // A result that is not an HttpResponse emits nothing and returns normally.
                if (this is HttpResponse) {
                    if (!success) throw HttpThrowable(code, msg, data)
                    collector.emit(data)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown untouched so the generic catch below cannot turn coroutine
            // cancellation into a 444 error.
            throw e
        } catch (e: Exception) {
            // Any other Exception from the request or its handling is rethrown as code 444, keeping only
            // the message.
            throw HttpThrowable(444, e.message)
        }
    }
}
