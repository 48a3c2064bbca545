/*
 * Collects banner responses and publishes the first list entry to homeAd1DataObserver after a
 * short pause.
 */
package com.selvalor.viewModel

import com.selvalor.data.HomeAdResp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class HomeAdBannerCollector(val viewModel: HomeViewModel): FlowCollector<HomeAdResp?>{
    override suspend fun emit(value: HomeAdResp?) {
        delay(200)
        // A null response or empty list counts as size 0 and clears the banner.
        if((value?.list?.size ?: 0) > 0)
        {

            // Posting is skipped when the first entry equals the current value, which avoids
            // redundant observer updates.
            if(value?.list?.get(0) != viewModel.homeAd1DataObserver.value)
            {
                viewModel.homeAd1DataObserver.postValue(value?.list?.get(0))
            }
        }
        else{
            viewModel.homeAd1DataObserver.postValue(null)
        }
    }
}
