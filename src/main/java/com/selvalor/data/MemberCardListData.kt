/*
 * Groups a member's card list with nickname, mobile, level, coupon, point and dicos_zx fields in
 * one mutable data class. Every property defaults to null, so a value that was never set reads as
 * null rather than zero or empty.
 */
package com.selvalor.data

/**
 * card_list is a mutable ArrayList, so callers can add or remove cards in place. The generated
 * copy is shallow, so a copied instance shares the same list object.
 */
data class MemberCardListData(var card_list: ArrayList<MemberCardItem>? = null,
                              var nickname: String? = null,
                              var mobile: String? = null,
                              var member_level: Int? = null,
                              var member_level_v2: Int? = null,
                              var total_coupon_num: Int? = null,
                              var total_point: Int? = null,
                              var member_level_image: String? = null,
                              var dicos_zx_need_renew: Int? = null,
                              var dicos_zx_surplus_days: Int? = null,
                              var dicos_zx_end_date: String? = null,
                              var jump_url: String? = null,
                              var app_id: String? = null,
                              var jump_type: Int? = null,
                              var benefit_card_num: String? = null,
                              var dicos_zx_card_num : Int? = null,
                              var dicos_zx_card_no : ArrayList<String> ? = null,
                              var dicos_zx_channel: Int? = null,
                              var jx_buy_type : String? = null
)
