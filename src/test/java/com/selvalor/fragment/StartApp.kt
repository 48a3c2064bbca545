package com.selvalor.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README, "Start"); not part of the test run. Starts the backend stand-in and
 * MainActivity under Robolectric, logs in as React Native would (AsyncStorage TOKEN, -Dtoken, default
 * tok-alice; -Dtoken= for logged out), plays the JavaScript side: takes the Home, Member and Mine
 * view managers by name from the host's ReactInstanceManager, creates their views and sends them
 * onCreate and onResume, then prints what each screen shows and the events the app sent to JavaScript.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun run() {
        val h = TabHarness(System.getProperty("token", "tok-alice").ifEmpty { null })
        println("MainActivity: ${h.activity.lifecycle.currentState}, backend ${h.stub.url()}")
        // As React Native's UI manager does: the host's view managers, looked up by name.
        val tabs = listOf("HomeViewManager", "MemberViewManager", "MineViewManager").map(h::managerByName)
        tabs.forEachIndexed { i, manager -> h.mount(manager, 4800 + i) }
        h.idleUntil { false.also { Thread.sleep(200) } }
        for (manager in tabs) {
            println("== ${manager.name}")
            manager.getFragment().view?.let { println(texts(it).joinToString(" | ")) }
        }
        println("== events sent to JavaScript")
        h.js.events.forEach { println("${it.first}: ${it.second}") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
