package com.selvalor.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import com.selvalor.data.NearByStoreInfo
import com.selvalor.other.location.LocationUtils
import com.selvalor.utils.SpUtils
import org.junit.After
import org.robolectric.RuntimeEnvironment
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.PopupWindow
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.header.TwoLevelHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnMultiListener
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener
import com.selvalor.R
import com.selvalor.activity.CommonWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private lateinit var home: HomeScreen

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @After
    fun close() = home.close()

    /** The pop-up keys the view model gives the screen, in order. */
    private fun popKeys(): List<String> {
        val keys = mutableListOf<String>()
        home.viewModel.homeCurrentPopKey.observeForever { keys.add(it) }
        return keys
    }

    /** onResume, then the location tips and the version update are dismissed; returns the ad pop-up that follows. */
    private fun throughToTheAdPopUp(keys: List<String>): PopupWindow {
        home.command("2")
        assertTrue(home.until { keys.size == 1 })
        home.settle()
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(keys.toString(), home.until { keys.size == 2 && ShadowDialog.getLatestDialog().isShowing })
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(home.until { keys.size == 3 && (home.field("homeAdPop") as PopupWindow?)?.isShowing == true })
        return home.field("homeAdPop") as PopupWindow
    }

    /** Logged in, onResume loads the member header, the nearby store, then the page. */
    @Test
    fun loggedInHeaderStoreAndPageData() {
        home = HomeScreen("tok-alice")
        home.command("2")
        assertTrue(home.until { home.text("titleTv") == "小爱" })
        assertEquals(View.VISIBLE, home.view<View>(R.id.loginView).visibility)
        assertEquals("860", home.text("pointCountTv"))
        assertEquals("12", home.text("cardCountTv"))
        assertTrue(home.until { (home.view<RecyclerView>(R.id.bottomAdRecyclerView).adapter?.itemCount ?: 0) > 0 })
        assertTrue(home.until { home.view<RecyclerView>(R.id.topAdRecyclerView).adapter?.itemCount == 2 })
        assertTrue(home.until { home.view<Banner<*, *>>(R.id.adViewPager).realCount > 0 && home.live("homeAppTipsObserver") != null })
        assertEquals(View.VISIBLE, home.view<View>(R.id.appTipsViewPager).visibility)
        assertEquals("https://img.example/ad/home_bg.png", home.live("homeTopBg"))
    }

    /** Logged out: the login row, and its tap asks React Native for the login page. */
    @Test
    fun loggedOutShowsLoginAndJumpsToIt() {
        home = HomeScreen(null)
        home.command("2")
        assertTrue(home.until { home.live("homeNearByStoreInfo") != null })
        assertEquals(View.VISIBLE, home.view<View>(R.id.unLoginView).visibility)
        assertEquals(View.GONE, home.view<View>(R.id.loginView).visibility)
        home.view<View>(R.id.loginBtn).performClick()
        assertTrue(home.events.any { it.first == "JumpRNPagePath" && "/pages/verifyLogin" in it.second.toString() })
    }

    /**
     * The pop-ups come one at a time by priority: location tips, version update, operations ad
     * (its dismissal submits it), new-user gift, comment prompt (without the location permission no city
     * change is asked).
     */
    @Test
    fun popUpsShowOneAtATimeByPriority() {
        home = HomeScreen("tok-alice")
        val keys = popKeys()
        val ad = throughToTheAdPopUp(keys)
        home.settle()
        val submitted = home.stub.requestCount()
        ad.dismiss()
        assertTrue(home.until { keys.size == 4 && home.stub.requestCount() == submitted + 1 })
        val gift = (home.field("homeNewGiftPop") as PopupWindow).contentView
        assertEquals(1, gift.findViewById<RecyclerView>(R.id.couponRecyclerView).adapter!!.itemCount)
        gift.findViewById<View>(R.id.jumpTv).performClick()
        assertTrue(home.events.any { it.first == "JumpRNPagePath" && "/pages/couponBag" in it.second.toString() })
        assertTrue(home.until { keys.size == 5 })
        assertEquals(listOf("home_pop_location_tips", "home_pop_check_version", "home_pop_ad", "home_pop_new_gift",
            "home_pop_comment"), keys)
        commentPromptWebPageAndCouponClaim(home)
    }

    /** Second layout: a type-2 gift shows its picture without a gift list; its link opens the coupon bag. */
    @Test
    fun pictureGiftPopUp() {
        home = HomeScreen("tok-bob")
        val keys = popKeys()
        throughToTheAdPopUp(keys).dismiss()
        assertTrue(home.until { keys.lastOrNull() == "home_pop_new_gift" })
        val gift = (home.field("homeNewGiftPop") as PopupWindow).contentView
        assertEquals(null, gift.findViewById<View>(R.id.couponRecyclerView))
        gift.findViewById<View>(R.id.jumpTv).performClick()
        assertTrue(home.events.any { it.first == "JumpRNPagePath" && "/pages/couponBag" in it.second.toString() })
    }

    /** City change: located in Beijing while Shanghai is the city in use, the prompt follows the version pop-up. */
    private fun cityChangePrompt(): View {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9042; longitude = 116.4074; time = 1 })
        LocationUtils.setLocationType(2)
        home = HomeScreen("tok-alice")
        val keys = popKeys()
        home.command("2")
        assertTrue(home.until { keys.size == 1 })
        home.settle()
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(home.until { keys.size == 2 && (home.field("cityChangePop") as PopupWindow?)?.isShowing == true })
        assertEquals(listOf("home_pop_check_version", "home_pop_change_location"), keys)
        val pop = (home.field("cityChangePop") as PopupWindow).contentView
        assertTrue(pop.findViewById<TextView>(R.id.tx).text.contains("[北京市]"))
        // Until the user accepts it, the located city is not the city in use.
        assertEquals("310100", LocationUtils.getCurrentLocation()?.cityCode)
        return pop
    }

    /** Switching tells React Native, makes Beijing the city in use and loads its nearby store. */
    @Test
    fun cityChangePromptSwitchesCity() {
        cityChangePrompt().findViewById<View>(R.id.checkBtn).performClick()
        assertTrue(home.events.any { it.first == "JumpRNCommonJumpMethod" && "setLocationType" in it.second.toString() })
        assertEquals("北京市", home.text("locationTv"))
        assertEquals("110100", LocationUtils.getCurrentLocation()?.cityCode)
        assertTrue(home.until { (home.live("homeNearByStoreInfo") as NearByStoreInfo).store_code == "110321" })
    }

    /** Declining records Shanghai then Beijing, and Shanghai stays the city of the row and the nearby store. */
    @Test
    fun cityChangeDeclinedKeepsTheCityInUse() {
        cityChangePrompt().findViewById<View>(R.id.closeBtn).performClick()
        val ignored = com.google.gson.JsonParser.parseString(SpUtils.getString("ignore_location_change")).asJsonObject
        assertEquals(listOf("310100", "110100"), listOf("location1", "location2").map { ignored[it].asJsonObject["cityCode"].asString })
        home.viewModel.homeNearByStoreInfo.value = null
        home.command("2")
        assertEquals("上海市", home.text("locationTv"))
        assertTrue(home.until { home.live("homeNearByStoreInfo") != null })
        assertEquals("824888", (home.live("homeNearByStoreInfo") as NearByStoreInfo).store_code)
    }

    /** Comment prompt → comment web page → comment success event → coupons dialog → claim. */
    private fun commentPromptWebPageAndCouponClaim(home: HomeScreen) {
        assertTrue(home.until { home.fragment.childFragmentManager.findFragmentByTag("comment_dialog") != null })
        val prompt = home.fragment.childFragmentManager.findFragmentByTag("comment_dialog") as DialogFragment
        prompt.requireView().findViewById<View>(R.id.confirmBtn).performClick()
        val intent = shadowOf(home.activity).nextStartedActivity
        assertTrue(intent.getStringExtra("url")!!.startsWith("https://h5.example/comment?Authorization-Token=tok-alice"))
        val web = Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get()
        (shadowOf(web.findViewById<WebView>(R.id.webView)).getJavascriptInterface("Android") as CommonWebViewActivity.WebAppInterface).postMessage(
            """{"type":"back","data":[{"name":"香辣鸡腿堡兑换券","params":"comment-gift-1","id":"T070"}]}""")
        assertTrue(web.isFinishing)
        home.pauseResume()
        val success = home.fragment.childFragmentManager.findFragmentByTag("comment_coupon_dialog") as DialogFragment
        val list = success.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
        assertTrue(home.until { home.live("homeCommentCouponFlag") == true })
    }

    /** Offline and a failed request: a reload clears the tips and onResume shows the offline banner. */
    @Test
    fun offlineBannerAndFailedRequestClearsTips() {
        home = HomeScreen("tok-alice")
        home.command("2")
        assertTrue(home.until { home.view<View>(R.id.appTipsViewPager).visibility == View.VISIBLE && home.text("titleTv") == "小爱" })
        home.settle()
        val cm = home.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        home.call("getHomeTips")
        assertTrue(home.until { home.view<View>(R.id.appTipsViewPager).visibility == View.GONE })
        home.command("2")
        assertEquals(View.VISIBLE, home.view<View>(R.id.netErrorView).visibility)
        assertEquals("-", home.text("titleTv"))
    }

    /** The network lost while the page is open shows the offline banner at once (the connectivity broadcast). */
    @Test
    fun networkLossWhileOpenShowsTheOfflineBanner() {
        home = HomeScreen("tok-alice")
        home.command("2")
        home.settle()
        val cm = home.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        home.activity.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        home.idle()
        assertEquals(View.VISIBLE, home.view<View>(R.id.netErrorView).visibility)
    }

    /**
     * The ceiling bar binds when scrolled and jumps, the second floor opens and hides the tab bar, a
     * coupon tip opens the coupon bag, pulling to refresh reloads the nearby store.
     */
    @Test
    fun ceilingSecondFloorTipAndPullToRefresh() {
        home = HomeScreen("tok-alice")
        home.command("2")
        assertTrue(home.until { home.live("homeCeiLingDataObserver") != null && home.live("homeSecondDataObserver") != null })
        val scroll = home.view<NestedScrollView>(R.id.contentView)
        (home.field(NestedScrollView::class.java, scroll, "mOnScrollChangeListener") as NestedScrollView.OnScrollChangeListener)
            .onScrollChange(scroll, 0, 500, 0, 0)
        assertEquals("会员", home.text("ceiLingTv2"))
        home.view<View>(R.id.ceiLingLeftView).performClick()
        assertTrue(home.events.any { it.first == "JumpRNCommonJumpMethod" && "/subs/store/pages/index" in it.second.toString() })

        assertEquals(View.VISIBLE, home.view<View>(R.id.banner).visibility)
        home.view<TwoLevelHeader>(R.id.header).openTwoLevel(true)
        assertTrue(home.events.contains("HideTabBar" to true))

        val tips = home.view<Banner<*, *>>(R.id.appTipsViewPager).adapter
        @Suppress("UNCHECKED_CAST")
        (home.field(BannerAdapter::class.java, tips, "mOnBannerListener") as OnBannerListener<Any>)
            .OnBannerClick((home.live("homeAppTipsObserver") as List<*>).first { "type=6" in it.toString() }!!, 0)
        assertTrue(home.events.any { it.first == "JumpRNPagePath" && "/pages/couponBag" in it.second.toString() })

        val before = home.stub.requestCount()
        val refresh = home.view<SmartRefreshLayout>(R.id.smartRefreshLayout)
        (home.field(SmartRefreshLayout::class.java, refresh, "mOnMultiListener") as OnMultiListener).onRefresh(refresh)
        assertTrue(home.until { home.stub.requestCount() > before })
    }

    /** A gift tip claims the gift and shows the success pop-up; a card tip buys the card and opens the order confirm page. */
    @Test
    fun tipsClaimGiftAndBuyMemberCard() {
        home = HomeScreen("tok-alice")
        home.command("2")
        assertTrue(home.until { home.live("homeAppTipsObserver") != null && home.live("homeNearByStoreInfo") != null })
        val tips = home.view<Banner<*, *>>(R.id.appTipsViewPager).adapter
        @Suppress("UNCHECKED_CAST")
        val click = home.field(BannerAdapter::class.java, tips, "mOnBannerListener") as OnBannerListener<Any>
        fun tip(type: Int) = (home.live("homeAppTipsObserver") as List<*>).first { "type=$type," in it.toString() }!!
        click.OnBannerClick(tip(2), 0)
        assertTrue(home.until { (home.field("couponSuccessPop") as PopupWindow?)?.isShowing == true })
        click.OnBannerClick(tip(4), 1)
        assertTrue(home.until { home.events.any { it.first == "JumpRNPagePath" && "/subs/order/pages/confirm" in it.second.toString() } })
    }
}
