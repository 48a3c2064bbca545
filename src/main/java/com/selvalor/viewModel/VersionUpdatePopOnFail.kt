/*
 * On a failed version check, reports the error via httpFailInfo and still adds the version popup
 * entry flagged false. It then requests the home ad popup, the same steps the collector takes for
 * status 1.
 */
package com.selvalor.viewModel

import com.selvalor.data.HomePopData
import com.selvalor.network.ext.httpFailInfo
import kotlinx.coroutines.flow.FlowCollector

class VersionUpdatePopOnFail(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<com.selvalor.data.HomeCheckVersionResp?>, e: Throwable
    ) {
        e.httpFailInfo<Any>()
        viewModel.addPop(HomePopData("home_pop_check_version", false, false, 1110))
        viewModel.getHomeAdPop()
    }
}
