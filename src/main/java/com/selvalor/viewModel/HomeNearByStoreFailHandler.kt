/*
 * When the nearby-store request fails, this posts a fixed fallback store and still loads the home
 * page data.
 */
package com.selvalor.viewModel

import com.selvalor.data.NearByStoreInfo
import com.selvalor.network.ext.httpFailInfo

class HomeNearByStoreFailHandler(private val viewModel: HomeViewModel) {

    fun handle(it: Throwable) {
        it.httpFailInfo<Any>()
        viewModel.homeNearByStoreInfo.postValue(NearByStoreInfo("824888"))
        viewModel.getHomePageData()
    }
}
