package com.selvalor.data

/**
 * list is nullable. Handle null separately from empty.
 */
data class HomeAdResp(val list: ArrayList<HomeAdRespItem>?) {
}
