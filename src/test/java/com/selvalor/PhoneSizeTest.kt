package com.selvalor

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.scwang.smart.refresh.header.TwoLevelHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.selvalor.activity.NativeErrorActivity
import com.selvalor.data.CommentSuccessResp
import com.selvalor.data.HomeCheckVersionResp
import com.selvalor.fragment.HomeScreen
import com.selvalor.fragment.MemberFragment
import com.selvalor.fragment.MineFragment
import com.selvalor.fragment.TabHarness
import com.selvalor.fragment.quiet
import com.selvalor.order.OrderTestSupport
import com.selvalor.order.OrderTestSupport.idleUntil
import com.selvalor.order.OrderTestSupport.start
import com.selvalor.rn.rn_view_manager.MemberFragmentRNManager
import com.selvalor.rn.rn_view_manager.MineFragmentRNManager
import com.selvalor.other.location.LocationUtils
import com.selvalor.utils.PrivacyUtils
import com.selvalor.utils.UserInfoUtils
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** Each screen, pop-up and dialog laid out at phone size (1080x2200), through [checkPhoneSize]. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h733dp-xxhdpi")
class PhoneSizeTest {

    @After
    fun close() { TabHarness.closeAll(); home?.close() }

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

    /** A coupon page started for tok-alice, once its list (or image container) holds [count] rows. */
    private fun couponPage(page: String, list: Int, count: Int, vararg extras: Pair<String, String>): Activity {
        OrderTestSupport.setUp()
        val intent = Intent().putExtra("tab", if (list == R.id.benefitListRecyclerView) 1 else 0)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        val a = OrderTestSupport.start(page, intent)
        val rows = { a.findViewById<View>(list).let { if (it is RecyclerView) it.adapter?.itemCount else (it as LinearLayout).childCount } }
        assertTrue(idleUntil { rows() == count })
        return a
    }

    @Test
    fun couponsAndCards() {
        val coupons = couponPage("coupon.CardCouponListActivity", R.id.couponListRecyclerView, 10)
        checkPhoneSize(coupons.window.decorView, "coupons")
        coupons.findViewById<View>(R.id.nestedScrollView).scrollTo(0, 100_000)
        checkPhoneSize(coupons.window.decorView, "coupons-end")
        coupons.findViewById<RecyclerView>(R.id.subTabRecyclerView).findViewHolderForAdapterPosition(3)!!
            .itemView.findViewById<View>(R.id.tabTv).performClick()
        assertTrue(idleUntil { coupons.findViewById<RecyclerView>(R.id.couponListRecyclerView).adapter!!.itemCount == 0 })
        checkPhoneSize(coupons.window.decorView, "coupons-empty")
        checkPhoneSize(couponPage("coupon.CardCouponListActivity", R.id.benefitListRecyclerView, 3).window.decorView, "cards")
    }

