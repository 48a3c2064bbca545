package com.selvalor.fragment

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.selvalor.R
import com.selvalor.rn.rn_view_manager.MemberFragmentRNManager
import com.selvalor.setAsyncStorage
import com.selvalor.utils.SpUtils
import com.selvalor.utils.codeFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MemberFragmentTest {

    @After
    fun close() = TabHarness.closeAll()

    private fun mount(token: String?): Pair<TabHarness, MemberFragment> {
        val h = TabHarness(token)
        val manager = MemberFragmentRNManager(h.js.context)
        h.mount(manager)
        return h to manager.getFragment() as MemberFragment
    }

    /** The saved (first) card's number, title and counts; the stand-in's code can't be decrypted (empty key). */
    @Test
    fun showsTheSelectedCardsMemberCode() {
        val (h, fragment) = mount("tok-alice")
        val b = fragment.binding
        assertTrue(h.idleUntil { b.cardNoTv.text.isNotEmpty() })
        assertEquals("6200100010001".codeFormat(), b.cardNoTv.text.toString())
        assertEquals("集享卡", b.cardTitleTv.text.toString())
        assertEquals("12 张", b.couponTv.text.toString())
        assertEquals(View.VISIBLE, b.switchView.visibility)
        assertEquals(View.VISIBLE, b.qrCodeFailView.visibility)
    }

    /** After alice's 集享卡, dave's member tab titles his own 跃享卡, not the card shown before. */
    @Test
    fun nextMemberGetsItsOwnCardTitle() {
        SpUtils.saveValue("select_card_index", 0) // SpUtils keeps its preferences from the tests before
        val (h, fragment) = mount("tok-alice")
        val b = fragment.binding
        assertTrue(h.idleUntil { b.cardTitleTv.text.toString() == "集享卡" })
        setAsyncStorage("TOKEN", "\"tok-dave\"")
        fragment.refreshData()
        // Dave's one card hides the switch button, after his card and title have been posted.
        assertTrue(h.idleUntil { b.switchView.visibility == View.GONE })
        assertEquals("跃享卡", b.cardTitleTv.text.toString())
    }

    /** No token, so onResume asks React Native for the login page. */
    @Test
    fun loggedOutOpensLogin() {
        val (h, _) = mount(null)
        assertEquals(listOf(MemberFragment.LOGIN_PATH), h.jumpPaths())
    }

    /** A token the backend doesn't know fails the card list: the fail view shows. */
    @Test
    fun failedCardListShowsFailView() {
        val (h, fragment) = mount("tok-unknown")
        assertTrue(h.idleUntil { fragment.binding.qrCodeView.visibility == View.GONE })
        assertEquals(View.VISIBLE, fragment.binding.failTv.visibility)
    }

    /** An expired login (40107) clears the token once, so React Native is asked for the login page once. */
    @Test
    fun expiredLoginAsksForTheLoginPageOnce() {
        val (h, _) = mount("tok-unknown")
        assertTrue(h.idleUntil { h.jumpPaths().isNotEmpty() })
        h.stub.quiet(h::idleUntil)
        assertEquals(listOf(MemberFragment.LOGIN_PATH), h.jumpPaths())
    }

    /** A member with no cards gets the fail view, with no card to select. */
    @Test
    fun noCardsShowsFailView() {
        val (h, fragment) = mount("tok-carol")
        assertTrue(h.idleUntil { fragment.binding.qrCodeView.visibility == View.GONE })
        assertEquals(View.GONE, fragment.binding.switchView.visibility)
    }

    /** The dialog switches to the second card; the choice is saved and kept on the next refresh. */
    @Test
    fun switchesCardThroughDialog() {
        val (h, fragment) = mount("tok-alice")
        val b = fragment.binding
        assertTrue(h.idleUntil { b.cardNoTv.text.isNotEmpty() })
        b.switchView.performClick()
        fragment.childFragmentManager.executePendingTransactions()
        val dialog = fragment.childFragmentManager.findFragmentByTag("select_card_dialog") as DialogFragment
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(h.idleUntil { b.cardNoTv.text.toString() == "6200100010002".codeFormat() })
        assertEquals("跃享卡", b.cardTitleTv.text.toString())
        assertEquals(1, SpUtils.getInt("select_card_index"))

        b.cardTitleTv.text = ""
        fragment.refreshData()
        assertTrue(h.idleUntil { b.cardTitleTv.text.toString() == "跃享卡" })
    }

    /** The coupon and points shortcuts open their React Native pages; pay asks for an app that isn't installed. */
    @Test
    fun shortcutsOpenTheirPages() {
        val (h, fragment) = mount("tok-alice")
        fragment.binding.couponView.performClick()
        fragment.binding.pointsView.performClick()
        assertEquals(listOf("/pages/couponBag", "/pages/myPoints"), h.jumpPaths())
        fragment.binding.aliPayView.performClick()
        assertEquals("您的手机尚未安装支付宝应用程序", ShadowToast.getTextOfLatestToast())
    }
}
