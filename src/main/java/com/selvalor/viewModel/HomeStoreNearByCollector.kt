/*
 * Receives the nearby-store result and substitutes a fixed fallback store when the code is null or
 * empty. It then triggers the home page load, as the failure handler does, so both paths end the
 * same way.
 */
package com.selvalor.viewModel

import com.selvalor.data.NearByStoreInfo
import kotlinx.coroutines.flow.FlowCollector

internal class HomeStoreNearByCollector(private val viewModel: HomeViewModel) :
    FlowCollector<NearByStoreInfo?> {
    override suspend fun emit(value: NearByStoreInfo?) {
        if (value?.store_code.isNullOrEmpty()) {
            viewModel.homeNearByStoreInfo.postValue(NearByStoreInfo("824888"))
        } else {
            viewModel.homeNearByStoreInfo.postValue(value)
        }
        viewModel.getHomePageData()
    }
}
