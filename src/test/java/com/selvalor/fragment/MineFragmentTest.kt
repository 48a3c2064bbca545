package com.selvalor.fragment

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selvalor.coupon.CardCouponListActivity
import com.selvalor.order.list.OrderListActivity
import com.selvalor.rn.rn_view_manager.MemberFragmentRNManager
import com.selvalor.rn.rn_view_manager.MineFragmentRNManager
import com.selvalor.repository.MemberRepository
import com.selvalor.utils.UserInfoUtils
import kotlinx.coroutines.runBlocking
import retrofit2.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    @After
    fun close() = TabHarness.closeAll()

    private fun mount(token: String?): Pair<TabHarness, MineFragment> {
        val h = TabHarness(token)
        val manager = MineFragmentRNManager(h.js.context)
        h.mount(manager, 4712)
        return h to manager.getFragment() as MineFragment
    }

    /** The RN events of one kind, as their JSON payloads. */
    private fun TabHarness.events(name: String) = js.events.filter { it.first == name }.map { it.second as String }

    /** The user card: nickname, counts, level badge; its taps open React Native pages. */
    @Test
    fun showsTheUserCard() {
        val (h, fragment) = mount("tok-alice")
        val b = fragment.binding
        assertTrue(h.idleUntil { b.titleTv.text.toString() == "小爱" })
        assertEquals("12", b.couponCountTv.text.toString())
        assertEquals("3", b.cardCountTv.text.toString())
        assertEquals("860", b.pointCountTv.text.toString())
        assertEquals(View.VISIBLE, b.loginView.visibility)
        b.avatarIv.performClick()
        b.settingIv.performClick()
        assertEquals(listOf(MineFragment.MEANS_PATH, MineFragment.SETTING_PATH), h.jumpPaths())
    }

    /** A paid member's expiry; the card tap opens the single paid card. */
    @Test
    fun showsPaidMemberExpiry() {
        val (h, fragment) = mount("tok-dave")
        val b = fragment.binding
        assertTrue(h.idleUntil { b.zxInfoTv.text.isNotEmpty() })
        assertEquals("2027.01.03到期 还剩20天", b.zxInfoTv.text.toString())
        b.zxView.performClick()
        assertEquals(listOf(MineFragment.CARD_BAG_LIST_DETAIL_PATH), h.jumpPaths())
    }

    /** Logged out: the login card, the counts as "*", and the login button. */
    @Test
    fun loggedOutShowsLogin() {
        val (h, fragment) = mount(null)
        val b = fragment.binding
        assertEquals(View.VISIBLE, b.unLoginView.visibility)
        assertEquals(View.GONE, b.welfareView.visibility)
        assertTrue(h.idleUntil { b.couponCountTv.text.toString() == "*" })
        b.loginBtn.performClick()
        assertEquals(listOf(MineFragment.LOGIN_PATH), h.jumpPaths())
    }

    /** Coupons, paid cards (tab=1) and orders open their native screens. */
    @Test
    fun opensCouponCardAndOrderScreens() {
        val (h, fragment) = mount("tok-alice")
        val shadow = shadowOf(h.activity)
        fragment.binding.couponCountView.performClick()
        assertEquals(CardCouponListActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        fragment.binding.cardView.performClick()
        assertEquals(1, shadow.nextStartedActivity.getIntExtra("tab", 0))
        fragment.binding.orderView.performClick()
        assertEquals(OrderListActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
    }

    /** Group card, recommended services, member-centre banner, unread dot. */
    @Test
    fun showsGroupRecommendationsAdAndUnreadDot() {
        val (h, fragment) = mount("tok-alice")
        val b = fragment.binding
        assertTrue(h.idleUntil {
            b.groupTv.text.toString() == "福利群" && b.viewPager.realCount > 0 && b.adViewPager.realCount > 0
        })
        // 9 services: pages of 8 and 1; one member_center_banner ad
        assertEquals(2, b.viewPager.realCount)
        assertEquals(1, b.adViewPager.realCount)
        assertEquals(View.VISIBLE, b.adView.visibility)
        assertTrue(h.idleUntil { b.messageNoticeView.visibility == View.VISIBLE })
        b.groupInfoView.performClick()
        assertTrue(h.events("JumpRNCommonJumpMethod").single().contains("/pages/group"))
        b.messageView.performClick()
        assertEquals(View.GONE, b.messageNoticeView.visibility)
        assertEquals(listOf(MineFragment.MESSAGE_PATH), h.jumpPaths())
    }

    /** Claiming a task's coupon shows the success pop-up and reloads the tasks. */
    @Test
    fun claimsWelfareCoupon() {
        val (h, fragment) = mount("tok-alice")
        val list = fragment.binding.welfareRecyclerView
        assertTrue(h.idleUntil { (list.adapter?.itemCount ?: 0) == 2 })
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(h.idleUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true })
        assertTrue(h.idleUntil { (list.adapter as com.selvalor.adapter.TaskAdapter).data[0].is_have == 1 })
    }

    /** A claim the backend refuses shows its message and no pop-up. */
    @Test
    fun failedClaimShowsMessage() {
        val (h, fragment) = mount("tok-alice")
        val list = fragment.binding.welfareRecyclerView
        assertTrue(h.idleUntil { (list.adapter?.itemCount ?: 0) == 2 })
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // claimed elsewhere meanwhile: the screen still offers it
        runBlocking { MemberRepository().getCoupon(20).await() }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(h.idleUntil { ShadowToast.getTextOfLatestToast() == "已领取" })
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)
    }

    /** Pull to refresh reloads the page and stops the spinner; reload asks for the card again. */
    @Test
    fun pullToRefreshAndReload() {
        val (h, fragment) = mount("tok-alice")
        val b = fragment.binding
        assertTrue(h.idleUntil { b.viewPager.adapter != null })
        val before = h.stub.requestCount()
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        b.swiperRefreshLayout.isRefreshing = true
        (listener.get(b.swiperRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(h.idleUntil { !b.swiperRefreshLayout.isRefreshing && h.stub.requestCount() >= before + 6 })
        b.reLoadView.visibility = View.VISIBLE
        b.reLoadView.performClick()
        assertEquals(View.VISIBLE, b.loadingView.visibility)
        assertTrue(h.idleUntil { h.stub.requestCount() > before + 6 })
    }

    /** Logging out (TokenEvent) refreshes both tabs: login page from the member tab, login card on Mine. */
    @Test
    fun logoutRefreshesBothTabs() {
        val h = TabHarness("tok-alice")
        val member = MemberFragmentRNManager(h.js.context)
        val mine = MineFragmentRNManager(h.js.context)
        h.mount(member, 4711)
        h.mount(mine, 4712)
        val mineFragment = mine.getFragment() as MineFragment
        assertEquals(View.GONE, mineFragment.binding.unLoginView.visibility)
        assertTrue(h.jumpPaths().isEmpty())
        UserInfoUtils.resetUserToken()
        h.idle()
        assertEquals(View.VISIBLE, mineFragment.binding.unLoginView.visibility)
        assertTrue(h.jumpPaths().isNotEmpty())
        assertEquals(setOf(MemberFragment.LOGIN_PATH), h.jumpPaths().toSet())
    }
}
