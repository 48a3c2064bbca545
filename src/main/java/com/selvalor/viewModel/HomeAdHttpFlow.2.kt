package com.selvalor.viewModel

import com.selvalor.MainApplication
import com.selvalor.data.HomeAdResp
import com.selvalor.data.HomeAdvReq
import com.selvalor.network.base.HttpFailInfo
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.base.HttpThrowable
import com.selvalor.utils.NetworkUtil
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.await

internal suspend fun FlowCollector<HomeAdResp?>.collectHomeAdHttp(viewModel: HomeViewModel) {
    // Checked before the try, so this exception keeps its "no network" message.
    if (NetworkUtil.getNetworkType(MainApplication.getContext()) == 0) {
        throw HttpThrowable(444, "no network")
    }

    // Every failure inside the request, including server errors, is re-thrown with code 444
    try {
        val body = HomeAdvReq(
            arrayListOf("mounting"),
            viewModel.homeNearByStoreInfo.value?.store_code
        )
        when (val result = viewModel.homeRepository.getHomeAdvData(body).await()) {
            is HttpFailInfo -> throw HttpThrowable(result.code, result.msg, result.data)
            is HttpResponse<*> -> {
                if (result.success) {
                    // emit runs inside the try, so a collector exception is also re-thrown as 444;
                    // absent data emits null.
                    emit(result.data as HomeAdResp?)
                } else {
                    throw HttpThrowable(result.code, result.msg, result.data)
                }
            }
        }

    } catch (e: Exception) {
        throw HttpThrowable(444, e.message)
    }
}
