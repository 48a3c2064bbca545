/*
 * Hosts one lazily created MemberFragment inside a React Native view named MemberViewManager,
 * which has no commands of its own. createFragment places the fragment in the container whose id
 * React Native supplies. manuallyLayoutChildren forces the hosted view to exactly the display
 * size.
 */
package com.selvalor.rn.rn_view_manager

import android.app.Service
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selvalor.base.BaseViewGroupManager
import com.selvalor.fragment.MemberFragment
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray

class MemberFragmentRNManager(private val reactContext: ReactApplicationContext) :
    BaseViewGroupManager() {
    /**
     * Built on first access and reused for every createFragment call on this manager.
     */
    private val myFragment: MemberFragment by lazy {
        MemberFragment()
    }

    override fun getFragment(): Fragment {
        return myFragment
    }

    override fun getCommandMaps(): Map<String, Int> {
        return mapOf()
    }

    override fun receiveCommand(root: FrameLayout, commandId: String?, args: ReadableArray?) {
        super.receiveCommand(root, commandId, args)
    }

    override fun createFragment(root: FrameLayout, reactNativeViewId: Int) {
        // The nullable cast lets a missing activity skip the transaction through the safe calls. A
        // current activity that is not a FragmentActivity makes the cast throw.
        val parentActivity = reactContext?.currentActivity as FragmentActivity?
        parentActivity?.supportFragmentManager?.beginTransaction()
            ?.replace(reactNativeViewId, myFragment, reactNativeViewId.toString())
            ?.commit()
    }

    private var propWidth: Int? = null
    private var propHeight: Int? = null

    override fun manuallyLayoutChildren(view: View) {
        // Returns without measuring when no activity is attached.
        val ac =
            if (reactContext.currentActivity != null) reactContext.currentActivity!! else return

        val wm = ac.getSystemService(Service.WINDOW_SERVICE) as WindowManager

        wm.apply {
            val width = defaultDisplay.width
            // Unlike the home view, the height leaves out the status bar, so a 1080x2200 display
            // gives a 1080x2200 view.
            val height = defaultDisplay.height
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
        private const val REACT_CLASS = "MemberViewManager"
    }
}
