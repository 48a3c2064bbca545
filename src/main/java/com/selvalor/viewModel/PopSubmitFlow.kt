package com.selvalor.viewModel

import com.selvalor.MainApplication
import com.selvalor.data.HomePopSubmitReq
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.base.HttpThrowable
import com.selvalor.utils.NetworkUtil
import kotlinx.coroutines.CancellationException
import retrofit2.await

internal suspend fun kotlinx.coroutines.flow.FlowCollector<Any?>.popSubmitRequest(
    viewModel: HomeViewModel,
    uuid: String,
) {
    // Outside the try, so the offline error keeps its own message and is not caught below.
    if (NetworkUtil.getNetworkType(MainApplication.getContext()) == 0) {
        throw HttpThrowable(444, "no network")
    }
    try {
        when (val response = viewModel.homeRepository.popSubmit(HomePopSubmitReq(uuid)).await()) {
            is HttpResponse -> {
                if (response.success) {
                    // The collector type is Any?, so a null response body is emitted as is.
                    emit(response.data)
                } else {
                    throw HttpThrowable(response.code, response.msg, response.data)
                }
            }

        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // An HttpThrowable is not an Exception and keeps its own code and data; any other
        // Exception from the call, await or emit is rethrown as code 444 with only its message kept.
        throw HttpThrowable(444, e.message)
    }
}
