package com.selvalor

import com.selvalor.activity.NativeErrorActivity
import com.selvalor.fragment.MineFragment
import com.selvalor.fragment.TabHarness
import com.selvalor.fragment.quiet
import com.selvalor.rn.rn_view_manager.MineFragmentRNManager
import com.selvalor.utils.PrivacyUtils
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Each screen, pop-up and dialog laid out at phone size (1080x2200), through [checkPhoneSize]. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h733dp-xxhdpi")
class PhoneSizeTest {

    @After
    fun close() = TabHarness.closeAll()

    @Test
    fun mineTab() {
        val h = TabHarness("tok-alice")
        val manager = MineFragmentRNManager(h.js.context)
        h.mount(manager, 4712)
        val b = (manager.getFragment() as MineFragment).binding
        h.idleUntil { b.titleTv.text.isNotEmpty() }
        h.stub.quiet(h::idleUntil)
        checkPhoneSize(h.activity.window.decorView, "mine")
    }

    @Test
    fun privacyDialog() {
        val h = TabHarness("tok-alice")
        setAsyncStorage(PrivacyUtils.IS_LOOK, "true")
        h.mountMineByName().binding.settingIv.performClick()
        checkPhoneSize(ShadowDialog.getLatestDialog().window!!.decorView, "privacy-dialog", exact = false)
    }

    @Test
    fun nativeErrorScreen() =
        checkPhoneSize(Robolectric.buildActivity(NativeErrorActivity::class.java).setup().get().window.decorView, "native-error")
}
