/*
 * Fetches the home comment box data and emits it into the given collector. With no network it
 * throws HttpThrowable 444 at once. A successful HttpResponse emits its data, and an unsuccessful
 * one throws with its code, message and data.
 */
package com.selvalor.viewModel

import com.selvalor.MainApplication
import com.selvalor.data.HomeCommentResp
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.base.HttpThrowable
import com.selvalor.utils.NetworkUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.await

class HomeCommentPopFetch {
    suspend fun HomeViewModel.fetchHomeCommentPop(collector: FlowCollector<HomeCommentResp?>) {

        // A network type of 0 is treated as offline. This check is outside the try, so its 444 is
        // thrown without being rewrapped.
        if (NetworkUtil.getNetworkType(MainApplication.getContext()) == 0) {
            throw HttpThrowable(444, "no network")
        }
        try {
            val response = homeRepository.getHomeCommentBox().await()
            // A response that is not an HttpResponse matches no branch, so nothing is emitted and
            // the call returns normally.
            when (response) {

                is HttpResponse -> {
                    if (response.success) {
                        collector.emit(response.data)
                    } else {
                        throw HttpThrowable(response.code, response.msg, response.data)
                    }
                }
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown as it is, so the generic catch below does not turn it into
            // an HTTP error.
            throw exception
        } catch (exception: Exception) {
            // Any other Exception raised in the try, from the request or from the collector, leaves as
            // code 444 keeping only its message.
            throw HttpThrowable(444, exception.message)
        }

    }
}
