/*
 * Fetches one page of coupon usage history through the view model's repository and emits the
 * response body to the given collector. When the network type reads 0, it fails at once with code
 * 444 before any request is made. A response not marked successful becomes an HttpThrowable that
 * carries its code, message and data.
 */
package com.selvalor.coupon.viewModel

import com.selvalor.MainApplication
import com.selvalor.coupon.data.CouponHistoryResp
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.base.HttpThrowable
import com.selvalor.utils.NetworkUtil

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.await

suspend fun CardCouponListViewModel.couponUsedHistoryHttpFlow(collector: FlowCollector<CouponHistoryResp?>, type: Int?, page: Int?) {
    // 使用协程执行网络请求
    if (NetworkUtil.getNetworkType(MainApplication.context) == 0) {
        throw HttpThrowable(444, "no network")
    }

    try {
        val result = repository.getCouponHistoryList(type, page).await()
        // A result that is not an HttpResponse falls through, and nothing is emitted.
        when (result) {
            is HttpResponse -> {
                if (result.success) {
                    collector.emit(result.data)
                } else {
                    throw HttpThrowable(result.code, result.msg, result.data)
                }
            }
        }
    } catch (e: CancellationException) {
        // Rethrown before the generic catch, so cancellation is not reported as a 444 failure.
        throw e
    } catch (e: Exception) {
        // Server errors thrown above keep their own code; any other failure is reported with code 444
        throw HttpThrowable(444, e.message)
    }
}
