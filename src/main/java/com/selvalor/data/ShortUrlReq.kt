/*
 * Carries one nullable short_key string, null until it is assigned.
 */
package com.selvalor.data

data class ShortUrlReq (
    var short_key: String? = null,
)
