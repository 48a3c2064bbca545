/*
 * Forwards each emitted tips list, null included, to homeAppTipsObserver. postValue allows this to
 * run off the main thread.
 */
package com.selvalor.viewModel

import com.selvalor.data.AppTipItemData
import kotlinx.coroutines.flow.FlowCollector

internal class HomeTipsCollector(private val viewModel: HomeViewModel) :
    FlowCollector<ArrayList<AppTipItemData>?> {
    override suspend fun emit(value: ArrayList<AppTipItemData>?) {
        viewModel.homeAppTipsObserver.postValue(value)
    }
}
