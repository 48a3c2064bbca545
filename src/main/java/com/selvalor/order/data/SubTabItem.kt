/*
 * Pairs a nullable title and value with a non-null, mutable isSelected flag.
 */
package com.selvalor.order.data

data class SubTabItem(var title: String?, var value: String?, var isSelected: Boolean)
