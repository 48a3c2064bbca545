package com.selvalor.rn.java_module

import cn.zenbedex.android.core.task.SimInfoCollector
import com.selvalor.MainApplication
import com.selvalor.RecordingJs
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ZenbeDexModuleTest {
    private fun initWithEnv(module: ZenbeDexModule, js: RecordingJs): String {
        val result = CompletableFuture<Any?>()
        module.initWithEnv("prod", js.promise(result))
        return result.get(20, TimeUnit.SECONDS) as String
    }

    @Test
    fun initWithEnvResolvesTheSdkBlackBoxEveryTime() {
        val js = RecordingJs()
        val module = MainApplication.customPackage.createNativeModules(js.context)
            .single { it.name == "ZenbeDexModule" } as ZenbeDexModule

        // Without its native library the SDK hands back its fallback black box, a JSON object.
        val first = initWithEnv(module, js)
        assertTrue(JSONObject(first).length() > 0)
        // A second start within a day still settles the promise.
        assertEquals(first, initWithEnv(module, js))
    }

    @Test
    fun hexDigitsKeepTheirLeadingZero() {
        assertEquals("0AFF00", SimInfoCollector.SimSlotInfo.toHexUpper(byteArrayOf(0x0A, -1, 0)))
    }
}
