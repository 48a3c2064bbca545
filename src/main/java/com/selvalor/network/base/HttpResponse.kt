/*
 * Server reply envelope that counts as successful when code is 200 or 0.
 */
package com.selvalor.network.base

data class HttpResponse<out T>(
    val code: Int = -1,
    val msg: String? = null,
    val data: T? = null
) : HttpResult<T>() {
    val success: Boolean
        get() = code == 200 || code == 0
}
