/*
 * On an ad pop failure, queues a not-shown home_pop_ad entry, then requests the new-gift pop.
 */
package com.selvalor.viewModel

import com.selvalor.data.HomePopData
import com.selvalor.network.ext.httpFailInfo

class HomeAdPopFail {
    suspend fun HomeViewModel.onAdPopFail(e: Throwable): Unit {
        e.httpFailInfo<Any>()
        addPop(HomePopData("home_pop_ad", false, false, 1002))
        getHomeNewGift()
    }

}
