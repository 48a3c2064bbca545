/*
 * Throwable that carries a status code and optional payload along with its message.
 */
package com.selvalor.network.base

class HttpThrowable(val code: Int, msg: String?, val data: Any? = null) : Throwable(msg)
