/*
 * Reports a failed coupon request by passing the throwable to httpFailInfo.
 */
package com.selvalor.viewModel

import com.selvalor.network.ext.httpFailInfo

internal suspend fun couponOnFail(e: Throwable) {
    e.httpFailInfo<Any>()
}
