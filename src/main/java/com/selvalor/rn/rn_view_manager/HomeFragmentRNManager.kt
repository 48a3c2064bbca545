/*
 * Hosts one lazily created HomeFragment inside a React Native view named HomeViewManager.
 * createFragment puts the fragment into the container whose id React Native supplies.
 * manuallyLayoutChildren sizes the hosted view to the display plus the status bar height.
 */
package com.selvalor.rn.rn_view_manager

import android.app.Service
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selvalor.base.BaseViewGroupManager
import com.selvalor.fragment.HomeFragment
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.zackratos.ultimatebarx.ultimatebarx.statusBarHeight

class HomeFragmentRNManager(private val reactContext: ReactApplicationContext) :
    BaseViewGroupManager() {

    /**
     * One instance per manager, built on first access and returned by both getFragment and
     * createFragment.
     */
    private val myFragment: HomeFragment by lazy {
        HomeFragment()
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
        // If there is no current activity, or it is not a FragmentActivity, the method returns and
        // no fragment is attached.
        val parentActivity = reactContext?.currentActivity as? FragmentActivity ?: return
        // The container id is also the fragment tag, so a later call for the same id swaps out
        // whatever that container holds.
        parentActivity.supportFragmentManager.beginTransaction()
            .replace(reactNativeViewId, myFragment, reactNativeViewId.toString()).commit()
    }

    override fun manuallyLayoutChildren(view: View) {

        val ac =
            if (reactContext.currentActivity != null) reactContext.currentActivity!! else return

        val wm = ac.getSystemService(Service.WINDOW_SERVICE) as WindowManager

        wm.apply {
            val width = defaultDisplay.width
            // the home page extends under the status bar
            val height = defaultDisplay.height + statusBarHeight
            // Both specs are EXACTLY, so a 1080x2200 display with an 80 px status bar gives a
            // 1080x2280 view placed at 0,0.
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
        private const val REACT_CLASS = "HomeViewManager"
    }
}
