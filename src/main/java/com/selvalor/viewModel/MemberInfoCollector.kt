/*
 * Turns the home background ad list into the top background image. The first item's image_url is
 * posted to homeTopBg. Null is posted when the list is null or empty.
 */
package com.selvalor.viewModel

import com.selvalor.data.AdItemData
import kotlinx.coroutines.flow.FlowCollector

class MemberInfoCollector(private val viewModel: HomeViewModel) :
    FlowCollector<ArrayList<AdItemData>?> {
    override suspend fun emit(value: ArrayList<AdItemData>?) {
        value?.let {
            if (value.size > 0) {
                // The post is skipped when the current value already equals the first URL, so an
                // unchanged image is not posted again.
                if (viewModel.homeTopBg.value != value[0].image_url) viewModel.homeTopBg.postValue(
                    value[0].image_url
                )
            } else viewModel.homeTopBg.postValue(null)
        } ?: viewModel.homeTopBg.postValue(null)
    }
}
