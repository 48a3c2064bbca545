/*
 * Forwards each coupon list response emitted by a flow to the view model by posting it to
 * couponListData.
 */
package com.selvalor.coupon.viewModel

import com.selvalor.coupon.data.CouponListResp

import kotlinx.coroutines.flow.FlowCollector

class CouponListCollector(private val viewModel: CardCouponListViewModel) : FlowCollector<CouponListResp> {
    override suspend fun emit(value: CouponListResp) {
        viewModel.couponListData.postValue(value)
    }
}
