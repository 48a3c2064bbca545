/*
 * Forwards each coupon rule response emitted by a flow to the view model by posting it to
 * couponRuleData.
 */
package com.selvalor.coupon.viewModel

import com.selvalor.coupon.data.CouponRuleResp

import kotlinx.coroutines.flow.FlowCollector

class CouponRuleCollector(private val viewModel: CardCouponListViewModel): FlowCollector<CouponRuleResp> {
    override suspend fun emit(value: CouponRuleResp) {
        viewModel.couponRuleData.postValue(value)
    }
}
