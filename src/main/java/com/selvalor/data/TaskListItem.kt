/*
 * Holds one task list entry; its five fields are nullable, default null.
 */
package com.selvalor.data

data class TaskListItem (
    var icon_url: String? = null,
    var is_have: Int? = null,
    var title: String? = null,
    var sub_title: String? = null,
    var type: Int? = null,
)
