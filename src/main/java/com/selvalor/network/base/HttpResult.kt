/*
 * Sealed base shared by HttpResponse and HttpFailInfo, so callers can match on both.
 */
package com.selvalor.network.base

sealed class HttpResult<out T>
