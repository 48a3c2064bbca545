/*
 * Carries one mutable card_no string, null until assigned; equality compares it.
 */
package com.selvalor.data

data class MemberReq (
    var card_no: String? = null,
)
