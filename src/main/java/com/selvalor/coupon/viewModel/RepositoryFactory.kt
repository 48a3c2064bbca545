/*
 * Singleton factory that creates a new CardCouponListRepository on every invocation.
 */
package com.selvalor.coupon.viewModel

import com.selvalor.coupon.repository.CardCouponListRepository

object RepositoryFactory : () -> CardCouponListRepository {
    override fun invoke(): CardCouponListRepository = CardCouponListRepository()

}
