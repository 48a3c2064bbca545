/*
 * Handles a failed background ad request. It passes the error to httpFailInfo, then posts null to
 * homeTopBg so the top background is cleared.
 */
package com.selvalor.viewModel

import com.selvalor.data.AdItemData
import com.selvalor.network.ext.httpFailInfo
import kotlinx.coroutines.flow.FlowCollector

class MemberInfoOnFail(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<ArrayList<AdItemData>?>, e: Throwable
    ) {
        e.httpFailInfo<Any>()
        viewModel.homeTopBg.postValue(null)
    }
}
