/*
 * Requests the home_campaign ad placement for the view model's nearby store and current city, and
 * emits the returned list to the collector it is given. It checks connectivity first, then makes
 * one awaited repository call, and the HttpResponse decides whether to emit or to throw.
 */
package com.selvalor.viewModel

import com.selvalor.MainApplication
import com.selvalor.data.AdItemData
import com.selvalor.data.HomeAdReq
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.base.HttpThrowable
import com.selvalor.other.location.LocationUtils
import com.selvalor.utils.NetworkUtil
import java.util.ArrayList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.await

class HomeAdCampaignFlow(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ArrayList<AdItemData>?>) {
        // A network type of 0 counts as offline; this throw sits outside the try, so the caller
        // gets this 444 directly.
        if (NetworkUtil.getNetworkType(MainApplication.context) == 0) {
            throw HttpThrowable(444, "no network")
        }
        try {
            val dataResult = viewModel.homeRepository.getHomeAdData(
                HomeAdReq(
                    place_id = arrayListOf("home_campaign"),
                    store_code = viewModel.homeNearByStoreInfo.value?.store_code,
                    city_code = LocationUtils.getCurrentLocation()?.cityCode
                )
            ).await()

            when (dataResult) {

                is HttpResponse -> {
                    // When success is false, this throws with the server's own code, message and
                    // data.
                    if (!dataResult.success) {
                        throw HttpThrowable(dataResult.code, dataResult.msg, dataResult.data)
                    } else {
                        val result = dataResult.data
                        collector.emit(result)
                    }
                }

                else -> {}
            }
        } catch (e: CancellationException) {
            // This is re-thrown before the generic catch so that a cancelled coroutine is not
            // reported as a 444 failure.
            throw e
        } catch (e: Exception) {
            throw HttpThrowable(444, e.message)
        }
    }
}
