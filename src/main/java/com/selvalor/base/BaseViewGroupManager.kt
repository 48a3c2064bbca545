/*
 * React Native view manager that hosts a native Fragment inside a FrameLayout. JavaScript sends
 * commands by number. Create finds the target view, starts a per-frame layout loop on it and asks
 * the subclass to attach its fragment. Resume refreshes the home, member or mine fragment, and
 * pause forwards onPause. Subclasses supply the fragment, the child layout routine and any extra
 * commands, which are merged into the command map.
 */
package com.selvalor.base

import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.selvalor.fragment.HomeFragment
import com.selvalor.fragment.MemberFragment
import com.selvalor.fragment.MineFragment
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactPropGroup

import java.util.HashMap

abstract class BaseViewGroupManager : ViewGroupManager<FrameLayout>() {

    companion object{
        private const val COMMAND_CREATE = 1
        private const val COMMAND_ON_RESUME = 2
        private const val COMMAND_ON_PAUSE = 3
    }

    private var propWidth: Int? = null
    private var propHeight: Int? = null

    /**
     * React passes index 0 for width and 1 for height, matching the order of names.
     */
    @ReactPropGroup(names = ["width", "height"], customType = "Style")
    fun setStyle(view: FrameLayout, index: Int, value: Int) {
        if (index == 0) propWidth = value
        if (index == 1) propHeight = value
    }
    override fun createViewInstance(reactContext: ThemedReactContext): FrameLayout {
        return FrameLayout(reactContext)
    }
    abstract fun getFragment(): Fragment

    abstract fun manuallyLayoutChildren(view: View): Unit

    private var defaultMap = HashMap<String, Int>()

    abstract fun getCommandMaps(): Map<String, Int>

    // Keeps laying out the native children on every frame, since React Native does not lay them out itself
    private fun setupLayout(view: View) {
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                manuallyLayoutChildren(view)
                view.viewTreeObserver.dispatchOnGlobalLayout()
                // Re-posting from inside doFrame keeps the loop running on every following frame;
                // no stop condition is set here.
                Choreographer.getInstance().postFrameCallback(this)
            }
        })
    }

    override fun getCommandsMap(): Map<String, Int>? {
        defaultMap.clear()
        defaultMap.put("onCreate", COMMAND_CREATE)
        defaultMap.put("onResume", COMMAND_ON_RESUME)
        defaultMap.put("onPause", COMMAND_ON_PAUSE)
        // These entries are added last, so a subclass key equal to onCreate, onResume or onPause
        // replaces the default id.
        defaultMap.putAll(getCommandMaps())
        return defaultMap
    }

    abstract fun createFragment(root: FrameLayout, reactNativeViewId: Int)

    override fun receiveCommand(root: FrameLayout, commandId: String?, args: ReadableArray?) {
        super.receiveCommand(root, commandId, args)
        val reactNativeViewId: Int =
            requireNotNull(args).getInt(0) // The first argument is the id of the target view
        // Command ids arrive as strings. A non-numeric id makes toInt throw, while a null or
        // unknown number matches no branch and is ignored.
        when (commandId?.toInt()) {
            COMMAND_CREATE -> createFragmentAction(root, reactNativeViewId)
            COMMAND_ON_RESUME -> {

                // Each check calls getFragment anew, and fragments of any other type get no
                // refresh.
                if (getFragment() is MemberFragment){
                    (getFragment() as MemberFragment).refreshData()
                }

                if (getFragment() is MineFragment){
                    (getFragment() as MineFragment).refreshData()
                }

                if (getFragment() is HomeFragment){
                    (getFragment() as HomeFragment).refreshData()
                }
            }
            COMMAND_ON_PAUSE -> getFragment().onPause()
        }
    }

    private fun createFragmentAction(root: FrameLayout, reactNativeViewId: Int) {
        // Throws if no view with the React id exists under root. The layout loop is started before
        // the subclass attaches its fragment.
        val parentView = root.findViewById<ViewGroup>(reactNativeViewId)!!
        setupLayout(parentView)
        createFragment(root, reactNativeViewId)
    }
}
