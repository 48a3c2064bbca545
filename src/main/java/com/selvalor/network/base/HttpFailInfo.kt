/*
 * Holds a failed call's status code, message and optional data as an HttpResult.
 */
package com.selvalor.network.base

data class HttpFailInfo<out T>(
    val code:Int = -1,
    val msg:String? = null,
    val data: T? = null
) : HttpResult<T>()
