package com.selvalor

import android.Manifest
import android.app.Dialog
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.scwang.smart.refresh.header.TwoLevelHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.selvalor.data.CommentSuccessResp
import com.selvalor.data.HomeCheckVersionResp
import com.selvalor.fragment.HomeScreen
import com.selvalor.fragment.MineFragment
import com.selvalor.fragment.TabHarness
import com.selvalor.fragment.quiet
import com.selvalor.rn.rn_view_manager.MineFragmentRNManager
import com.selvalor.other.location.LocationUtils
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
