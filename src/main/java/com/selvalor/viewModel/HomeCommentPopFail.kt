/*
 * On a comment pop failure, it first passes the error to httpFailInfo. It then takes the same path
 * as a null response in HomeCommentPopCollector: the RN initCommentPop call and a not-shown
 * home_pop_comment entry.
 */
package com.selvalor.viewModel

import com.selvalor.MainApplication
import com.selvalor.data.HomePopData
import com.selvalor.network.ext.httpFailInfo
import com.selvalor.utils.toJson

class HomeCommentPopFail {
    suspend fun HomeViewModel.onCommentPopFail(e: Throwable) {
        e.httpFailInfo<Any>()
        //调用RN评论弹窗展示
        MainApplication.customPackage.commonJsModule.callJumpPageRNMethod(
            "JumpRNCommonJumpMethod",
            mapOf("methodName" to "initCommentPop").toJson()
        )
        addPop(HomePopData("home_pop_comment", false, false, 1000))
    }


}
