/*
 * Groups three mutable, nullable strings: name, content and image_url.
 */
package com.selvalor.order.data

data class StoreFansGroup(var name: String?, var content: String?, var image_url: String?)
