package com.selvalor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.bridge.Callback
import com.masteratul.exceptionhandler.ReactNativeExceptionHandlerModule
import com.masteratul.exceptionhandler.ReactNativeExceptionHandlerPackage
import com.selvalor.activity.NativeErrorActivity
import com.selvalor.activity.WebViewActivity
import com.selvalor.fragment.MineFragment
import com.selvalor.fragment.TabHarness
import com.selvalor.utils.PrivacyUtils
import com.selvalor.utils.getQueryParams
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The Mine tab mounted as React Native's UI manager does: from the host's view managers, by name. */
fun TabHarness.mountMineByName(): MineFragment {
    val mine = managerByName("MineViewManager")
    mount(mine)
    return mine.getFragment() as MineFragment
}

/**
 * The app's start: the Application from the manifest is the React Native host, MainActivity starts,
 * the host's packages give React Native the app's modules and view managers, a short link is looked
 * up on the backend stand-in and sent to JavaScript, in browse-only mode a tap opens the privacy dialog,
 * and an uncaught exception opens the app's error screen, which says so.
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
        // Analytics go to the configured server, without the SDK's log.
        val options = SensorsDataAPI::class.java.getDeclaredField("options").apply { isAccessible = true }
            .get(SensorsDataAPI.sharedInstance())
        fun option(name: String) = SAConfigOptions::class.java.getDeclaredField(name).apply { isAccessible = true }.get(options)
        assertEquals(BuildConfig.SA_SERVER_URL to false, option("serverUrl") to option("log"))
    }

    @Test
    fun queryParamsAreReadAfterTheQuestionMark() {
        assertEquals(mapOf("s" to "abc123"), getQueryParams("https://app.brand.example/?s=abc123"))
        assertEquals(mapOf("type" to "privacy"), getQueryParams("https://app.brand.example/#/app/agreement?type=privacy"))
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
        val shown = Robolectric.buildActivity(NativeErrorActivity::class.java, errorScreen).setup().get()
            .findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals("抱歉，应用出错了，请重新打开应用", (shown.getChildAt(0) as TextView).text.toString())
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
        val fragment = h.mountMineByName()
        assertTrue(h.idleUntil { fragment.binding.titleTv.text.toString() == "小爱" })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun inBrowseOnlyModeATapOpensThePrivacyDialog() {
        val h = TabHarness("tok-alice")
        setAsyncStorage(PrivacyUtils.IS_LOOK, "true")
        val settings = h.mountMineByName().binding.settingIv
        settings.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val dialog = ShadowDialog.getLatestDialog()
        val tip = dialog.findViewById<TextView>(R.id.tip_content)
        assertTrue(tip.text.startsWith("如您不同意《某品牌隐私政策》"))
        // A finger on the first link: the policy opens in the app's web page.
        val x = tip.layout.getPrimaryHorizontal(8) + tip.totalPaddingLeft
        val y = tip.layout.getLineBottom(0) / 2f + tip.totalPaddingTop
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            tip.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        val page = shadowOf(h.activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name to "https://app.brand.example/#/app/agreement?type=privacy",
            page.component!!.className to page.getStringExtra("url"))
        dialog.findViewById<View>(R.id.cancel).performClick()
        assertFalse(dialog.isShowing)

        settings.performClick()
        val again = ShadowDialog.getLatestDialog()
        again.findViewById<View>(R.id.agree).performClick()
        assertFalse(again.isShowing)
        assertTrue(PrivacyUtils.getIsAgreeMode() && !PrivacyUtils.getLookMode())
        assertEquals(emptyList<String>(), h.jumpPaths())
    }
}
