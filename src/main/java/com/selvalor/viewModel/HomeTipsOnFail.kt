/*
 * Handles a failed home tips request. It passes the error to httpFailInfo, then posts null to
 * homeAppTipsObserver so observers receive no tips.
 */
package com.selvalor.viewModel

import com.selvalor.data.AppTipItemData
import com.selvalor.network.ext.httpFailInfo
import kotlinx.coroutines.flow.FlowCollector

class HomeTipsOnFail(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<ArrayList<AppTipItemData>?>, e: Throwable
    ) {
        e.httpFailInfo<Any>()
        viewModel.homeAppTipsObserver.postValue(null)
    }
}
