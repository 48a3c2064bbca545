/*
 * Publishes the ad list to homeAd2DataObserver when it has changed, then triggers the banner load.
 */
package com.selvalor.viewModel

import com.selvalor.data.HomeAdResp
import kotlinx.coroutines.flow.FlowCollector

internal class HomeAdDataCollector(val viewModel: HomeViewModel): FlowCollector<HomeAdResp?>{
    override suspend fun emit(value: HomeAdResp?) {
        if(value?.list!=viewModel.homeAd2DataObserver.value)
        {
            viewModel.homeAd2DataObserver.postValue(value?.list)
        }
        // This runs on every emission, even when the list was unchanged.
        viewModel.getHomeAdBannerData()
    }
}
