/*
 * Reacts to a failed home ad list flow by handing the throwable to httpFailInfo.
 */
package com.selvalor.viewModel

import com.selvalor.data.AdItemData
import com.selvalor.network.ext.httpFailInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ArrayList<AdItemData>>.logHomeAdDataFailure(e: Throwable) {
    e.httpFailInfo<Any>()
}
