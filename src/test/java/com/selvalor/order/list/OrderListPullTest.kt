package com.selvalor.order.list

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.selvalor.R
import com.selvalor.api_service.HomeApiService
import com.selvalor.layOutAtPhoneSize
import com.selvalor.data.HomeBuyCardReq
import com.selvalor.network.RetrofitManager
import com.selvalor.order.OrderTestSupport.idleUntil
import com.selvalor.order.OrderTestSupport.setUp
import com.selvalor.order.OrderTestSupport.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The order list's refresh layout driven by a finger: touch events as a phone delivers them, no listener calls. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h733dp-xxhdpi")
class OrderListPullTest {

    /** One finger drag of [dy] px (down when positive) that stops before it lifts, so nothing flings. */
    private fun View.drag(dy: Int) {
        // Laid out at phone size itself: where the screen places it is the layouts' business (PhoneSizeTest).
        layOutAtPhoneSize()
        val t = SystemClock.uptimeMillis()
        val y = if (dy > 0) 300f else 1900f
        fun touch(action: Int, at: Long, moved: Float) =
            dispatchTouchEvent(MotionEvent.obtain(t, t + at, action, 540f, y + moved, 0))
        touch(MotionEvent.ACTION_DOWN, 0, 0f)
        for (i in 1..20) touch(MotionEvent.ACTION_MOVE, i * 16L, dy * i / 20f)
        touch(MotionEvent.ACTION_MOVE, 620, dy.toFloat())
        touch(MotionEvent.ACTION_UP, 640, dy.toFloat())
    }

    /** Drags a screen at a time (scrolling on, then pulling) until [done]; the layout comes to rest after each drag. */
    private fun SmartRefreshLayout.pullUntil(dy: Int, done: () -> Boolean) = assertTrue((1..8).any {
        drag(dy)
        assertTrue("stuck in $state", idleUntil { state == RefreshState.None })
        done()
    })

    @Test
    fun pullUpsLoadEveryPageUntilAllIsLoadedAndPullDownRefreshesPageOne() {
        setUp()
        // Ten bought member cards make 21 orders in the list: pages of 10, 10 and 1.
        val api = RetrofitManager.createService(HomeApiService::class.java)
        repeat(10) { api.fetchByCard(HomeBuyCardReq("824888", "ts", 1, null, null, "buy")).execute() }
        val activity = start("order.list.OrderListActivity", Intent())
        val list = activity.findViewById<RecyclerView>(R.id.orderListRecyclerView)
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.orderSmartRefreshLayout)
        val noMore = activity.findViewById<View>(R.id.noMoreView)
        fun rows() = list.adapter!!.itemCount
        assertTrue(idleUntil { rows() == 10 })

        refresh.pullUntil(-1600) { rows() == 20 }
        assertEquals(View.GONE, noMore.visibility)
        refresh.pullUntil(-1600) { rows() == 21 }
        assertEquals(View.VISIBLE, noMore.visibility)
        refresh.pullUntil(-1600) { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_content)?.text == "已全部载入" }
        assertEquals(21, rows())

        refresh.pullUntil(1600) { rows() == 10 }
        assertEquals(View.GONE, noMore.visibility)
    }
}
