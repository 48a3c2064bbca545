/*
 * Handles a failed home ad flow by passing the error to httpFailInfo, then posting null to clear
 * homeAd2DataObserver.
 */
package com.selvalor.viewModel

import com.selvalor.data.HomeAdResp
import com.selvalor.network.ext.httpFailInfo
import kotlinx.coroutines.flow.FlowCollector

class HomeAdOnFail(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(collector: FlowCollector<HomeAdResp?>, e: Throwable) {
        e.httpFailInfo<Any>()
        viewModel.homeAd2DataObserver.postValue(null)
    }
}
