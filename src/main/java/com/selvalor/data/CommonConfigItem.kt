/*
 * One config entry: nullable key name and label, plus a non-null value of any type.
 */
package com.selvalor.data

data class CommonConfigItem(
    val key_name:String?,
    val label:String?,
    val value:Any
)
