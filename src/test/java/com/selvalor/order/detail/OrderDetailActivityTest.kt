package com.selvalor.order.detail

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.selvalor.R
import com.selvalor.RecordingJs
import com.selvalor.setAsyncStorage
import com.selvalor.order.OrderTestSupport.call
import com.selvalor.order.OrderTestSupport.field
import com.selvalor.order.OrderTestSupport.get
import com.selvalor.order.OrderTestSupport.idleUntil
import com.selvalor.order.OrderTestSupport.live
import com.selvalor.order.OrderTestSupport.settle
import com.selvalor.order.OrderTestSupport.setUp
import com.selvalor.order.OrderTestSupport.start
import com.selvalor.order.OrderTestSupport.stub
import com.selvalor.order.OrderTestSupport.viewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The order detail as the order list opens it (extras orderId, orderPosition), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailActivityTest {
    private lateinit var js: RecordingJs
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun before() {
        js = setUp()
    }

    private fun start(orderId: String): FragmentActivity {
        val intent = Intent().putExtra("orderId", orderId).putExtra("orderPosition", 0)
        val activity = start("order.detail.OrderDetailActivity", intent)
        assertTrue(idleUntil { activity.detail() != null })
        return activity
    }

    private fun FragmentActivity.detailModel() = viewModel("order.detail.model.OrderDetailModel")
    private fun FragmentActivity.detail() = detailModel().live("orderDetailResp")
    private fun FragmentActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun FragmentActivity.visibility(id: Int) = findViewById<View>(id).visibility

    private fun FragmentActivity.bottomButtons(): List<TextView> {
        val bar = findViewById<LinearLayout>(R.id.bottomBtnView)
        return (0 until bar.childCount).map { bar.getChildAt(it) as TextView }
    }

    private fun FragmentActivity.button(text: String) = bottomButtons().first { it.text == text }

    /** A countdown's "mm:ss" in seconds. */
    private fun seconds(text: String) = text.split(":").let { it[0].toInt() * 60 + it[1].toInt() }

    private fun dialled(): String? = shadowOf(app).nextStartedActivity?.data?.toString()

    @Test
    fun unpaidOrderShowsPayCountdownDishesAndCancelChangesIt() {
        val activity = start("O20261214001")
        assertEquals("若超时未支付，订单将自动取消", activity.text(R.id.statusInfoText))
        assertEquals("支付倒计时", activity.text(R.id.payTimeTagTv))
        // The stand-in gives 900 s to pay; the looper's clock may have run a few of them while the test waited.
        assertTrue(seconds(activity.text(R.id.payTimeTv)) in 890..900)
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.dishListRecyclerView).adapter?.itemCount)
        assertEquals("RO20261214001", activity.text(R.id.orderNumTv))
        assertEquals(listOf("取消订单", "立即支付"), activity.bottomButtons().map { it.text.toString() })

        activity.button("取消订单").performClick()
        val pop = shadowOf(app).latestPopupWindow
        pop.contentView.findViewById<TextView>(R.id.checkBtn).performClick()
        assertTrue(idleUntil { activity.detail()?.get("status_v1") == 40 })
        assertEquals("已取消", activity.text(R.id.toolBarTitleTv))
        assertEquals(View.GONE, activity.visibility(R.id.bottomBtnView))
    }

    @Test
    fun payWithTheUnpaidAnswerKeepsTheCountdownRunning() {
        val activity = start("O20261214001")
        activity.button("立即支付").performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("select_pay_way_dialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("select_pay_way_dialog") as DialogFragment
        val payWays = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        payWays.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.requireView().findViewById<Button>(R.id.btnConfirm).performClick()
        val orderViewModel = activity.viewModel("order.model.OrderViewModel")
        assertTrue(idleUntil { orderViewModel.live("orderPayInfo")?.get("payType") == "alipay" })

        val left = seconds(activity.text(R.id.payTimeTv))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(left - 2, seconds(activity.text(R.id.payTimeTv)))
        activity.detailModel().call("getOrderDetail", "O20261214001")
        settle()
        assertEquals(10, activity.detail()?.get("status_v1"))
    }

    @Test
    fun completedOrderShowsPickCodeDishesPromotionsBannerPopUpOnceAndContacts() {
        val activity = start("O20261214008")
        assertEquals("取餐码", activity.text(R.id.payTimeTagTv))
        assertEquals("A101", activity.text(R.id.payTimeTv))
        assertEquals("产品制作中，请留意柜台叫号，凭码取餐～", activity.text(R.id.statusInfoText))
        assertEquals(View.VISIBLE, activity.visibility(R.id.discountedActivityView))
        assertEquals("已使用1张", activity.text(R.id.couponCountTv))
        val dish = activity.findViewById<RecyclerView>(R.id.dishListRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(2, dish.findViewById<RecyclerView>(R.id.dishCondimentRecyclerView).adapter?.itemCount)
        assertEquals(2, dish.findViewById<RecyclerView>(R.id.tagRecyclerView).adapter?.itemCount)

        assertTrue(idleUntil { activity.visibility(R.id.bannerView) == View.VISIBLE })
        assertTrue(idleUntil { shadowOf(app).latestPopupWindow?.isShowing == true })
        shadowOf(app).latestPopupWindow.dismiss()

        activity.findViewById<View>(R.id.copyIv).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("RO20261214008", clipboard.primaryClip?.getItemAt(0)?.text.toString())
        activity.findViewById<View>(R.id.contactStoreTv).performClick()
        assertEquals("tel:021-60000001", dialled())
        idleUntil { activity.detailModel().live("customerCall") != null }
        activity.findViewById<View>(R.id.contactSupportTv).performClick()
        assertEquals("tel:400-000-0000", dialled())

        activity.findViewById<ImageView>(R.id.fansGroupIv).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        activity.button("再来一单").performClick()
        assertEquals(1002, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertTrue(js.events.last().second.toString().contains("/subs/store/pages/index"))

        // The completion pop-up is shown once per ad and order.
        val again = start("O20261214008")
        settle()
        assertTrue(shadowOf(app).latestPopupWindow?.isShowing != true)
        again.finish()
    }

    @Test
    fun deliveringOrderShowsStepsAndTheRiderOnTheMap() {
        val activity = start("O20261214009")
        assertEquals(View.VISIBLE, activity.visibility(R.id.mapTopView))
        assertEquals(View.VISIBLE, activity.visibility(R.id.storeDeliveryStatusView))
        assertEquals("12:30", activity.text(R.id.storeDeliveryTimeTv))
        assertEquals("预计送达", activity.text(R.id.storeDeliveryTimeStatusTv))
        assertTrue(idleUntil { activity.field("rideDistance") != null })
        assertTrue(activity.field("riderMarker") != null)
        // Rider (31.235, 121.477) to the receiver (31.24, 121.48): about 630 m.
        assertTrue(activity.field("rideDistance") as Double in 550.0..700.0)
        activity.findViewById<View>(R.id.callRiderTv).performClick()
        assertEquals("tel:13800000002", dialled())
    }

    @Test
    fun unknownOrderIdShowsNoOrder() {
        val before = stub.requestCount()
        val activity = start("order.detail.OrderDetailActivity", Intent().putExtra("orderId", "O-UNKNOWN"))
        idleUntil { stub.requestCount() >= before + 2 }
        settle()
        assertNull(activity.detail())
        assertEquals(0, activity.bottomButtons().size)
    }

    /** The status infos are shared: each load shows the desc and buttons of its own order alone. */
    @Test
    fun eachLoadShowsItsOwnOrdersDescAndButtons() {
        setAsyncStorage("TOKEN", "\"tok-carol\"")
        val card = start("O20261214101")
        val before = card.detail()
        card.detailModel().call("getOrderDetail", "O20261214101")
        assertTrue(idleUntil { card.detail() !== before })
        assertEquals("储值卡已退款", card.text(R.id.statusInfoText))
        assertEquals(listOf("查看券包", "去点餐"), card.bottomButtons().map { it.text.toString() })
        val meal = start("O20261214102")
        assertEquals("您的订单已完成退款～", meal.text(R.id.statusInfoText))
        assertEquals(listOf("退款详情"), meal.bottomButtons().map { it.text.toString() })
    }

    @Test
    fun cancelledOrderWithoutAReasonShowsNoEarlierOrdersReason() {
        setAsyncStorage("TOKEN", "\"tok-carol\"")
        assertEquals("您未及时付款，订单已自动取消。\n欢迎下次再来哦～", start("O20261214103").text(R.id.statusInfoText))
        assertEquals("", start("O20261214104").text(R.id.statusInfoText))
    }
}
