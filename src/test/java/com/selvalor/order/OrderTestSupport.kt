package com.selvalor.order

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selvalor.RecordingJs
import com.selvalor.setAsyncStorage
import com.selvalor.stub.backend.BackendStub
import com.selvalor.useBackendStub
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Shared set-up of the order screen tests: backend stand-in on loopback, a logged-in user, the JS
 * side.
 */
object OrderTestSupport {
    val stub: BackendStub = BackendStub.shared()

    fun cls(name: String): Class<*> = Class.forName("com.selvalor.$name")
    fun Any.call(name: String, vararg args: Any?): Any? =
        javaClass.methods.first { it.name == name && it.parameterCount == args.size }.invoke(this, *args)
    fun Any.get(property: String): Any? = call("get" + property.replaceFirstChar { it.uppercase() })
    fun Any.live(property: String): Any? = (get(property) as LiveData<*>).value
    fun Any.field(name: String): Any? {
        var c: Class<*>? = javaClass
        while (c != null) {
            c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(this) }
            c = c.superclass
        }
        throw NoSuchFieldException(name)
    }

    @Suppress("UNCHECKED_CAST")
    fun FragmentActivity.viewModel(name: String): ViewModel =
        ViewModelProvider(this)[cls(name) as Class<ViewModel>]

    /** Resets the backend data, logs the user in (token in AsyncStorage) and records what goes to JS. */
    fun setUp(): RecordingJs {
        ShadowChoreographer.setPaused(false)
        useBackendStub()
        cls("MainActivity").getField("shareActivity").set(null, start("MainActivity", Intent(), false))
        setAsyncStorage("TOKEN", "\"tok-alice\"")
        val js = RecordingJs()
        cls("MainApplication").getField("customPackage").get(null)!!.call("createNativeModules", js.context)
        return js
    }

    /** Starts the activity of that name with the intent's extras (set up to RESUMED when [setup]). */
    @Suppress("UNCHECKED_CAST")
    fun start(name: String, intent: Intent, setup: Boolean = true): FragmentActivity {
        val type = cls(name) as Class<FragmentActivity>
        intent.setClass(RuntimeEnvironment.getApplication(), type)
        val controller = Robolectric.buildActivity(type, intent)
        return (if (setup) controller.setup() else controller).get()
    }

    /**
     * Runs the main looper (100 ms of its clock a round) until [done] holds; requests run on OkHttp
     * threads, so at most 10 s of real time.
     */
    fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /** Lets answers already on their way arrive: a few rounds of [idleUntil]. */
    fun settle() {
        var rounds = 0
        idleUntil { ++rounds >= 20 }
    }
}
