/*
 * Posts each non-null ad list it collects to homeSecondDataObserver, skipping a list equal to the
 * current value so observers are not notified twice.
 */
package com.selvalor.viewModel

import com.selvalor.data.AdItemData
import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector

class HomeSecondCollector<T>(private val viewModel: HomeViewModel) : FlowCollector<ArrayList<AdItemData>?> {
    override suspend fun emit(value: ArrayList<AdItemData>?) {
        if(value != null && value != viewModel.homeSecondDataObserver.value)
            viewModel.homeSecondDataObserver.postValue(value)
    }
}
