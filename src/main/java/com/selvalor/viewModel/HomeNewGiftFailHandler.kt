/*
 * When the new-gift request fails, this registers a hidden new-gift pop so the pop list still
 * holds that entry, then moves on to request the comment pop.
 */
package com.selvalor.viewModel

import com.selvalor.data.HomePopData
import com.selvalor.network.ext.httpFailInfo

class HomeNewGiftFailHandler(private val viewModel: HomeViewModel) {

    fun handle(it: Throwable) {
        it.httpFailInfo<Any>()
        val pop = HomePopData("home_pop_new_gift",
            shouldShow = false,
            isShow = false,
            sort = 1001)
        viewModel.addPop(pop)
        viewModel.getHomeCommentPop()
    }
}
