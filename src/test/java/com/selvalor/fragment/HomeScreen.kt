package com.selvalor.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.touch.JSResponderHandler
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.selvalor.MainActivity
import com.selvalor.MainApplication
import com.selvalor.RecordingJs
import com.selvalor.setAsyncStorage
import com.selvalor.useBackendStub
import com.selvalor.utils.SpUtils
import com.selvalor.viewModel.HomeViewModel
import com.selvalor.stub.backend.BackendStub
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The home tab as React Native drives it: MainActivity started, the recording JS side resumed on it,
 * HomeViewManager from the host's CustomPackage, its view mounted and sent onCreate (then onResume by
 * the test), the backend stand-in on loopback.
 */
class HomeScreen(token: String?, location: String = SHANGHAI) {
    val stub: BackendStub = useBackendStub()
    val js = RecordingJs()
    val activity: FragmentActivity
    private val controller: org.robolectric.android.controller.ActivityController<MainActivity>
    val root: FrameLayout
    private val manager: ViewGroupManager<FrameLayout>

    init {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get() as FragmentActivity
        setAsyncStorage("TOKEN", token?.let { "\"$it\"" })
        // The city React Native keeps as the one in use.
        setAsyncStorage("LOCATION_STORAGE_OF_LOCATE", location)
        // SpUtils keeps the first test's preferences: the location tips start unseen in every test.
        SpUtils.saveValue("location_tips", false)
        js.context.onHostResume(activity)
        val pkg = MainApplication.customPackage
        pkg.createNativeModules(js.context)
        @Suppress("UNCHECKED_CAST")
        manager = pkg.createViewManagers(js.context).first { it.name == "HomeViewManager" } as ViewGroupManager<FrameLayout>
        root = manager.createView(ThemedReactContext(js.context, activity), null, null, JSResponderHandler())
        root.addView(FrameLayout(activity).apply { id = VIEW_ID })
        activity.findViewById<ViewGroup>(android.R.id.content).addView(root)
        command("1")
    }

    fun command(id: String) {
        manager.receiveCommand(root, id, JavaOnlyArray.of(VIEW_ID))
        activity.supportFragmentManager.executePendingTransactions()
        idle()
    }

    val fragment: Fragment get() = activity.supportFragmentManager.findFragmentByTag(VIEW_ID.toString())!!
    val viewModel: HomeViewModel get() = ViewModelProvider(fragment)[HomeViewModel::class.java]
    fun <T : View> view(id: Int): T = fragment.requireView().findViewById(id)
    fun live(name: String): Any? =
        (viewModel.javaClass.getMethod("get" + name.replaceFirstChar { it.uppercase() }).invoke(viewModel) as LiveData<*>).value
    /** The events sent to JavaScript, as (event name, payload). */
    val events get() = js.events

    /** The activity goes to the background and comes back (the fragment's onPause/onResume). */
    fun pauseResume() { controller.pause().resume(); idle() }

    /** Calls a view-model method by name. */
    fun call(name: String, vararg args: Any?): Any? = viewModel.javaClass.methods
        .first { (it.name == name || it.name.startsWith("$name$")) && it.parameterCount == args.size }.invoke(viewModel, *args)

    /** A text view of the fragment's binding, by its field name (ids repeat inside the pagers' items). */
    fun text(name: String): String {
        val binding = fragment.javaClass.getMethod("getBinding").invoke(fragment)
        return (binding.javaClass.getField(name).get(binding) as android.widget.TextView).text.toString()
    }

    /** A private field of the fragment (its pop-ups). */
    fun field(name: String): Any? = field(fragment.javaClass, fragment, name)
    fun field(type: Class<*>, of: Any?, name: String): Any? = type.getDeclaredField(name).apply { isAccessible = true }.get(of)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Lets the requests in flight land, then destroys the activity, so this test's fragment leaves
     * EventBus and its view model's scope ends; the stored city goes too.
     */
    fun close() {
        settle()
        controller.pause().stop().destroy()
        idle()
        setAsyncStorage("LOCATION_STORAGE_OF_LOCATE", null)
    }

    /**
     * Lets the answers in flight land: onCreate and onResume both run refreshData, so a second pop-up
     * chain may still be asking the stand-in when the first pop-up shows.
     */
    fun settle() = check(stub.quiet(::until))

    /** Drives the main looper (its clock 50 ms a step, for the flows' delays) until done() holds, for at most 10 s. */
    fun until(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.supportFragmentManager.fragments.forEach { it.childFragmentManager.executePendingTransactions() }
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    companion object {
        const val VIEW_ID = 4242
        const val SHANGHAI = """{"longitude":121.49,"latitude":31.24,"cityCode":"310100","cityName":"上海市"}"""
    }
}
