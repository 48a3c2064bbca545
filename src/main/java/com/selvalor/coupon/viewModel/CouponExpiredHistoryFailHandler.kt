/*
 * Handles a failure in the expired coupon history flow by calling httpFailInfo with type argument
 * Any on the throwable.
 */
package com.selvalor.coupon.viewModel

import com.selvalor.coupon.data.CouponHistoryResp
import com.selvalor.network.ext.httpFailInfo

import kotlinx.coroutines.flow.FlowCollector

class CouponExpiredHistoryFailHandler  {
    suspend operator fun invoke(flowCollector: FlowCollector<CouponHistoryResp>, e: Throwable) {
        e.httpFailInfo<Any>()
    }
}
