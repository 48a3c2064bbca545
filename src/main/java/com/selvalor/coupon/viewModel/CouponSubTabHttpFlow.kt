/*
 * Loads the coupon sub-tab list through the view model's repository and emits the response body to
 * the collector. It checks the network first and throws code 444 when the type is 0. An
 * unsuccessful response throws its own code, message and data, and any other result type emits
 * nothing.
 */
package com.selvalor.coupon.viewModel

import com.selvalor.MainApplication
import com.selvalor.coupon.data.CouponSubTapResp
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.base.HttpThrowable
import com.selvalor.utils.NetworkUtil

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.await

suspend fun CardCouponListViewModel.couponSubTabHttpFlow(collector: FlowCollector<CouponSubTapResp?>) {
    // 使用协程执行网络请求
    if (NetworkUtil.getNetworkType(MainApplication.context) == 0) {
        throw HttpThrowable(444, "no network")
    }

    try {
        val result = repository.getCouponSubTabList().await()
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
        // Cancellation passes through untouched, so the coroutine can stop normally.
        throw e
    } catch (e: Exception) {
        // Every other failure is reported with code 444
        throw HttpThrowable(444, e.message)
    }
}
