package com.selvalor.rn.java_module

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.HandlerThread
import android.os.Looper
import cn.zenbedex.android.core.FingerprintManager
import cn.zenbedex.android.core.settings.Config
import cn.zenbedex.android.core.task.SimInfoCollector
import cn.zenbedex.android.sensor.motion.SensorCollector
import com.selvalor.MainApplication
import com.selvalor.RecordingJs
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ZenbeDexModuleTest {
    private fun initWithEnv(module: ZenbeDexModule, js: RecordingJs): String {
        val result = CompletableFuture<Any?>()
        module.initWithEnv("prod", js.promise(result))
        return result.get(20, TimeUnit.SECONDS) as String
    }

    private fun module(js: RecordingJs) = MainApplication.customPackage.createNativeModules(js.context)
        .single { it.name == "ZenbeDexModule" } as ZenbeDexModule

    @Test
    fun initWithEnvResolvesTheSdkBlackBoxEveryTime() {
        val js = RecordingJs()
        val module = module(js)

        // Without its native library the SDK hands back its fallback black box, a JSON object.
        val first = initWithEnv(module, js)
        assertTrue(JSONObject(first).length() > 0)
        // The SDK is started for the environment that JavaScript names.
        assertEquals("prod", Config.apiKeyParam)
        // A second start within a day still settles the promise.
        assertEquals(first, initWithEnv(module, js))
    }

    @Test
    fun hexDigitsKeepTheirLeadingZero() {
        assertEquals("0AFF00", SimInfoCollector.SimSlotInfo.toHexUpper(byteArrayOf(0x0A, -1, 0)))
    }

    /**
     * An upload retry runs once on a thread of its own, which then ends. (In this copy the SDK never
     * sees a network, so the retry is scheduled here as the upload step would.)
     */
    @Test
    fun uploadRetryThreadEndsAfterItsRetry() {
        val js = RecordingJs()
        initWithEnv(module(js), js)
        fun handlerThreads() = Thread.getAllStackTraces().keys.filterIsInstance<HandlerThread>().toSet()
        val before = handlerThreads()
        FingerprintManager::class.java.getDeclaredMethod("scheduleRetry", ByteArray::class.java, Long::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(FingerprintManager.getInstance(), byteArrayOf(1), 3000L)
        val retry = (handlerThreads() - before).single()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        retry.join(5_000)
        assertFalse(retry.isAlive)
    }

    /** The light sensor reports one value an event; its readings are kept like the other sensors'. */
    @Test
    fun lightSensorReadingsAreKept() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT)
        shadowOf(manager).addSensor(light)
        SensorCollector.startListening(manager)
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, floatArrayOf(120f)).build())
        assertEquals("[120]", SensorCollector.getLightData())
    }
}
