/*
 * Flow collector that hands each CouponHistoryResp it receives, null included, to the view model's
 * couponExpiredHistoryListData through postValue.
 */
package com.selvalor.coupon.viewModel

import com.selvalor.coupon.data.CouponHistoryResp
import kotlinx.coroutines.flow.FlowCollector

internal class CouponExpiredHistoryCollector(private val viewModel: CardCouponListViewModel) : FlowCollector<CouponHistoryResp?> {
    override suspend fun emit(resp: CouponHistoryResp?) {
        viewModel.couponExpiredHistoryListData.postValue(resp)
    }
}
