package com.selvalor

import com.facebook.react.bridge.CatalystInstance
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.queue.MessageQueueThread
import com.facebook.react.bridge.queue.ReactQueueConfiguration
import com.facebook.soloader.SoLoader
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.util.concurrent.CompletableFuture

/**
 * Plays the JavaScript side of React Native on the JVM: a React context whose CatalystInstance records
 * every call that native code makes on a JavaScript module (module, method, arguments), and runs the
 * React queues inline.
 */
class RecordingJs {
    data class Call(val module: String, val method: String, val args: List<Any?>)

    val calls = mutableListOf<Call>()
    val context: ReactApplicationContext


    private val inlineThread = proxy(MessageQueueThread::class.java) { name, args ->
        when (name) {
            "runOnQueue" -> { (args!![0] as Runnable).run(); true }
            "isOnThread" -> true
            else -> null
        }
    }
    private val queues = proxy(ReactQueueConfiguration::class.java) { _, _ -> inlineThread }

    init {
        SoLoader.init(RuntimeEnvironment.getApplication(), false)
        context = ReactApplicationContext(RuntimeEnvironment.getApplication())
        context.initializeWithInstance(proxy(CatalystInstance::class.java) { name, args ->
            when (name) {
                "getJSModule" -> jsModule(args!![0] as Class<*>)
                "getReactQueueConfiguration" -> queues
                "isDestroyed" -> false
                "hasNativeModule" -> false
                else -> null
            }
        })
    }

    /** The events emitted through RCTDeviceEventEmitter, as (name, payload). */
    val events get() = calls.filter { it.method == "emit" }.map { it.args[0] to it.args[1] }

    /** A Promise as JavaScript would pass it: resolve completes [result], any reject fails it. */
    fun promise(result: CompletableFuture<Any?>): Promise = proxy(Promise::class.java) { name, args ->
        if (name == "resolve") result.complete(args?.get(0))
        else result.completeExceptionally(RuntimeException("$name ${args?.toList()}")); null
    }

    private fun jsModule(type: Class<*>): Any = proxy(type) { name, args ->
        calls.add(Call(type.simpleName, name, args?.toList() ?: emptyList())); null
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>, handler: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { p, m, a ->
            when (m.name) {
                "toString" -> type.simpleName
                "hashCode" -> System.identityHashCode(p)
                "equals" -> p === a?.get(0)
                else -> handler(m.name, a)
            }
        } as T

}
