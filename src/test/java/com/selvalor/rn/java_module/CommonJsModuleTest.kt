package com.selvalor.rn.java_module

import com.selvalor.RecordingJs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonJsModuleTest {
    @Test
    fun jumpPageEventReachesJavaScript() {
        val js = RecordingJs()
        val module = CommonJsModule(js.context)
        val payload = """{"path":"/pages/couponBag","params":{}}"""

        module.callJumpPageRNMethod(CommonJsModule.ACTION_JUMP_PAGE_PATH, payload)

        assertEquals(listOf<Pair<Any?, Any?>>("JumpRNPagePath" to payload), js.events)
    }
}
