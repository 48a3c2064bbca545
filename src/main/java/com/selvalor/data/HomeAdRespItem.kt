/*
 * Holds one home ad entry (name, image, placement, sort order, default flag, time slots and
 * areas), with every field nullable.
 */
package com.selvalor.data

import java.util.ArrayList

data class HomeAdRespItem(
    val uuid: String?,
    val key_name: String?,
    val name: String?,
    val image_url: String?,
    val place_id: String?,

    val sort: Int?,
    val is_default: Int?,

    val begin_end_slots: String?,
    val areas: ArrayList<Area>?,
)
