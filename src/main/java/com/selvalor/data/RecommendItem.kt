/*
 * Holds one recommendation entry; all eight fields are nullable, mutable and null unless set.
 */
package com.selvalor.data

data class RecommendItem (
    var title: String? = null,
    var resId: Int? = null,
    var icon_url: String? = null,
    var url_type: Int? = null,
    var is_force_login: Int? = null,
    var appid: String? = null,
    var url: String? = null,
    var sort: Int? = null,
)
