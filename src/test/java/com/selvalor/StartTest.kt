package com.selvalor

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.bridge.Callback
import com.masteratul.exceptionhandler.ReactNativeExceptionHandlerModule
import com.masteratul.exceptionhandler.ReactNativeExceptionHandlerPackage
import com.selvalor.activity.NativeErrorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app's start: the Application from the manifest is the React Native host, MainActivity starts,
 * the host's packages give React Native the app's modules and view managers, and an uncaught
 * exception opens the app's error screen. Written against
 * React Native's public types, so it compiles while MainApplication and MainActivity are still out
 * of the build (they wait for CustomPackage's fragment managers); until then it is skipped.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    private fun host(): ReactNativeHost {
        val app = RuntimeEnvironment.getApplication()
        assumeTrue("MainApplication is not in the build yet", app is ReactApplication)
        return (app as ReactApplication).reactNativeHost
    }

    @Suppress("UNCHECKED_CAST")
    private fun startMain(): Activity = Robolectric.buildActivity(
        Class.forName("com.selvalor.MainActivity") as Class<Activity>).setup().get()

    @Test
    fun mainActivityStartsAndResumes() {
        host()
        assertEquals(Lifecycle.State.RESUMED, (startMain() as LifecycleOwner).lifecycle.currentState)
    }

    @Test
    fun uncaughtExceptionOpensTheAppsErrorScreen() {
        val packages = host().reactInstanceManager.packages
        val activity = startMain()
        val js = RecordingJs().apply { context.onHostResume(activity) }
        val handler = packages.filterIsInstance<ReactNativeExceptionHandlerPackage>()
            .single().createNativeModules(js.context).single() as ReactNativeExceptionHandlerModule
        val original = Thread.getDefaultUncaughtExceptionHandler()
        try {
            handler.setHandlerforNativeException(false, false, Callback { })
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original)
        }

        val errorScreen = shadowOf(activity).nextStartedActivity
        assertEquals(NativeErrorActivity::class.java.name, errorScreen.component!!.className)
        assertTrue(errorScreen.getStringExtra("stack_trace_string")!!.contains("boom"))
    }

    @Test
    fun hostPackagesCreateTheAppsModulesAndViewManagers() {
        val packages = host().reactInstanceManager.packages
        assertEquals(
            listOf("CoreModulesPackage", "MainReactPackage", "CustomPackage", "AsyncStoragePackage",
                "ReactNativeExceptionHandlerPackage", "ModuleRegistryAdapter"),
            packages.map { it.javaClass.simpleName })
        val custom = packages[2]
        val js = RecordingJs()

        assertEquals(
            listOf("AMapNativeModule", "ZenbeDexModule", "SensorsDataAnalyticsModule", "BuglyModule",
                "JVerifyNativeModule", "NativeExceptionsModule", "NativeExceptionStorageModule",
                "NativeEnvModule", "NativeBridgeManager", "DeviceInfoModule", "LogNativeModule",
                "CommonJsModule", "WeChatModule"),
            custom.createNativeModules(js.context).map { it.name })
        assertEquals(
            listOf("MapViewManager", "MarkerManager", "PolylineManager", "PolygonManager", "CircleManager",
                "HeatMapManager", "MultiPointManager", "MemberViewManager", "MineViewManager", "HomeViewManager"),
            custom.createViewManagers(js.context).map { it.name })
    }
}
