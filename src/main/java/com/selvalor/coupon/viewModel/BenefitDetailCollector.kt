/*
 * Flow collector that hands each BenefitDetailResp it receives, null included, to the view model's
 * benefitDetailData through postValue.
 */
package com.selvalor.coupon.viewModel

import com.selvalor.coupon.data.BenefitDetailResp
import kotlinx.coroutines.flow.FlowCollector

internal class BenefitDetailCollector(private val viewModel: CardCouponListViewModel) : FlowCollector<BenefitDetailResp?> {
    override suspend fun emit(resp: BenefitDetailResp?) {
        viewModel.benefitDetailData.postValue(resp)
    }
}
