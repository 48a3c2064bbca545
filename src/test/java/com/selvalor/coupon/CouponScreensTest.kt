package com.selvalor.coupon

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.ReactPackage
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.selvalor.R
import com.selvalor.RecordingJs
import com.selvalor.setAsyncStorage
import com.selvalor.stub.backend.BackendStub
import com.selvalor.useBackendStub
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Coupons and cards, coupon history and benefit detail, started as the app starts them (with the
 * intent extras the pages read), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CouponScreensTest {
    private val js = RecordingJs()
    private val stub = BackendStub.shared()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        useBackendStub()
        (app.javaClass.getField("customPackage").get(null) as ReactPackage).createNativeModules(js.context)
        Class.forName("com.selvalor.MainActivity").getField("shareActivity").set(null, start("MainActivity", build = false))
        setAsyncStorage("TOKEN", "\"tok-alice\"")
    }

    private fun start(page: String, vararg extras: Pair<String, Any>, build: Boolean = true): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("com.selvalor.$page") as Class<Activity>
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
        return Robolectric.buildActivity(type, intent).run { if (build) setup().get() else get() }
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun <V : View> Activity.v(id: Int): V = findViewById(id)
    private fun Activity.items(id: Int) = v<RecyclerView>(id).adapter?.itemCount ?: 0
    private fun Activity.text(id: Int) = v<TextView>(id).text.toString()
    private fun Activity.click(id: Int) = v<View>(id).performClick()

    private fun RecyclerView.row(i: Int): View {
        scrollToPosition(i)
        idleUntil { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** What the layout does at the end of a pull: calls the page's load-more or refresh listener. */
    private fun Activity.pull(listener: String) {
        val layout = v<SmartRefreshLayout>(R.id.couponSmartRefreshLayout)
        val field = SmartRefreshLayout::class.java.getDeclaredField(listener).apply { isAccessible = true }
        (field.get(layout) as? OnLoadMoreListener)?.onLoadMore(layout) ?: (field.get(layout) as OnRefreshListener).onRefresh(layout)
    }

    private fun lastEvent(): Pair<Any?, JSONObject> = js.events.last().let { it.first to JSONObject(it.second as String) }

    @Test
    fun couponSubTabsAndListPageToTheEnd() {
        val a = start("coupon.CardCouponListActivity", "tab" to 0)
        idleUntil { a.items(R.id.couponListRecyclerView) == 10 }
        assertEquals("优惠券（12）", a.text(R.id.couponSubTabTv))
        val tabs = a.v<RecyclerView>(R.id.subTabRecyclerView)
        assertEquals(listOf("全部(12)", "代金券(7)", "兑换券(5)"),
            (0..2).map { tabs.row(it).findViewById<TextView>(R.id.tabTv).text.toString() })
        val tags = a.v<RecyclerView>(R.id.couponListRecyclerView).row(0).findViewById<RecyclerView>(R.id.tagRecyclerView)
        assertEquals(2, tags.adapter!!.itemCount)

        a.pull("mLoadMoreListener")
        idleUntil { a.items(R.id.couponListRecyclerView) == 12 }
        // The last page turns load-more off; at the bottom the "all loaded" toast shows.
        assertFalse(a.v<SmartRefreshLayout>(R.id.couponSmartRefreshLayout).autoLoadMore())
        a.v<View>(R.id.nestedScrollView).scrollTo(0, 100_000)
        assertEquals("已全部载入", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_content).text.toString())

        tabs.row(2).findViewById<View>(R.id.tabTv).performClick()
        idleUntil { a.items(R.id.couponListRecyclerView) == 5 }
    }

    @Test
    fun anEmptySubTabShowsTheEmptyState() {
        val a = start("coupon.CardCouponListActivity", "tab" to 0)
        idleUntil { a.items(R.id.couponListRecyclerView) == 10 }
        val tab = a.v<RecyclerView>(R.id.subTabRecyclerView).row(3).findViewById<TextView>(R.id.tabTv)
        assertEquals("折扣券(0)", tab.text.toString())
        tab.performClick()
        idleUntil { a.items(R.id.couponListRecyclerView) == 0 }
        assertEquals(View.VISIBLE, a.v<View>(R.id.emptyView).visibility)
    }

    @Test
    fun ruleDialogHistoryButtonAndUseOpensTheStorePage() {
        val a = start("coupon.CardCouponListActivity", "tab" to 0)
        idleUntil { a.items(R.id.couponListRecyclerView) == 10 }
        val row = a.v<RecyclerView>(R.id.couponListRecyclerView).row(0)
        row.findViewById<View>(R.id.infoIv).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.contentTv) != null }
        assertEquals("满30元可用，每单限用一张。", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.contentTv).text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmBtn).performClick()

        a.click(R.id.historyView)
        assertEquals("com.selvalor.coupon.CouponHistoryActivity", shadowOf(a).nextStartedActivity.component!!.className)

        row.findViewById<View>(R.id.actionBtn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.takeInView).performClick()
        assertTrue(a.isFinishing)
        val (name, payload) = lastEvent()
        assertEquals("JumpRNPagePath", name)
        assertEquals("/subs/store/pages/index", payload.getString("path"))
        assertEquals("ts", payload.getJSONObject("params").getString("type"))
        assertEquals("T001", payload.getJSONObject("params").getString("ticketId"))
    }

    @Test
    fun cardsTabUseAndDetail() {
        val a = start("coupon.CardCouponListActivity", "tab" to 1)
        idleUntil { a.items(R.id.benefitListRecyclerView) == 3 }
        assertEquals("付费卡（3）", a.text(R.id.cardSubTabTv))
        assertEquals(View.GONE, a.v<View>(R.id.emptyView).visibility)

        val list = a.v<RecyclerView>(R.id.benefitListRecyclerView)
        list.row(0).findViewById<View>(R.id.benefitBtnView).performClick()
        assertEquals("ZX1", shadowOf(a).nextStartedActivity.getStringExtra("benefitType"))
        list.row(1).findViewById<View>(R.id.benefitBtnView).performClick()
        assertEquals("每周1杯", shadowOf(a).nextStartedActivity.getStringExtra("imageUrl"))

        list.row(0).findViewById<View>(R.id.useCardView).performClick()
        assertTrue(a.isFinishing)
        val (name, payload) = lastEvent()
        assertEquals("JumpRNCommonJumpMethod", name)
        assertEquals("/subs/paymentCard/pages/coupons", payload.getString("path"))
        assertEquals(43, payload.getJSONObject("params").getInt("channel"))
    }

    @Test
    fun failedRequestsShowTheEmptyStatesAndTheirActions() {
        setAsyncStorage("TOKEN", null)
        val sent = stub.requestCount()
        val coupons = start("coupon.CardCouponListActivity", "tab" to 0)
        idleUntil { stub.requestCount() >= sent + 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, coupons.v<View>(R.id.emptyView).visibility)
        coupons.click(R.id.emptyActionTv)
        assertEquals("/pages/coupons/index", lastEvent().second.getString("path"))

        val cards = start("coupon.CardCouponListActivity", "tab" to 1)
        assertEquals(View.VISIBLE, cards.v<View>(R.id.emptyView).visibility)
        cards.click(R.id.emptyActionTv)
        assertEquals("goPaymentCard", lastEvent().second.getString("methodName"))

        val history = start("coupon.CouponHistoryActivity")
        idleUntil { stub.requestCount() >= sent + 6 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, history.v<View>(R.id.emptyView).visibility)
    }

    @Test
    fun historyTabsRefreshAndLoadMore() {
        val a = start("coupon.CouponHistoryActivity")
        idleUntil { a.items(R.id.couponListRecyclerView) == 10 }
        assertEquals(View.GONE, a.v<View>(R.id.tipsTv).visibility)
        a.pull("mLoadMoreListener")
        idleUntil { a.items(R.id.couponListRecyclerView) == 11 }
        assertEquals(View.VISIBLE, a.v<View>(R.id.tipsTv).visibility)
        assertFalse(a.v<SmartRefreshLayout>(R.id.couponSmartRefreshLayout).autoLoadMore())

        a.click(R.id.expiredSubTabView)
        idleUntil { a.items(R.id.couponListRecyclerView) == 4 }
        val sent = stub.requestCount()
        a.pull("mRefreshListener")
        idleUntil { stub.requestCount() > sent && a.items(R.id.couponListRecyclerView) == 4 }
    }

    @Test
    fun benefitDetailByImageUrlAndByType() {
        val byUrl = start("activity.BenefitDetailActivity", "imageUrl" to "https://img.example/benefit/2.png")
        assertEquals(1, byUrl.v<LinearLayout>(R.id.imageContainer).childCount)
        val byType = start("activity.BenefitDetailActivity", "benefitType" to "ZX1")
        idleUntil { byType.v<LinearLayout>(R.id.imageContainer).childCount == 1 }
    }
}
