package com.selvalor.data

/**
 * list is both nullable and reassignable. Handle null separately from empty.
 */
data class HomeAdResp(var list: ArrayList<HomeAdRespItem>?) {
}
