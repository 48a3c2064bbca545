/*
 * Requests one page of coupon history of the given type from the view model's repository and emits
 * the response data into the flow, with failures raised as HttpThrowable.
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

internal suspend fun FlowCollector<CouponHistoryResp>.fetchCouponExpiredHistoryList(viewModel: CardCouponListViewModel, type: Int?, page: Int?) {
    // A network type of 0 means there is no connection, so the fetch throws code 444 before any
    // request is sent.
    if (0 == NetworkUtil.getNetworkType(MainApplication.context)) {
        throw HttpThrowable(444, "no network")
    }

    try {
        // Both type and page may be null and are passed to getCouponHistoryList as given.
        when(val result = viewModel.repository.getCouponHistoryList(type, page).await()) {
            is HttpResponse -> {
                if (result.success) {
                    // A successful response with null data emits nothing.
                    result.data?.let { emit(it) }
                } else {
                    throw HttpThrowable(result.code, result.msg, result.data)
                }
            }


            else -> {}
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown as it is so the coroutine can stop normally.
        throw e
    } catch (e: Exception) {
        // any other failure in the request is reported as code 444
        throw HttpThrowable(444, e.message)
    }
}
