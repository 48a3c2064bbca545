/*
 * Handles a coupon history failure by passing the throwable to httpFailInfo; emits nothing itself.
 */
package com.selvalor.coupon.viewModel

import com.selvalor.coupon.data.CouponHistoryResp
import com.selvalor.network.ext.httpFailInfo

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CouponHistoryResp?>.couponUsedHistoryOnFail(e: Throwable) {
    e.httpFailInfo<Any>()
}
