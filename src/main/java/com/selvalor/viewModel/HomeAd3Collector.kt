/*
 * Collects ad lists and posts each non-null one to homeAd3DataObserver, unless it equals the value
 * already held there.
 */
package com.selvalor.viewModel

import com.selvalor.data.AdItemData
import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector

class HomeAd3Collector<T>(private val viewModel: HomeViewModel) : FlowCollector<ArrayList<AdItemData>?> {
    override suspend fun emit(value: ArrayList<AdItemData>?) {
        if(value != null && value != viewModel.homeAd3DataObserver.value)
            viewModel.homeAd3DataObserver.postValue(value)
    }
}
