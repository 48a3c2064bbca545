/*
 * Renders each order as one row in a list: store name, a status line, the dishes, price, count,
 * time, pick-up code and one or two action buttons. For unpaid orders whose remaining time is not
 * -1, a per-row CountDownTimer redraws the status every second and, at zero, reports the order to
 * the listener. Payment deadlines are remembered per order so that rebinding a row does not
 * restart its window. Running timers are tracked both by adapter position and by holder so that
 * rebinding and teardown can cancel them. The owner must call onDestroy when the list goes away.
 */
package com.selvalor.order.list.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selvalor.MainApplication
import com.selvalor.R
import com.selvalor.databinding.OrderListItemBinding
import com.selvalor.order.data.OrderItem
import com.selvalor.order.list.OrderListActivity
import com.selvalor.order.list.OrderStatus
import com.selvalor.other.sensors.SensorsManager
import com.selvalor.utils.convertToFriendlyPrice
import com.selvalor.utils.toJson

/**
 * Binds OrderItem values to order_list_item rows through data binding and forwards the row's
 * button actions to onItemActionClickListener.
 */
class OrderListAdapter :
    BaseQuickAdapter<OrderItem, BaseDataBindingHolder<OrderListItemBinding>>(R.layout.order_list_item) {

    /**
     * Receives action codes from this adapter: 1 and 2 from the two buttons of an unpaid order,
     * and 3 when its countdown runs out.
     */
    var onItemActionClickListener: OnItemActionClickListener? = null
    /**
     * Compared only with "mall", where a completed order gets its own coupon-bag button.
     */
    var currentTabTag: String = ""
    /**
     * Keyed by the position that getItemPosition returns when the row is bound; onDestroy cancels
     * the timers held here.
     */
    private val mapCountDownTimer = HashMap<Int, CountDownTimer>()

    /**
     * The countdown currently driving each holder.
     */
    private val holderTimers = HashMap<BaseDataBindingHolder<OrderListItemBinding>, CountDownTimer>()

    /**
     * The elapsed-realtime moment each unpaid order's payment window ends.
     */
    private val payDeadlines = HashMap<OrderItem, Long>()

    /**
     * Every view state is set on each call because holders are reused, and a later button block
     * may overwrite an earlier one.
     */
    @SuppressLint("SetTextI18n")
    @Suppress("INVISIBLE_SETTER")
    override fun convert(
        holder: BaseDataBindingHolder<OrderListItemBinding>,
        item: OrderItem
    ) {
        // The holder may still carry the countdown of the order it showed before. Without this
        // cancel, the old timer would keep writing into the reused views.
        holderTimers.remove(holder)?.cancel()
        holder.dataBinding?.storeNameTv?.text = item.store_name
        val orderStatusInfo = OrderStatus.getOrderStatusInfo(
            item.status_v1,
            item.delivery_status,
            mapOf("deliveryWay" to (item.delivery_type ?: -1000))
        )
        // A null remaining time also counts as unpaid. It yields a deadline of now, so the timer's
        // length is 0 and CountDownTimer calls onFinish at once on start.
        if (orderStatusInfo?.status == OrderStatus.TO_BE_PAID && (item.surplus_pay_time == null || item.surplus_pay_time != -1L)) {
            // The deadline is fixed the first time this order is bound. Example: surplus_pay_time
            // 90 at elapsedRealtime 1,000,000 gives 1,090,000; a rebind at 1,030,000 starts a
            // 60,000 ms timer rather than another 90 s.
            val deadline = payDeadlines.getOrPut(item) {
                SystemClock.elapsedRealtime() + (item.surplus_pay_time ?: 0L) * 1000
            }
            val countDown = object :
                CountDownTimer(maxOf(0L, deadline - SystemClock.elapsedRealtime()), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // 计算分钟和秒
                    val minutes = (millisUntilFinished / 1000) / 60
                    // Example: 125,000 ms left is 125 s, so minutes 2 and seconds 5, shown as
                    // 02:05.
                    val seconds = (millisUntilFinished / 1000) % 60
                    val time = String.format("%02d:%02d", minutes, seconds)
                    val statusValue = "等待支付：$time"
                    val spannableString = SpannableString(statusValue)
                    val boldStyle = StyleSpan(Typeface.BOLD)
                    // The full-width colon is in the literal above, so indexOf finds it and the
                    // styling covers only the time digits.
                    val startIndex = statusValue.indexOf("：") + 1 // 冒号后
                    // A green colour and a bold span cover the same range, from just after the
                    // colon to the end of the text.
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.green
                            )
                        ),
                        startIndex,
                        statusValue.length,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        boldStyle,
                        startIndex,
                        statusValue.length,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.dataBinding?.orderStatusTv?.run {
                        text = spannableString
                    }
                }

                // Shows the end state in black and reports code 3 with the order's current
                // position, so the listener can act on the lapsed order.
                override fun onFinish() {
                    cancel()
                    holder.dataBinding?.orderStatusTv?.run {
                        text = "已取消"
                        setTextColor(ContextCompat.getColor(this@OrderListAdapter.context, R.color.color_black))
                    }
                    onItemActionClickListener?.onItemActionClick(
                        item,
                        getItemPosition(item),
                        3
                    )
                }
            }
            // Timers are keyed by adapter position and by holder. The old timer for this position
            // and the holder's previous timer are cancelled so a recycled holder is not updated by
            // two countdowns.
            countDown.start()
            // Position keys are read again at this point. The timer that last ran for this
            // position is stopped before the new one replaces it.
            mapCountDownTimer[getItemPosition(item)]?.cancel()
            mapCountDownTimer[getItemPosition(item)] = countDown
            holderTimers[holder] = countDown
        } else {
            // The row is no longer counting down, so any timer stored for its position is stopped.
            // The holder's own timer was already cancelled at the top.
            mapCountDownTimer[getItemPosition(item)]?.cancel()
            holder.dataBinding?.orderStatusTv?.text = orderStatusInfo?.title
            // The colour must be set in both branches, because a reused holder can keep the green
            // or black left by a previous order.
            if (OrderStatus.ORDER_CANCELED == item.status_v1
                || OrderStatus.ORDER_UNABLE_TO_PAID == item.status_v1
                || OrderStatus.DELIVERY_COMPLETE == item.delivery_status
            ) {
                holder.dataBinding?.orderStatusTv?.run {
                    setTextColor(ContextCompat.getColor(this@OrderListAdapter.context, R.color.color_black))
                }
            } else {
                holder.dataBinding?.orderStatusTv?.run {
                    setTextColor(ContextCompat.getColor(this@OrderListAdapter.context, R.color.green))
                }
            }
        }
        // Two or more dishes use a horizontal nested list. One dish, or an empty list, uses the
        // single-dish view, where getOrNull gives null for a missing first entry.
        if (item.dish_list != null) {
            if ((item.dish_list?.size ?: 0) > 1) {
                holder.dataBinding?.singleGoodView?.visibility = View.GONE
                holder.dataBinding?.multiGoodView?.visibility = View.VISIBLE
                holder.dataBinding?.goodListRecyclerView?.run {
                    layoutManager =
                        LinearLayoutManager(this@OrderListAdapter.context, LinearLayoutManager.HORIZONTAL, false)
                    isNestedScrollingEnabled = false
                }
                // A fresh inner adapter is made on each bind. A tap inside it is passed to the
                // outer row's item click with the outer position.
                val adapter = OrderDashListAdapter()
                holder.dataBinding?.goodListRecyclerView?.adapter = adapter
                adapter.setOnItemClickListener { adapter, view, position ->
                    setOnItemClick(view, getItemPosition(item))
                }
                adapter.data = item.dish_list ?: arrayListOf()
                adapter.notifyDataSetChanged()
            } else {
                holder.dataBinding?.singleGoodView?.visibility = View.VISIBLE
                holder.dataBinding?.multiGoodView?.visibility = View.GONE
                holder.dataBinding?.singleGoodIv?.let {
                    Glide.with(context).load(item.dish_list?.getOrNull(0)?.image_url).into(it)
                }
                holder.dataBinding?.singleGoodNameTv?.text = item.dish_list?.getOrNull(0)?.name
                holder.dataBinding?.singleGoodSubTv?.text = item.dish_list?.getOrNull(0)?.desc
            }
        }
        // A null pay_amt is shown as the formatted price of 0.
        holder.dataBinding?.priceTv?.text = convertToFriendlyPrice(item.pay_amt?.toLong() ?: 0L)
        holder.dataBinding?.countTv?.text = "共 ${item.dish_total_quantity} 件"
        holder.dataBinding?.orderTimeTv?.text = item.create_time
        // Both buttons start hidden. Each block below that matches overwrites the label,
        // visibility and click listener, so the last match wins; for example, can_refund 1
        // together with same_order_flag true leaves the refund button.
        holder.dataBinding?.orderActiveBtn?.visibility = View.GONE
        holder.dataBinding?.orderDefaultBtn?.visibility = View.GONE
        // 待支付
        if (orderStatusInfo?.status == OrderStatus.TO_BE_PAID && (item.surplus_pay_time == null || item.surplus_pay_time != -1L)) {
            holder.dataBinding?.orderActiveBtn?.text = "立即支付"
            holder.dataBinding?.orderDefaultBtn?.text = "取消订单"
            holder.dataBinding?.orderActiveBtn?.visibility = View.VISIBLE
            holder.dataBinding?.orderDefaultBtn?.visibility = View.VISIBLE
            // Code 1 comes from the secondary button of an unpaid order.
            holder.dataBinding?.orderDefaultBtn?.setOnClickListener {
                onItemActionClickListener?.onItemActionClick(
                    item,
                    getItemPosition(item),
                    1
                )
            }
            // Code 2 comes from the primary button, which also sends the GoPayClick tracking
            // event.
            holder.dataBinding?.orderActiveBtn?.setOnClickListener {
                onItemActionClickListener?.onItemActionClick(
                    item,
                    getItemPosition(item),
                    2
                )
                SensorsManager.trackEvent(
                    "GoPayClick",
                    mapOf("button_name" to "立即支付")
                )
            }
        }
        // 再来一单
        if (item.same_order_flag == true) {
            // A tap closes the order page, then asks the React Native bridge to open the store
            // page with this order's eat_style and order_sn.
            holder.dataBinding?.orderDefaultBtn?.text = "再来一单"
            holder.dataBinding?.orderActiveBtn?.visibility = View.GONE
            holder.dataBinding?.orderDefaultBtn?.visibility = View.VISIBLE
            holder.dataBinding?.orderDefaultBtn?.setOnClickListener {
                (context as OrderListActivity?)?.closePage(true)
                MainApplication.customPackage.commonJsModule.callJumpPageRNMethod(
                    "JumpRNCommonJumpMethod",
                    toJson(
                        mapOf(
                            "type" to 3,
                            "path" to "/subs/store/pages/index?type=${item.eat_style}&orderId=${item.order_sn}",
                            "isLogin" to true,
                            "appId" to ""
                        )
                    )
                )
            }
        }
        // 查看券包
        if (0 < (item.coupon_pkg_id?.size ?: 0)) {
            // The coupon package ids travel as a JSON string inside params, together with
            // coupon_channel.
            holder.dataBinding?.orderDefaultBtn?.text = "查看券包"
            holder.dataBinding?.orderActiveBtn?.visibility = View.GONE
            holder.dataBinding?.orderDefaultBtn?.visibility = View.VISIBLE
            holder.dataBinding?.orderDefaultBtn?.setOnClickListener {
                (context as OrderListActivity?)?.closePage(true)
                MainApplication.customPackage.commonJsModule.callJumpPageRNMethod(
                    "JumpRNCommonJumpMethod",
                    toJson(
                        mapOf(
                            "type" to 3,
                            "path" to "/subs/paymentCard/pages/coupons",
                            "isLogin" to true,
                            "appId" to "",
                            "params" to mapOf(
                                "id" to item.coupon_pkg_id?.let { toJson(it) },
                                "channel" to item.coupon_channel
                            )
                        )
                    )
                )
            }
        }
        // 申请退款
        if (item.can_refund == 1) {
            // With only the secondary button shown, a tap forwards to the row's own click.
            holder.dataBinding?.orderDefaultBtn?.text = "申请退款"
            holder.dataBinding?.orderActiveBtn?.visibility = View.GONE
            holder.dataBinding?.orderDefaultBtn?.visibility = View.VISIBLE
            // The refund is asked for on the order's detail page, which the row opens.
            holder.dataBinding?.orderDefaultBtn?.setOnClickListener { holder.itemView.performClick() }
        }
        // 超市部分已完成状态
        if (OrderStatus.COMPLETED == orderStatusInfo?.status && currentTabTag == "mall") {
            // Unlike the coupon-package button above, this one does not close the order page
            // before the jump.
            holder.dataBinding?.orderDefaultBtn?.text = "查看券包"
            holder.dataBinding?.orderActiveBtn?.visibility = View.GONE
            holder.dataBinding?.orderDefaultBtn?.visibility = View.VISIBLE
            holder.dataBinding?.orderDefaultBtn?.setOnClickListener {
                MainApplication.customPackage.commonJsModule.callJumpPageRNMethod(
                    "JumpRNCommonJumpMethod",
                    toJson(
                        mapOf(
                            "type" to 3,
                            "path" to "/pages/couponBag",
                            "isLogin" to true,
                            "appId" to ""
                        )
                    )
                )
            }
        }
        // The pick-up block is hidden when the code is null or empty, so a reused holder does not
        // show the previous order's code.
        if (!TextUtils.isEmpty(item.pick_code)) {
            holder.dataBinding?.pickCodeTv?.text = item.pick_code
            holder.dataBinding?.pickCodeView?.visibility = View.VISIBLE
        } else {
            holder.dataBinding?.pickCodeView?.visibility = View.GONE
        }
    }

    /**
     * Needed when the screen ends. Otherwise the stored timers keep ticking into views that are no
     * longer shown, and onFinish can still call the listener.
     */
    fun onDestroy() {
        for ((_, countDownTimer) in mapCountDownTimer) {
            countDownTimer.cancel()
        }
    }

    /**
     * The index is the adapter position at the moment of the action, and clickType is one of the
     * codes described on the listener field.
     */
    interface OnItemActionClickListener {
        fun onItemActionClick(item: OrderItem, index: Int, clickType: Int)
    }
}
