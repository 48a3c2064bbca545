/*
 * Turns a card purchase response into navigation. When a response arrives, it asks commonJsModule
 * to jump to the order confirm page. It passes the new order_id together with the store_code and
 * distance of the nearby store held by HomeViewModel, encoded as JSON.
 */
package com.selvalor.viewModel

import com.selvalor.MainApplication
import com.selvalor.data.HomeBuyCardResp
import com.selvalor.utils.toJson
import kotlinx.coroutines.flow.FlowCollector

class HandleMemberCardCollector(private val viewModel: HomeViewModel) :
    FlowCollector<HomeBuyCardResp?> {
    override suspend fun emit(value: HomeBuyCardResp?) {
        // A null response opens nothing. The store code and distance are read at emit time and may
        // be null if no nearby store info is loaded.
        value?.let {
            MainApplication.customPackage.commonJsModule.callJumpPageRNMethod(
                "JumpRNPagePath",
                    mapOf(
                        "path" to "/subs/order/pages/confirm",
                        "params" to mapOf(
                            "id" to viewModel.homeNearByStoreInfo.value?.store_code,
                            "type" to "ts",
                            "confirmType" to "CONFIRM_TYPE_CARD",
                            "cardType" to "zx",
                            "cartId" to value.order_id,
                            "source" to "首页",
                            "distance" to viewModel.homeNearByStoreInfo.value?.distance
                        )
                    ).toJson()
            )
        }
    }
}
