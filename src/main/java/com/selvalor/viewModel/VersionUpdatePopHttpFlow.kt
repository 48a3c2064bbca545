/*
 * Calls the version update check endpoint and emits the response data to the given collector. With
 * no network it throws HttpThrowable 444 before the call. If an HttpResponse reports failure, its
 * code, message and data are thrown.
 */
package com.selvalor.viewModel

import com.selvalor.MainApplication
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.base.HttpThrowable
import com.selvalor.utils.NetworkUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.await

class VersionUpdatePopHttpFlow(private val viewModel: HomeViewModel) {
    suspend fun collect(
        collector: FlowCollector<com.selvalor.data.HomeCheckVersionResp?>
    ) {
        if (NetworkUtil.getNetworkType(MainApplication.getContext()) == 0)
            throw HttpThrowable(444, "no network")
        try {
            // A result that is not an HttpResponse emits nothing and returns normally.
            viewModel.homeRepository.homeCheckUpdateVersion().await().run {
                // Failure info and unsuccessful responses are thrown here and passed on as they are;
                // other errors are rewrapped as 444.
                if (this is HttpResponse) {
                    if (!success) throw HttpThrowable(code, msg, data)
                    collector.emit(data)
                }
            }
        } catch (e: CancellationException) {
            // Rethrowing cancellation keeps coroutine cancellation from being converted into a 444
            // error by the catch below.
            throw e
        } catch (e: Exception) {
            throw HttpThrowable(444, e.message)
        }
    }
}
