/*
 * On a ceiling ad failure, hands the throwable to httpFailInfo, then posts null so observers get
 * no ceiling ad.
 */
package com.selvalor.viewModel

import com.selvalor.data.HomeAdResp
import com.selvalor.network.ext.httpFailInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HomeAdResp?>.handleHomeCeilingAdFailure(
    e: Throwable,
    viewModel: HomeViewModel
) {
    e.httpFailInfo<Any>()
    viewModel.homeCeiLingDataObserver.postValue(null)
}
