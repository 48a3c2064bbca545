/*
 * Describes one gift by name, image URL, price, discount price, introduction and tag, with every
 * field nullable and defaulting to null.
 */
package com.selvalor.data

data class HomeNewGiftRespItem(
    var gift_name: String? = null,
    var image_url: String? = null,
    var price: Double? = null,
    var discount_price: Double? = null,
    var introduction: String? = null,
    var tag: String? = null
)
