/*
 * Handles a failed member-card request by passing the throwable to httpFailInfo, then sends JSON
 * naming goPaymentCard to JumpRNCommonJumpMethod.
 */
package com.selvalor.viewModel

import com.selvalor.MainApplication
import com.selvalor.network.ext.httpFailInfo
import com.selvalor.utils.toJson

internal fun handleMemberCardOnFail(throwable: Throwable) {
    throwable.httpFailInfo<Any>()
    MainApplication.customPackage.commonJsModule.callJumpPageRNMethod(
        "JumpRNCommonJumpMethod",
        mapOf(
            "methodName" to "goPaymentCard"
        ).toJson()
    )
}
