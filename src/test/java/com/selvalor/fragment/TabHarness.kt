package com.selvalor.fragment

import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.touch.JSResponderHandler
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManagerRegistry
import com.selvalor.MainActivity
import com.selvalor.MainApplication
import com.selvalor.RecordingJs
import com.selvalor.base.BaseViewGroupManager
import com.selvalor.setAsyncStorage
import com.selvalor.stub.backend.BackendStub
import com.selvalor.useBackendStub
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Plays React Native for the native tabs: starts MainActivity on the backend stand-in, logs in (or
 * not) through AsyncStorage, and mounts a tab through its view manager's onCreate/onResume commands.
 */
class TabHarness(token: String?) {
    val stub: BackendStub = useBackendStub()
    val activity: MainActivity
    val js: RecordingJs
    private val controller = Robolectric.buildActivity(MainActivity::class.java)

    init {
        ShadowChoreographer.setPaused(true)
        activity = controller.setup().get()
        open.add(this)
        setAsyncStorage("TOKEN", token?.let { "\"$it\"" })
        js = RecordingJs()
        js.context.onHostResume(activity)
        MainApplication.customPackage.createNativeModules(js.context)
    }

    /** onCreate then onResume, as the JS side sends them; returns the fragment the manager placed. */
    fun mount(manager: BaseViewGroupManager, viewId: Int = 4711): FrameLayout {
        val root = manager.createView(ThemedReactContext(js.context, activity), null, null, JSResponderHandler()) as FrameLayout
        root.addView(FrameLayout(activity).apply { id = viewId })
        activity.addContentView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        manager.receiveCommand(root, "1", JavaOnlyArray.of(viewId))
        idle()
        // The transaction React Native would see run on the next frame.
        activity.supportFragmentManager.executePendingTransactions()
        manager.receiveCommand(root, "2", JavaOnlyArray.of(viewId))
        return root
    }

    /** A view manager as React Native's UI manager finds it: from the host's view managers, by name. */
    fun managerByName(name: String): BaseViewGroupManager {
        val host = (activity.application as ReactApplication).reactNativeHost.reactInstanceManager
        return ViewManagerRegistry(host.getOrCreateViewManagers(js.context)).get(name) as BaseViewGroupManager
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds or 10 s pass; returns [done]'s last answer. */
    fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        return done()
    }

    /** Lets the answers in flight land, then destroys the activity: its fragments leave EventBus. */
    private fun close() {
        stub.quiet(::idleUntil)
        controller.pause().stop().destroy()
        idle()
    }

    companion object {
        private val open = mutableListOf<TabHarness>()

        /** For @After: closes the harnesses the test opened, so no later test meets their fragments. */
        fun closeAll() {
            open.forEach { it.close() }
            open.clear()
        }
    }

    /** The RN paths sent through CommonJsModule's JumpRNPagePath events. */
    fun jumpPaths(): List<String> = js.events.filter { it.first == "JumpRNPagePath" }
        .map { com.google.gson.JsonParser.parseString(it.second as String).asJsonObject["path"].asString }
}

/**
 * Runs the main looper through [until] until the stand-in has had no new request for five rounds in a
 * row, so the answers in flight have landed; false if that did not happen in time.
 */
fun BackendStub.quiet(until: (() -> Boolean) -> Boolean): Boolean {
    var seen = -1
    var still = 0
    return until { val n = requestCount(); still = if (n == seen) still + 1 else 0; seen = n; still == 5 }
}
