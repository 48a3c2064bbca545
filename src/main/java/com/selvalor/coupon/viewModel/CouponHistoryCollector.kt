/*
 * Posts each coupon history response, including null, from a flow into the view model's
 * used-history data.
 */
package com.selvalor.coupon.viewModel

import com.selvalor.coupon.data.CouponHistoryResp

import kotlinx.coroutines.flow.FlowCollector

class CouponHistoryCollector(private val viewModel: CardCouponListViewModel) : FlowCollector<CouponHistoryResp?> {
    override suspend fun emit(value: CouponHistoryResp?) {
        viewModel.couponUsedHistoryListData.postValue(value)
    }
}
