/*
 * Passes a failed pop-submit throwable to httpFailInfo and does nothing else.
 */
package com.selvalor.viewModel

import com.selvalor.network.ext.httpFailInfo

internal fun popSubmitOnFail(throwable: Throwable) {
    throwable.httpFailInfo<Any>()
}
