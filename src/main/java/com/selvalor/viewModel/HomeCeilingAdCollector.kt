/*
 * Collector that posts each ceiling ad response to the view model's ceiling observer.
 */
package com.selvalor.viewModel

import com.selvalor.data.HomeAdResp
import kotlinx.coroutines.flow.FlowCollector

internal class HomeCeilingAdCollector<T>(
    private val viewModel: HomeViewModel
) : FlowCollector<HomeAdResp?> {
    override suspend fun emit(resp: HomeAdResp?) {
        // A response equal to the current value is dropped, so observers get no repeat update.
        if (resp != viewModel.homeCeiLingDataObserver.value) {
            viewModel.homeCeiLingDataObserver.postValue(resp)
        }
    }
}
