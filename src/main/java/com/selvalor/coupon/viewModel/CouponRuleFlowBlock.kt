/*
 * Fetches the rule for one coupon, identified by ticket id, ticket code and channel, and emits it
 * into a flow collector. With network type 0 it throws HttpThrowable 444 at once and sends no
 * request. Otherwise it builds a CouponRuleReq and awaits the repository call. Success with data
 * emits it once, and success with null data emits nothing. Failure throws with the server's code,
 * message and data.
 */
package com.selvalor.coupon.viewModel

import com.selvalor.MainApplication
import com.selvalor.coupon.data.CouponRuleReq
import com.selvalor.coupon.data.CouponRuleResp
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.base.HttpThrowable
import com.selvalor.utils.NetworkUtil

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.await

class CouponRuleFlowBlock(private val viewModel: CardCouponListViewModel, private val ticketId: String?, private val ticketCode:String?, private val channel:Int?) {
    suspend operator fun invoke(flowCollector: FlowCollector<CouponRuleResp>) {
        when (NetworkUtil.getNetworkType(MainApplication.getContext())) {
            0 -> throw HttpThrowable(444, "no network")
            else -> {
                try {
                    // Null ticket id, code or channel are passed into the request as they are,
                    // because nothing here checks them.
                    val couponRuleReq = CouponRuleReq(ticketId,ticketCode,channel)
                    val result = viewModel.repository.getCouponRule(couponRuleReq).await()
                    when (result) {
                        is HttpResponse -> {
                            when (result.success) {
                                true -> {
                                    result.data?.let { flowCollector.emit(it) }
                                }
                                false -> throw HttpThrowable(result.code, result.msg,result.data)
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation must pass through untouched; otherwise the general catch below
                    // would turn it into a 444 error.
                    throw e
                } catch (e: Exception) {
                    // server errors keep their own code (HttpThrowable is not an Exception); every other failure
                    // inside the request is reported as 444
                    throw HttpThrowable(444, e.message)
                }
            }
        }
    }
}
