/*
 * Holds one membership card entry, with every field mutable and nullable, and card_selected
 * defaulting to false instead of null.
 */
package com.selvalor.data

data class MemberCardItem(var card_no: String? = null, //会员卡号
                          var card_product: String? = null, //产品名称
                          var card_product_id: Int? = null, //产品id
                          var card_type: Int? = null,  //会员类型
                          var card_selected: Boolean? = false
)