    @Test
    fun couponRuleAndUseChoiceDialogs() {
        val row = couponPage("coupon.CardCouponListActivity", R.id.couponListRecyclerView, 10)
            .findViewById<RecyclerView>(R.id.couponListRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.infoIv).performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.contentTv) != null })
        checkPhoneSize(ShadowDialog.getLatestDialog().window!!.decorView, "coupon-rule", exact = false)
        ShadowDialog.getLatestDialog().dismiss()
        row.findViewById<View>(R.id.actionBtn).performClick()
        checkPhoneSize(ShadowDialog.getLatestDialog().window!!.decorView, "coupon-use-choice", exact = false)
    }

    @Test
    fun couponHistoryAndBenefitDetail() {
        checkPhoneSize(couponPage("coupon.CouponHistoryActivity", R.id.couponListRecyclerView, 10).window.decorView, "coupon-history")
        val detail = couponPage("activity.BenefitDetailActivity", R.id.imageContainer, 1, "benefitType" to "ZX1")
        checkPhoneSize(detail.window.decorView, "benefit-detail")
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

    @Test
    fun orderListPayWayDialogAndEmptyList() {
        OrderTestSupport.setUp()
        val activity = start("order.list.OrderListActivity", Intent())
        val list = activity.findViewById<RecyclerView>(R.id.orderListRecyclerView)
        assertTrue(idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        checkPhoneSize(activity.window.decorView, "order-list")
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.orderActiveBtn).performClick()
        assertTrue(idleUntil { activity.supportFragmentManager.findFragmentByTag("select_pay_way_dialog") != null })
        val dialog = activity.supportFragmentManager.findFragmentByTag("select_pay_way_dialog") as DialogFragment
        checkPhoneSize(dialog.requireDialog().window!!.decorView, "order-pay-way", exact = false)
        dialog.dismiss()
        activity.findViewById<View>(R.id.mallView).performClick()
        assertTrue(idleUntil { activity.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE })
        checkPhoneSize(activity.window.decorView, "order-list-empty")
    }

    /** An unpaid order, a store-delivery order on its way (time bar, steps, map), a refunded and a completed one. */
    @Test
    fun orderDetails() {
        OrderTestSupport.setUp()
        for (id in listOf("O20261214001", "O20261214009", "O20261214006", "O20261214008")) {
            val activity = start("order.detail.OrderDetailActivity", Intent().putExtra("orderId", id))
            assertTrue(idleUntil { activity.findViewById<RecyclerView>(R.id.dishListRecyclerView).adapter != null })
            OrderTestSupport.settle()
            checkPhoneSize(activity.window.decorView, "order-detail-$id")
        }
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

    private var home: HomeScreen? = null

    /** The home tab with [token], resumed, its answers landed; the pop-ups start with the location tips. */
    private fun home(token: String?): HomeScreen {
        ShadowChoreographer.setPaused(true)
        return HomeScreen(token).also { home = it; it.command("2"); it.settle(); assertTrue(it.until { it.refresh.state == RefreshState.None }) }
    }

    private val HomeScreen.refresh get() = view<SmartRefreshLayout>(R.id.smartRefreshLayout)

    /** Waits for the home tab's next dialog (one other than [last]) to show. */
    private fun HomeScreen.nextDialog(last: Dialog?): Dialog {
        assertTrue(until { ShadowDialog.getLatestDialog().let { it !== last && it.isShowing } })
        return ShadowDialog.getLatestDialog()
    }

    /** Waits for the home tab's pop-up window kept in [field] to show. */
    private fun HomeScreen.popUp(field: String): PopupWindow {
        assertTrue(until { (field(field) as PopupWindow?)?.isShowing == true })
        return field(field) as PopupWindow
    }

    @Test
    fun homeTab() {
        val h = home("tok-alice")
        assertTrue(h.until { h.text("titleTv") == "小爱" && h.view<View>(R.id.appTipsViewPager).isShown })
        checkPhoneSize(h.activity.window.decorView, "home")
        shadowOf(h.activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        h.command("2")
        h.viewModel.homeSecondDataObserver.value = null // as the failed second-floor request posts it: the page turns black
        checkPhoneSize(h.activity.window.decorView, "home-offline")
    }

    @Test
    fun homeTabLoggedOut() {
        val h = home(null)
        checkPhoneSize(h.activity.window.decorView, "home-logged-out")
        assertFalse(h.view<View>(R.id.levelBtn).isShown)
    }

    @Test
    fun homeSecondFloor() {
        val h = home("tok-alice")
        h.view<TwoLevelHeader>(R.id.header).openTwoLevel(true)
        assertTrue(h.until { h.refresh.state == RefreshState.TwoLevel })
        checkPhoneSize(h.activity.window.decorView, "home-second-floor")
    }

    /** Location tips, version update, operations ad, new-user gift list and comment prompt, one after another. */
    @Test
    fun homePopUps() {
        val h = home("tok-alice")
        val tips = h.nextDialog(null)
        checkPhoneSize(tips.window!!.decorView, "home-location-tips")
        tips.dismiss()
        val version = h.nextDialog(tips)
        checkPhoneSize(version.window!!.decorView, "home-version", exact = false)
        version.dismiss()
        h.popUp("homeAdPop").apply { checkPhoneSize(contentView, "home-ad", exact = false) }.dismiss()
        h.popUp("homeNewGiftPop").apply { checkPhoneSize(contentView, "home-new-gift", exact = false) }.dismiss()
        assertTrue(h.until { h.fragment.childFragmentManager.findFragmentByTag("comment_dialog") != null })
        val prompt = h.fragment.childFragmentManager.findFragmentByTag("comment_dialog") as DialogFragment
        checkPhoneSize(prompt.requireDialog().window!!.decorView, "home-comment", exact = false)
    }

    /** The forced version update (the served answer marked forced before it shows), then bob's picture gift. */
    @Test
    fun homeForcedVersionAndPictureGift() {
        val h = home("tok-bob")
        (h.live("homeCheckVersion") as HomeCheckVersionResp).version_status = 4
        val tips = h.nextDialog(null).apply { dismiss() }
        val version = h.nextDialog(tips)
        checkPhoneSize(version.window!!.decorView, "home-version-forced", exact = false)
        version.dismiss()
        h.popUp("homeAdPop").dismiss()
        checkPhoneSize(h.popUp("homeNewGiftPop").contentView, "home-picture-gift", exact = false)
    }

    /** The comment-success coupons dialog before and after a claim, and the success pop-up of a gift tip's claim. */
    @Test
    fun homeCommentCouponsAndClaimSuccess() {
        val h = home("tok-alice")
        EventBus.getDefault().post(Gson().fromJson("""{"type":"back","data":[{"name":"香辣鸡腿堡兑换券","params":"comment-gift-1","id":"T070"}]}""",
            CommentSuccessResp::class.java))
        h.pauseResume()
        val coupons = h.fragment.childFragmentManager.findFragmentByTag("comment_coupon_dialog") as DialogFragment
        checkPhoneSize(coupons.requireDialog().window!!.decorView, "home-comment-coupons", exact = false)
        coupons.requireView().findViewById<View>(R.id.couponGetTv).performClick()
        assertTrue(h.until { h.live("homeCommentCouponFlag") == true })
        checkPhoneSize(coupons.requireDialog().window!!.decorView, "home-comment-coupons-claimed", exact = false)
        h.call("fetchGift", 20)
        val success = h.popUp("couponSuccessPop").contentView
        checkPhoneSize(success, "coupon-success", exact = false)
        assertEquals("领取成功", success.findViewById<TextView>(R.id.tx).text.toString())
    }

    @Test
    fun homeCityChange() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9042; longitude = 116.4074; time = 1 })
        }
        LocationUtils.setLocationType(2)
        val h = home("tok-alice")
        h.nextDialog(null).dismiss()
        checkPhoneSize(h.popUp("cityChangePop").contentView, "home-city-change", exact = false)
    }
}
