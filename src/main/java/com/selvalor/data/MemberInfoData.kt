/*
 * Pairs a payment barcode with a member card number, both nullable.
 */
package com.selvalor.data

data class MemberInfoData(var barcode: String? = null,    //付款码
                          var card_no: String? = null)    //会员卡号
