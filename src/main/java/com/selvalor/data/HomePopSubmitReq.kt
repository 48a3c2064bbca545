/*
 * Carries one optional uuid string, which stays null unless set.
 */
package com.selvalor.data

data class HomePopSubmitReq(
    var uuid: String? = null
)
