package com.selvalor.other.event

/**
 * Posted on EventBus when the login token changes ("" when it is cleared).
 */
data class TokenEvent(val token: String)
