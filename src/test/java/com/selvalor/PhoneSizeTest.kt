package com.selvalor

import androidx.fragment.app.DialogFragment
import com.selvalor.fragment.MemberFragment
import com.selvalor.fragment.MineFragment
import com.selvalor.fragment.TabHarness
import com.selvalor.fragment.quiet
import com.selvalor.rn.rn_view_manager.MemberFragmentRNManager
import com.selvalor.rn.rn_view_manager.MineFragmentRNManager
import com.selvalor.utils.UserInfoUtils
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Each screen, pop-up and dialog laid out at phone size (1080x2200), through [checkPhoneSize]. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h733dp-xxhdpi")
class PhoneSizeTest {

    @After
    fun close() = TabHarness.closeAll()

    /** The Mine tab for [token], its answers landed. */
    private fun mine(token: String?): Pair<TabHarness, MineFragment> {
        val h = TabHarness(token)
        val manager = MineFragmentRNManager(h.js.context)
        h.mount(manager, 4712)
        h.stub.quiet(h::idleUntil)
        return h to manager.getFragment() as MineFragment
    }

    @Test
    fun mineTab() {
        val (h, fragment) = mine("tok-alice")
        h.idleUntil { fragment.binding.titleTv.text.isNotEmpty() }
        checkPhoneSize(h.activity.window.decorView, "mine")
    }

    @Test
    fun mineTabLoggedOut() {
        val (h, fragment) = mine(null)
        h.idleUntil { fragment.binding.couponCountTv.text.toString() == "*" }
        h.stub.quiet(h::idleUntil)
        checkPhoneSize(h.activity.window.decorView, "mine_logged_out")
    }

    /** After a logout no part of the member's header (nickname, group, unread dot) is left on screen. */
    @Test
    fun mineTabAfterLogout() {
        val (h, fragment) = mine("tok-alice")
        val b = fragment.binding
        h.idleUntil { b.titleTv.text.isNotEmpty() && b.messageNoticeView.isShown }
        UserInfoUtils.resetUserToken()
        h.stub.quiet(h::idleUntil)
        assertFalse(b.titleTv.isShown || b.groupTv.isShown || b.messageNoticeView.isShown)
        checkPhoneSize(h.activity.window.decorView, "mine_after_logout")
    }

    @Test
    fun memberTabAndSwitchCardDialog() {
        val h = TabHarness("tok-alice")
        val manager = MemberFragmentRNManager(h.js.context)
        h.mount(manager)
        val fragment = manager.getFragment() as MemberFragment
        h.idleUntil { fragment.binding.cardNoTv.text.isNotEmpty() }
        h.stub.quiet(h::idleUntil)
        checkPhoneSize(h.activity.window.decorView, "member")

        fragment.binding.switchView.performClick()
        fragment.childFragmentManager.executePendingTransactions()
        val dialog = fragment.childFragmentManager.findFragmentByTag("select_card_dialog") as DialogFragment
        checkPhoneSize(dialog.dialog!!.window!!.decorView, "member_select_card", exact = false)
    }
}
