package com.selvalor.order.list

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.selvalor.R
import com.selvalor.RecordingJs
import com.selvalor.setAsyncStorage
import com.selvalor.order.OrderTestSupport.call
import com.selvalor.order.OrderTestSupport.get
import com.selvalor.order.OrderTestSupport.idleUntil
import com.selvalor.order.OrderTestSupport.live
import com.selvalor.order.OrderTestSupport.setUp
import com.selvalor.order.OrderTestSupport.start
import com.selvalor.order.OrderTestSupport.viewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The order list as the Mine tab starts it (no extras), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderListActivityTest {
    private lateinit var js: RecordingJs

    @Before
    fun before() {
        js = setUp()
    }

    private fun start(): FragmentActivity {
        val activity = start("order.list.OrderListActivity", Intent())
        assertTrue(idleUntil { activity.orders().isNotEmpty() })
        return activity
    }

    private fun FragmentActivity.list() = findViewById<RecyclerView>(R.id.orderListRecyclerView)
    private fun FragmentActivity.orders() =
        (list().adapter as BaseQuickAdapter<*, *>).data.map { it!!.get("order_sn") }
    private fun FragmentActivity.listViewModel() = viewModel("order.list.model.OrderListViewModel")

    private fun RecyclerView.row(position: Int): View {
        idleUntil { true }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun listener(layout: SmartRefreshLayout, name: String): Any =
        SmartRefreshLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.get(layout)!!

    private fun FragmentActivity.waitForList(action: () -> Unit) {
        val before = listViewModel().live("orderListObserver")
        action()
        assertTrue(idleUntil { listViewModel().live("orderListObserver") !== before })
    }

    @Test
    fun listsOrdersByTopTabAndSubTabWithLoadMoreRefreshAndEmptyStateShortcut() {
        val activity = start()
        val noMore = activity.findViewById<View>(R.id.noMoreView)
        assertEquals(10, activity.orders().size)
        assertEquals(View.GONE, noMore.visibility)
        // The gestures end in the refresh layout's own listeners.
        val layout = activity.findViewById<SmartRefreshLayout>(R.id.orderSmartRefreshLayout)
        activity.waitForList { (listener(layout, "mLoadMoreListener") as OnLoadMoreListener).onLoadMore(layout) }
        assertEquals(11, activity.orders().size)
        assertEquals(View.VISIBLE, noMore.visibility)
        activity.waitForList { (listener(layout, "mRefreshListener") as OnRefreshListener).onRefresh(layout) }
        assertEquals(10, activity.orders().size)

        val subTabs = activity.findViewById<RecyclerView>(R.id.subTabRecyclerView)
        activity.waitForList { subTabs.row(1).findViewById<TextView>(R.id.tabTv).performClick() }
        assertEquals(listOf("O20261214001", "O20261214004", "O20261214005", "O20261214009"), activity.orders())

        activity.waitForList { activity.findViewById<View>(R.id.cardView).performClick() }
        assertEquals(listOf("O20261214007"), activity.orders())

        activity.waitForList { activity.findViewById<View>(R.id.mallView).performClick() }
        val shortcut = activity.findViewById<TextView>(R.id.wmTv)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emptyView).visibility)
        assertEquals("前往商城", shortcut.text.toString())
        shortcut.performClick()
        assertTrue(activity.isFinishing)
        assertEquals("JumpRNCommonJumpMethod" to """{"methodName":"goMallPage"}""", js.events.last())
    }

    @Test
    fun mallOrdersOpenTheConfiguredWebPage() {
        val activity = start()
        idleUntil { (activity.listViewModel().call("getLoadOrderUrl") as String?)?.contains("M1001") == true }
        activity.findViewById<View>(R.id.mallView).performClick()
        activity.findViewById<RecyclerView>(R.id.subTabRecyclerView).row(1).findViewById<TextView>(R.id.tabTv).performClick()
        val webView = activity.findViewById<WebView>(R.id.webView)
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(
            "https://mall.example/orders?dicos_member_id=M1001&utm_source=DMALL&channel=AndroidApp&memberId=M1001",
            shadowOf(webView).lastLoadedUrl
        )
    }

    @Test
    fun unpaidRowCountsDownAndCancelChangesTheRow() {
        val activity = start()
        val row = activity.list().row(0)
        assertCountdown(row.findViewById<TextView>(R.id.orderStatusTv).text.toString())
        assertEquals("立即支付", row.findViewById<TextView>(R.id.orderActiveBtn).text.toString())

        row.findViewById<TextView>(R.id.orderDefaultBtn).performClick()
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertEquals("确定取消订单吗？", pop.contentView.findViewById<TextView>(R.id.tx).text.toString())
        pop.contentView.findViewById<TextView>(R.id.checkBtn).performClick()
        val adapter = activity.list().adapter as BaseQuickAdapter<*, *>
        assertTrue(idleUntil { adapter.data[0]!!.get("status_v1") == 40 })
        val cancelled = activity.list().row(0)
        assertEquals("已取消", cancelled.findViewById<TextView>(R.id.orderStatusTv).text.toString())
        assertEquals(View.GONE, cancelled.findViewById<TextView>(R.id.orderActiveBtn).visibility)
    }

    @Test
    fun twoCancelsInARowCancelTheTwoOrdersTheyWereOpenedFor() {
        val activity = start()
        for (position in 0..1) {
            activity.list().row(position).findViewById<TextView>(R.id.orderDefaultBtn).performClick()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<TextView>(R.id.checkBtn).performClick()
            assertTrue(idleUntil { (activity.list().adapter as BaseQuickAdapter<*, *>).data[position]!!.get("status_v1") == 40 })
        }
        // What the backend now holds for both orders.
        val layout = activity.findViewById<SmartRefreshLayout>(R.id.orderSmartRefreshLayout)
        activity.waitForList { (listener(layout, "mRefreshListener") as OnRefreshListener).onRefresh(layout) }
        val rows = (activity.list().adapter as BaseQuickAdapter<*, *>).data
        assertEquals(listOf(40, 40), rows.take(2).map { it!!.get("status_v1") })
    }

    @Test
    fun payWithAlipayAsksTheBackendThenTheSdkAndTheOrderStaysUnpaid() {
        val activity = start()
        activity.list().row(0).findViewById<TextView>(R.id.orderActiveBtn).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("select_pay_way_dialog") != null }
        val root = (activity.supportFragmentManager.findFragmentByTag("select_pay_way_dialog") as DialogFragment).requireView()
        assertEquals("35.5", root.findViewById<TextView>(R.id.priceTv).text.toString())
        val payWays = root.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("微信", payWays.row(0).findViewById<TextView>(R.id.payNameTv).text.toString())
        payWays.row(1).performClick()
        root.findViewById<Button>(R.id.btnConfirm).performClick()

        val orderViewModel = activity.viewModel("order.model.OrderViewModel")
        assertTrue(idleUntil { orderViewModel.live("orderPayInfo") != null })
        val payInfo = orderViewModel.live("orderPayInfo")!!
        assertEquals("alipay", payInfo.get("payType"))
        assertTrue((payInfo.get("orderPay") as String).contains("out_trade_no=O20261214001"))
        // The Alipay stand-in answers unpaid: the order is still waiting for payment.
        orderViewModel.call("getOrderDetail", "O20261214001")
        assertTrue(idleUntil { orderViewModel.live("orderDetailObserver") != null })
        assertEquals(10, orderViewModel.live("orderDetailObserver")!!.get("status_v1"))
    }

    /** A row bound again (scrolled back, redrawn) counts on from the time left, not from the time the list came with. */
    @Test
    fun unpaidRowBoundAgainKeepsCountingDown() {
        val activity = start()
        fun secondsLeft() = activity.list().row(0).findViewById<TextView>(R.id.orderStatusTv).text
            .removePrefix("等待支付：").split(":").let { (minutes, seconds) -> minutes.toInt() * 60 + seconds.toInt() }
        val before = secondsLeft()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        activity.list().adapter!!.notifyItemChanged(0)
        assertTrue(secondsLeft() in before - 122..before - 118)
    }

    /** The pay-way dialog restored after the list is recreated (a rotation) has no pay types to pay with: it closes. */
    @Test
    fun payWayDialogRestoredWithoutItsPayTypesCloses() {
        val controller = Robolectric.buildActivity(OrderListActivity::class.java, Intent()).setup()
        assertTrue(idleUntil { controller.get().orders().isNotEmpty() })
        controller.get().list().row(0).findViewById<TextView>(R.id.orderActiveBtn).performClick()
        assertTrue(idleUntil { controller.get().supportFragmentManager.findFragmentByTag("select_pay_way_dialog") != null })
        controller.recreate()
        idleUntil { true }
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("select_pay_way_dialog"))
    }

    /** An order whose dish list is there but empty (carol's O20261214104) is listed with its store and no dish. */
    @Test
    fun orderWithAnEmptyDishListIsListed() {
        setAsyncStorage("TOKEN", "\"tok-carol\"")
        val activity = start()
        val row = activity.list().row(activity.orders().indexOf("O20261214104"))
        assertEquals("示例店", row.findViewById<TextView>(R.id.storeNameTv).text.toString())
        assertEquals("", row.findViewById<TextView>(R.id.singleGoodNameTv).text.toString())
    }

    /** An order with one coupon package (carol's O20261214101) offers its coupons. */
    @Test
    fun orderWithOneCouponPackageOffersItsCoupons() {
        setAsyncStorage("TOKEN", "\"tok-carol\"")
        val activity = start()
        activity.waitForList { activity.findViewById<View>(R.id.cardView).performClick() }
        assertEquals(listOf("O20261214101"), activity.orders())
        val button = activity.list().row(0).findViewById<TextView>(R.id.orderDefaultBtn)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("查看券包", button.text.toString())
    }

    /** The refund button of an order that also has a coupon package (O20261214007) opens the order's detail, where the refund is asked for. */
    @Test
    fun refundButtonOpensTheOrdersDetail() {
        val activity = start()
        activity.waitForList { activity.findViewById<View>(R.id.cardView).performClick() }
        val button = activity.list().row(0).findViewById<TextView>(R.id.orderDefaultBtn)
        assertEquals("申请退款", button.text.toString())
        button.performClick()
        assertEquals("O20261214007", shadowOf(activity).nextStartedActivityForResult.intent.getStringExtra("orderId"))
        assertEquals(emptyList<Any>(), js.events)
    }

    /** The stand-in gives 900 s to pay; the looper's clock may have run a few seconds of it while the test waited. */
    private fun assertCountdown(status: String) = assertTrue(status, Regex("等待支付：(15:00|14:[0-5]\\d)").matches(status))

    @Test
    fun payWithWeChatHandsTheBackendsRequestToTheWeChatSdk() {
        val activity = start()
        activity.list().row(0).findViewById<TextView>(R.id.orderActiveBtn).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("select_pay_way_dialog") != null }
        val root = (activity.supportFragmentManager.findFragmentByTag("select_pay_way_dialog") as DialogFragment).requireView()
        root.findViewById<Button>(R.id.btnConfirm).performClick()
        val orderViewModel = activity.viewModel("order.model.OrderViewModel")
        assertTrue(idleUntil { orderViewModel.live("orderPayInfo") != null })
        assertEquals("wechat", orderViewModel.live("orderPayInfo")!!.get("payType"))
        assertTrue(idleUntil { true })
        assertCountdown(activity.list().row(0).findViewById<TextView>(R.id.orderStatusTv).text.toString())
    }

    @Test
    fun rowOpensTheDetailAndTheDetailsCloseResultClosesTheList() {
        val activity = start()
        activity.list().row(2).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.selvalor.order.detail.OrderDetailActivity", started.intent.component?.className)
        assertEquals("O20261214003", started.intent.getStringExtra("orderId"))
        assertEquals(1001, started.requestCode)
        shadowOf(activity).receiveResult(started.intent, 1002, null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyMealListsShortcutSaysWhatItsTapDoes() {
        setAsyncStorage("TOKEN", "\"tok-bob\"")
        val activity = start("order.list.OrderListActivity", Intent())
        val shortcut = activity.findViewById<TextView>(R.id.wmTv)
        assertTrue(idleUntil { shortcut.isShown })
        activity.waitForList { activity.findViewById<View>(R.id.mallView).performClick() }
        assertEquals("前往商城", shortcut.text.toString())
        activity.waitForList { activity.findViewById<View>(R.id.orderView).performClick() }
        assertEquals("外送到家", shortcut.text.toString())
        shortcut.performClick()
        assertEquals("JumpRNPagePath" to """{"path":"/subs/store/pages/index","params":{"type":"wm"}}""", js.events.last())
    }
}
