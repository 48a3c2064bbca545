/*
 * Failure hook for a FlowCollector<BenefitDetailResp>: passes the throwable to httpFailInfo and
 * emits no value.
 */
package com.selvalor.coupon.viewModel

import com.selvalor.coupon.data.BenefitDetailResp
import com.selvalor.network.ext.httpFailInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BenefitDetailResp>.onBenefitDetailFail(e: Throwable) {
    e.httpFailInfo<Any>()
}
