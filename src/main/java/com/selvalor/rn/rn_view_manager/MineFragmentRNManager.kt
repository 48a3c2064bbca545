/*
 * Hosts one lazily created MineFragment inside a React Native view named MineViewManager. It
 * publishes one command name, MessageNotice, mapped to id 1001, but its receiveCommand only
 * forwards to the base class. createFragment puts the fragment into the container id that React
 * Native supplies. manuallyLayoutChildren sizes the hosted view to exactly the display.
 */
package com.selvalor.rn.rn_view_manager

import android.app.Service
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selvalor.base.BaseViewGroupManager
import com.selvalor.fragment.MineFragment
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray

class MineFragmentRNManager(private val reactContext: ReactApplicationContext) : BaseViewGroupManager() {
    private val myFragment: MineFragment by lazy {
        MineFragment()
    }

    override fun getFragment(): Fragment {
        return myFragment
    }

    override fun getCommandMaps(): Map<String, Int> {
        return mapOf("MessageNotice" to MESSAGE_NOTICE)
    }

    override fun receiveCommand(root: FrameLayout, commandId: String?, args: ReadableArray?) {
        super.receiveCommand(root, commandId, args)
    }

    override fun createFragment(root: FrameLayout, reactNativeViewId: Int) {
        // A null activity skips the transaction through the safe calls. An activity that is not a
        // FragmentActivity makes the cast throw.
        val activity = reactContext.currentActivity as FragmentActivity?
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(reactNativeViewId, myFragment, reactNativeViewId.toString())
            ?.commit()
    }

    override fun manuallyLayoutChildren(view: View) {

        // With no activity there is no window manager to read the display from, so layout is
        // skipped.
        val ac =
            if (reactContext.currentActivity != null) reactContext.currentActivity!! else return

        val wm = ac.getSystemService(Service.WINDOW_SERVICE) as WindowManager

        wm.apply {
            val width = defaultDisplay.width
            val height = defaultDisplay.height
            // EXACTLY specs pin the view to the display size, for example 1080x2200, laid out from
            // 0,0.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, width, height)
        }
    }

    override fun getName(): String {
        return REACT_CLASS
    }


    companion object {
        private const val REACT_CLASS = "MineViewManager"
        private const val MESSAGE_NOTICE = 1001
    }


}
