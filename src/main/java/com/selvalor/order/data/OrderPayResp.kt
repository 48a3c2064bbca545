/*
 * Gson fills orderPay from the JSON key "package"; payType keeps its own name.
 */
package com.selvalor.order.data

import com.google.gson.annotations.SerializedName

data class OrderPayResp(@SerializedName("package") var orderPay : String?, var payType: String?)
