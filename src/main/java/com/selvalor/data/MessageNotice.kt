/*
 * Holds one nullable Float unread value, defaulting to null when not supplied.
 */
package com.selvalor.data

data class MessageNotice (
    var unread: Float? = null
)
