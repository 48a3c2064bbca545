package com.selvalor.prod

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class IWMInvocationHandlerTest {
    /** A call through the proxy fails with the object's own exception, as a direct call would. */
    @Test
    fun proxyCallFailsWithTheObjectsOwnException() {
        val proxy = IWMInvocationHandler.CreateProxy(Runnable { throw IllegalStateException("walked off") }, Runnable::class.java) as Runnable
        assertEquals("walked off", assertThrows(IllegalStateException::class.java) { proxy.run() }.message)
    }
}
