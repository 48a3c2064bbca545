/*
 * Groups an optional OrderDetailAdPop with a nullable gift list and screen type string.
 */
package com.selvalor.order.data

import com.selvalor.data.HomeNewGiftRespItem
import java.util.ArrayList

data class OrderDetailGiftResp(
    var ad: OrderDetailAdPop?,
    var gift_list: ArrayList<HomeNewGiftRespItem>?,
    var screen_type: String?
)
