/*
 * Decides how the home comment pop is shown once its response arrives. Only a "new_version"
 * response with show true is posted to the view model and queued as a shown home_pop_comment
 * entry. Anything else, including null, asks the RN module to run initCommentPop and queues a
 * not-shown entry.
 */
package com.selvalor.viewModel

import com.selvalor.MainApplication
import com.selvalor.data.HomeCommentResp
import com.selvalor.data.HomePopData
import com.selvalor.utils.toJson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class HomeCommentPopCollector constructor(
    private val viewModel: HomeViewModel,
) : FlowCollector<HomeCommentResp?> {

    override suspend fun emit(value: HomeCommentResp?) {
        if (value != null) {
            // show is a nullable Boolean, so null counts as not shown.
            if (value.type == "new_version" && value.show == true) {
                viewModel.clearCommentPop()
                viewModel.homeCommentBoxData.postValue(value)
                // postValue reaches observers later on the main thread, and the 200 ms wait gives
                // that delivery time before the pop entry is added.
                delay(200)
                viewModel.addPop(HomePopData("home_pop_comment", true, false, 1000))
            } else {
                //调用RN评论弹窗展示
                MainApplication.customPackage.commonJsModule.callJumpPageRNMethod(
                    "JumpRNCommonJumpMethod",
                    mapOf("methodName" to "initCommentPop").toJson()
                )
                viewModel.addPop(HomePopData("home_pop_comment", false, false, 1000))
            }
        } else {
            //调用RN评论弹窗展示
            MainApplication.customPackage.commonJsModule.callJumpPageRNMethod(
                "JumpRNCommonJumpMethod",
                mapOf("methodName" to "initCommentPop").toJson()
            )
            viewModel.addPop(HomePopData("home_pop_comment", false, false, 1000))
        }
    }


}
