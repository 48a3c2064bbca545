/*
 * Queues a home pop entry for each emitted ad, then requests new-gift data in both branches.
 */
package com.selvalor.viewModel

import android.text.TextUtils
import com.selvalor.data.AdItemData
import com.selvalor.data.HomePopData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class HomePopAdCollector<T>(
    private val viewModel: HomeViewModel
) : FlowCollector<AdItemData?> {
    override suspend fun emit(data: AdItemData?) {
        // Null, image-less or unchanged ads queue the entry with its second flag false.
        if (data == null || TextUtils.isEmpty(data.image_url) || data == viewModel.homePopAd.value) {
            viewModel.addPop(HomePopData("home_pop_ad", false, false, 1002))
            viewModel.getHomeNewGift()
        } else {
            viewModel.clearAdPop()
            viewModel.homePopAd.postValue(data)
            // Pauses 200 ms between posting the ad and queuing its entry.
            delay(200)
            viewModel.addPop(HomePopData("home_pop_ad", true, false, 1002))
            viewModel.getHomeNewGift()
        }
    }
}
