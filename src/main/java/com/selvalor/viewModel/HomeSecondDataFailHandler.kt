/*
 * On a failure of the second home data flow, hands the throwable to httpFailInfo, then posts null
 * to its observer.
 */
package com.selvalor.viewModel

import com.selvalor.data.AdItemData
import com.selvalor.network.ext.httpFailInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ArrayList<AdItemData>>.handleHomeSecondDataFailure(
    e: Throwable,
    viewModel: HomeViewModel
) {
    e.httpFailInfo<Any>()
    viewModel.homeSecondDataObserver.postValue(null)
}
