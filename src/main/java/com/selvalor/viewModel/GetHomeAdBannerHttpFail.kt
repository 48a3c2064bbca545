package com.selvalor.viewModel

import com.selvalor.network.ext.httpFailInfo

/**
 * Clears the banner after reporting, so an earlier banner does not remain after a failed load.
 */
internal suspend fun getHomeAdBannerHttpFail(viewModel: HomeViewModel ,e: Throwable) {
    e.httpFailInfo<Any>()
    viewModel.homeAd1DataObserver.postValue(null)
}
