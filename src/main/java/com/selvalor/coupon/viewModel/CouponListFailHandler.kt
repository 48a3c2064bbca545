/*
 * Handles a failure in the coupon list flow by calling httpFailInfo with type argument Any on the
 * throwable.
 */
package com.selvalor.coupon.viewModel

import com.selvalor.coupon.data.CouponListResp
import com.selvalor.network.ext.httpFailInfo

import kotlinx.coroutines.flow.FlowCollector

class CouponListFailHandler  {
    suspend operator fun invoke(flowCollector: FlowCollector<CouponListResp>, e: Throwable) {
        e.httpFailInfo<Any>()
    }
}
