/*
 * Handles a sub-tab load failure by passing the throwable to httpFailInfo; emits nothing itself.
 */
package com.selvalor.coupon.viewModel

import com.selvalor.coupon.data.CouponSubTapResp
import com.selvalor.network.ext.httpFailInfo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CouponSubTapResp?>.couponSubTabOnFail(e: Throwable) {
    e.httpFailInfo<Any>()
}
