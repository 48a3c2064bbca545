/*
 * Requests home ad data for the "diamond" position and the nearby store's code, then emits the
 * response data or throws HttpThrowable. Error handling matches the coupon flow.
 */
package com.selvalor.viewModel

import com.selvalor.MainApplication
import com.selvalor.data.HomeAdResp
import com.selvalor.data.HomeAdvReq
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.base.HttpThrowable
import com.selvalor.utils.NetworkUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.await

internal suspend fun FlowCollector<HomeAdResp?>.getHomeAdBannerHttpFlow(viewModel: HomeViewModel) {
    // No network (type 0) throws code 444 before the repository is called.
    if (NetworkUtil.getNetworkType(MainApplication.getContext()) == 0) {
        throw HttpThrowable(444, "no network")
    }
    try {
        // store_code is null when no nearby store info is set, and the request is still sent.
        val result = viewModel.homeRepository.getHomeAdvData(HomeAdvReq(arrayListOf("diamond"), viewModel.homeNearByStoreInfo.getValue()?.store_code)).await()
        when(result)
        {
            is HttpResponse ->{
                if(result.success)
                {
                    emit(result.data)
                }
                else{
                    throw HttpThrowable(result.code, result.msg, result.data)
                }
            }
        }
    } catch(e: CancellationException) {
        // Cancellation passes through unchanged, while other Exceptions become code 444.
        throw e
    } catch(e: Exception) {
        throw HttpThrowable(444, e.message)
    }
}
