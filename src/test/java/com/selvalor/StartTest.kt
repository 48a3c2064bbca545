package com.selvalor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.bridge.Callback
import com.facebook.react.uimanager.ViewManagerRegistry
import com.masteratul.exceptionhandler.ReactNativeExceptionHandlerModule
import com.masteratul.exceptionhandler.ReactNativeExceptionHandlerPackage
import com.selvalor.activity.NativeErrorActivity
import com.selvalor.base.BaseViewGroupManager
import com.selvalor.fragment.MineFragment
import com.selvalor.fragment.TabHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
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
 * the host's packages give React Native the app's modules and view managers, a short link is looked
 * up on the backend stand-in and sent to JavaScript, and an uncaught exception opens the app's error
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @After
    fun close() = TabHarness.closeAll()

    private fun host(): ReactNativeHost {
        val app = RuntimeEnvironment.getApplication()
        return (app as ReactApplication).reactNativeHost
    }

    @Suppress("UNCHECKED_CAST")
    private fun startMain(intent: Intent? = null): Activity = Robolectric.buildActivity(
        Class.forName("com.selvalor.MainActivity") as Class<Activity>, intent).setup().get()

    /** JavaScript's side: the host's CustomPackage creates its modules on a context that records. */
    private fun recordingJs(): RecordingJs = RecordingJs().also { js ->
        host().reactInstanceManager.packages.single { it.javaClass.simpleName == "CustomPackage" }
            .createNativeModules(js.context)
    }

    /** Opens a short link on the backend stand-in and waits until MainActivity's lookup has ended. */
    @Suppress("UNCHECKED_CAST")
    private fun openShortLink(key: String) {
        useBackendStub()
        val activity = startMain(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.brand.example/?s=$key")))
        val model = ViewModelProvider(activity as ViewModelStoreOwner)
            .get(Class.forName("com.selvalor.viewModel.MainViewModel") as Class<ViewModel>)
        var ended = false
        (model.javaClass.getMethod("getShortUrlDetailData").invoke(model) as LiveData<*>).observeForever { ended = true }
        val deadline = System.currentTimeMillis() + 10_000
        while (!ended && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("the short link lookup did not end", ended)
    }

    @Test
    fun mainActivityStartsAndResumes() {
        host()
        assertEquals(Lifecycle.State.RESUMED, (startMain() as LifecycleOwner).lifecycle.currentState)
    }

    @Test
    fun shortLinkIsLookedUpAndSentToJavaScript() {
        val js = recordingJs()
        openShortLink("abc123")
        assertEquals(listOf("JumpRNCommonJumpMethod" to """{"url":"/pages/activity?id\u003d1","type":1,"isLogin":true}"""),
            js.events)
    }

    @Test
    fun shortLinkTheBackendDoesNotKnowSendsNothing() {
        val js = recordingJs()
        openShortLink("unknown")
        assertEquals(emptyList<Any>(), js.events)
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
        // React Native's UI manager takes every package's view managers from the host's manager.
        val managers = host().reactInstanceManager.getOrCreateViewManagers(js.context).map { it.name }
        assertTrue(managers.containsAll(listOf("RCTView", "RCTText", "AndroidDrawerLayout")))
        assertEquals(
            listOf("MapViewManager", "MarkerManager", "PolylineManager", "PolygonManager", "CircleManager",
                "HeatMapManager", "MultiPointManager", "MemberViewManager", "MineViewManager", "HomeViewManager"),
            managers.takeLast(10))
    }

    @Test
    fun reactNativeMountsTheMineTabThroughTheManagerItFindsByName() {
        val h = TabHarness("tok-alice")
        val managers = host().reactInstanceManager.getOrCreateViewManagers(h.js.context)
        val mine = ViewManagerRegistry(managers).get("MineViewManager") as BaseViewGroupManager
        h.mount(mine)
        val fragment = mine.getFragment() as MineFragment
        assertTrue(h.idleUntil { fragment.binding.titleTv.text.toString() == "小爱" })
    }
}
