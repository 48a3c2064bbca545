/*
 * Forwards each coupon sub-tab response emitted by a flow to the view model, posting it to
 * couponSubTabListData even when it is null.
 */
package com.selvalor.coupon.viewModel

import com.selvalor.coupon.data.CouponSubTapResp

import kotlinx.coroutines.flow.FlowCollector

class CouponSubTabListCollector(private val viewModel: CardCouponListViewModel) : FlowCollector<CouponSubTapResp?> {
    override suspend fun emit(value: CouponSubTapResp?) {
        viewModel.couponSubTabListData.postValue(value)
    }
}
