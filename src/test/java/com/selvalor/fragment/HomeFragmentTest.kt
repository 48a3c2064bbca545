package com.selvalor.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /** D1-D4, D6, D8, D9: logged in, onResume loads the member header, the nearby store, then the page. */
    @Test
    fun loggedInHeaderStoreAndPageData() {
        val home = HomeScreen("tok-alice")
        home.command("2")
        assertTrue(home.until { home.text("titleTv") == "小爱" })
        assertEquals(View.VISIBLE, home.view<View>(R.id.loginView).visibility)
        assertEquals("860", home.text("pointCountTv"))
        assertEquals("12", home.text("cardCountTv"))
        assertTrue(home.until { (home.view<RecyclerView>(R.id.bottomAdRecyclerView).adapter?.itemCount ?: 0) > 0 })
        assertTrue(home.until { home.view<RecyclerView>(R.id.topAdRecyclerView).adapter?.itemCount == 2 })
        assertTrue(home.until { home.live("homeAd2DataObserver") != null && home.live("homeAppTipsObserver") != null })
        assertEquals(View.VISIBLE, home.view<View>(R.id.appTipsViewPager).visibility)
    }

    /** D1 logged out: the login row, and its tap asks React Native for the login page. */
    @Test
    fun loggedOutShowsLoginAndJumpsToIt() {
        val home = HomeScreen(null)
        home.command("2")
        assertTrue(home.until { home.live("homeNearByStoreInfo") != null })
        assertEquals(View.VISIBLE, home.view<View>(R.id.unLoginView).visibility)
        assertEquals(View.GONE, home.view<View>(R.id.loginView).visibility)
        home.view<View>(R.id.loginBtn).performClick()
        assertTrue(home.events.any { it.first == "JumpRNPagePath" && "/pages/verifyLogin" in it.second.toString() })
    }

    /**
     * D10: the pop-ups come one at a time by priority (location tips, version update, operations ad; the
     * unchanged city adds none).
     */
    @Test
    fun popUpsShowOneAtATimeByPriority() {
        val home = HomeScreen("tok-alice")
        val keys = mutableListOf<String>()
        @Suppress("UNCHECKED_CAST")
        (home.viewModel.javaClass.getMethod("getHomeCurrentPopKey").invoke(home.viewModel) as LiveData<String>)
            .observeForever { keys.add(it) }
        home.command("2")
        assertTrue(home.until { keys.size == 1 })
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(keys.toString(), home.until { keys.size == 2 && ShadowDialog.getLatestDialog().isShowing })
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(home.until { keys.size == 3 && (home.field("homeAdPop") as PopupWindow?)?.isShowing == true })
        assertEquals(listOf("home_pop_location_tips", "home_pop_check_version", "home_pop_ad"), keys)
    }

    /** D14 and a failed request: offline, a reload clears the tips and onResume shows the offline banner. */
    @Test
    fun offlineBannerAndFailedRequestClearsTips() {
        val home = HomeScreen("tok-alice")
        home.command("2")
        assertTrue(home.until { home.view<View>(R.id.appTipsViewPager).visibility == View.VISIBLE && home.text("titleTv") == "小爱" })
        // Lets the answers of the first resume land before going offline.
        var seen = -1
        var still = 0
        assertTrue(home.until { val n = home.stub.requestCount(); still = if (n == seen) still + 1 else 0; seen = n; still == 5 })
        val cm = home.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        home.call("getHomeTips")
        assertTrue(home.until { home.view<View>(R.id.appTipsViewPager).visibility == View.GONE })
        home.command("2")
        assertEquals(View.VISIBLE, home.view<View>(R.id.netErrorView).visibility)
        assertEquals("-", home.text("titleTv"))
    }

    /**
     * D5, D7, D9, pull to refresh: the ceiling bar binds when scrolled and jumps, the second floor opens
     * and hides the tab bar, a coupon tip opens the coupon bag, pulling reloads the nearby store.
     */
    @Test
    fun ceilingSecondFloorTipAndPullToRefresh() {
        val home = HomeScreen("tok-alice")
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

    /** D9a, D9b: a gift tip claims the gift and shows the success pop-up; a card tip buys the card and opens the order confirm page. */
    @Test
    fun tipsClaimGiftAndBuyMemberCard() {
        val home = HomeScreen("tok-alice")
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
