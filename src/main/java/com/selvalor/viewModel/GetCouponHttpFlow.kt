/*
 * Fetches a coupon through the view model's repository and emits its data into the calling flow,
 * or throws HttpThrowable on failure.
 */
package com.selvalor.viewModel

import com.selvalor.MainApplication
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.base.HttpThrowable
import com.selvalor.utils.NetworkUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.await

internal suspend fun FlowCollector<Any?>.getCouponHttpFlow(viewModel: HomeViewModel, couponCode: String) {
    // A network type of 0 fails fast with code 444 before any request is made.
    if (NetworkUtil.getNetworkType(MainApplication.getContext()) == 0) {
        throw HttpThrowable(444, "no network")
    }
    try {
        val result = viewModel.homeRepository.getCoupon(couponCode).await()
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
    } catch (e: CancellationException) {
        // Cancellation is rethrown unchanged so coroutine cancellation still propagates instead of
        // becoming a 444 error.
        throw e
    } catch(e: Exception) {
        // Any other Exception raised in the try block becomes code 444, keeping only its message.
        throw HttpThrowable(444, e.message)
    }
}
