/*
 * Collects coupon results by posting true to homeCommentCouponFlag and ignoring the emitted value.
 */
package com.selvalor.viewModel

import kotlinx.coroutines.flow.FlowCollector

class HomeCouponCollector<T : Any>(private val viewModel: HomeViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        viewModel.homeCommentCouponFlag.postValue(true)
    }
}
