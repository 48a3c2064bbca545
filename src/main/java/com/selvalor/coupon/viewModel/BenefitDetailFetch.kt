/*
 * Requests benefit detail for the given req string from the view model's repository and emits the
 * response data into the flow, with failures raised as HttpThrowable.
 */
package com.selvalor.coupon.viewModel

import com.selvalor.MainApplication
import com.selvalor.coupon.data.BenefitDetailResp
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.base.HttpThrowable
import com.selvalor.utils.NetworkUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.await

internal suspend fun FlowCollector<BenefitDetailResp>.fetchBenefitDetail(viewModel: CardCouponListViewModel, req: String?) {
    // When the network type is 0, the fetch is abandoned with code 444 and no request is sent.
    if (0 == NetworkUtil.getNetworkType(MainApplication.context)) {
        throw HttpThrowable(444, "no network")
    }

    try {
        when(val result = viewModel.repository.getBenefitDetail(req).await()) {
            is HttpResponse -> {
                if (result.success) {
                    // Null data in a successful response is skipped, so nothing is emitted in that
                    // case.
                    result.data?.let { emit(it) }
                } else {
                    throw HttpThrowable(result.code, result.msg, result.data)
                }
            }


            else -> {}
        }
    } catch (e: CancellationException) {
        // Cancellation passes through untouched so that stopping the coroutine is not reported as
        // code 444.
        throw e
    } catch (e: Exception) {
        // every other failure in the request is reported as code 444
        throw HttpThrowable(444, e.message)
    }
}
