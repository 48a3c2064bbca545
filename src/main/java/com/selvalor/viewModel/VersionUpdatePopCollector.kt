/*
 * Registers the version check popup with the view model, then triggers the home ad popup request.
 */
package com.selvalor.viewModel

import com.selvalor.data.HomePopData
import kotlinx.coroutines.flow.FlowCollector

class VersionUpdatePopCollector(private val viewModel: HomeViewModel) :
    FlowCollector<com.selvalor.data.HomeCheckVersionResp?> {
    override suspend fun emit(value: com.selvalor.data.HomeCheckVersionResp?) {
        value?.let {
            // Any version_status other than 1 stores the response in homeCheckVersion and adds the
            // popup entry flagged true. Status 1 or a null response adds the same entry flagged
            // false. Every path calls getHomeAdPop afterwards.
            if (value.version_status != 1) {
                viewModel.homeCheckVersion.postValue(value)
                viewModel.addPop(
                    HomePopData(
                        "home_pop_check_version",
                        true, false, 1110
                    )
                )
                viewModel.getHomeAdPop()
            } else {
                viewModel.addPop(HomePopData("home_pop_check_version", false, false, 1110))
                viewModel.getHomeAdPop()
            }
        } ?: run {
            viewModel.addPop(HomePopData("home_pop_check_version", false, false, 1110))
            viewModel.getHomeAdPop()
        }
    }
}
