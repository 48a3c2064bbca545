package com.selvalor

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app's start: the Application from the manifest is the React Native host, MainActivity starts,
 * and the host's packages give React Native the app's modules and view managers. Written against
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

    @Test
    fun mainActivityStartsAndResumes() {
        host()
        @Suppress("UNCHECKED_CAST")
        val main = Class.forName("com.selvalor.MainActivity") as Class<Activity>
        val activity = Robolectric.buildActivity(main).setup().get()
        assertEquals(Lifecycle.State.RESUMED, (activity as LifecycleOwner).lifecycle.currentState)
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
