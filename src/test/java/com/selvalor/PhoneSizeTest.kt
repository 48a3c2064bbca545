package com.selvalor

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.selvalor.fragment.MineFragment
import com.selvalor.fragment.TabHarness
import com.selvalor.fragment.quiet
import com.selvalor.order.OrderTestSupport
import com.selvalor.order.OrderTestSupport.idleUntil
import com.selvalor.order.OrderTestSupport.start
import com.selvalor.rn.rn_view_manager.MineFragmentRNManager
import org.junit.After
import org.junit.Assert.assertTrue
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
}
