/*
 * Handles a failure in the coupon rule flow by calling httpFailInfo with type argument Any on the
 * throwable.
 */
package com.selvalor.coupon.viewModel

import com.selvalor.coupon.data.CouponRuleResp
import com.selvalor.network.ext.httpFailInfo

import kotlinx.coroutines.flow.FlowCollector

class CouponRuleFailHandler  {
    suspend operator fun invoke(flowCollector: FlowCollector<CouponRuleResp>, e: Throwable) {
        e.httpFailInfo<Any>()
    }
}
