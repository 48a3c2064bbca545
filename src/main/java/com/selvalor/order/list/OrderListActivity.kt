/*
 * Shows the user's orders under three top tabs, each with a row of sub-tabs whose value becomes
 * the flag sent with a page number to OrderListViewModel.getOrderList. One LiveData observer fills
 * the adapter from each result, replacing the rows on page 1 and appending them otherwise, and
 * switches load-more, the no-more footer and an empty view with shortcut buttons. Row actions and
 * item clicks record actionIndex, and OrderViewModel's detail result then patches that one row in
 * place. The same OrderViewModel also drives cancelling through a confirm popup and paying through
 * Alipay or a WeChat pay request, while the "mallOrder" sub-tab swaps the list for a WebView.
 */
package com.selvalor.order.list

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.selvalor.R
import com.selvalor.base.BaseActivity
import com.selvalor.databinding.ActivityOrderListBinding
import com.selvalor.order.data.OrderItem
import com.selvalor.order.data.SubTabItem
import com.selvalor.order.detail.OrderDetailActivity
import com.selvalor.order.dialog.PayWaySelectDialogFragment
import com.selvalor.order.list.adapter.OrderListAdapter
import com.selvalor.order.list.adapter.SubTabAdapter
import com.selvalor.order.list.model.OrderListViewModel
import com.selvalor.order.model.OrderViewModel
import com.selvalor.utils.convertToFriendlyPrice
import com.selvalor.utils.toast
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zackratos.ultimatebarx.ultimatebarx.getStatusBar
import org.json.JSONObject

class OrderListActivity : BaseActivity<ActivityOrderListBinding>() {

    companion object {
        /**
         * REQUEST_CODE launches the detail screen, and CLOSE_REQUEST_CODE is compared against the
         * detail screen's result code in onActivityResult to close this list as well.
         */
        const val REQUEST_CODE = 1001
        const val CLOSE_REQUEST_CODE = 1002
        const val REFRESH_REQUEST_CODE = 1003

        /**
         * Store page path sent by the empty-state shortcuts, with type "wm" or "ts" choosing the
         * entry.
         */
        const val SUBS_STORE_PATH = "/subs/store/pages/index"
    }

    /**
     * Both view models are scoped to this activity: this one loads the list, common config and
     * user info, and the other one fetches single-order details, cancels and pays.
     */
    val viewModel: OrderListViewModel by lazy {
        ViewModelProvider(this)[OrderListViewModel::class.java]
    }

    val orderViewModel: OrderViewModel by lazy {
        ViewModelProvider(this)[OrderViewModel::class.java]
    }

    //当前Tab页
    private var currentTab = 0

    /**
     * Maps a top tab index to its sub-tabs, where each item's value is the flag for getOrderList.
     * Tab 2 has one unlabelled "other" entry, and its sub-tab row is hidden.
     */
    private val subTabMap = mapOf(
        0 to arrayListOf(
            SubTabItem("全部订单", "", true), SubTabItem("外送到家", "wm", false),
            SubTabItem("到店取餐", "ts", false)
        ),
        1 to arrayListOf(
            SubTabItem("卡券订单", "mall", true), SubTabItem("零售订单", "mallOrder", false)
        ),
        2 to arrayListOf(SubTabItem("", "other", true))
    )

    private val subTabAdapter: SubTabAdapter by lazy {
        SubTabAdapter()
    }

    /**
     * Sub-tab clicks index into this list, so it must stay the same list handed to subTabAdapter
     * in orderTabSelected.
     */
    private var currentSubList = arrayListOf<SubTabItem>()

    /**
     * Flag of the list on screen: "" is the whole tab 0 list. The observer also reads it to pick
     * the empty-state buttons and to tag the adapter.
     */
    private var currentFlag = ""

    /**
     * One-based page. The observer replaces the rows when it is 1 and appends them for any other
     * value, so every fresh load must reset it to 1 first.
     */
    private var pageCount = 1

    val orderListAdapter = OrderListAdapter()

    private var cancelOrderPop: PopupWindow? = null

    //当前点击订单index
    var actionIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paints the status bar white in light mode for this page.
        getStatusBar {
            colorRes = R.color.color_white
            isLight = true
        }
    }

    private fun initToolBar() {
        binding.toolBar.toolBarTitleTv.text = pageName
        binding.toolBar.backIv.setOnClickListener {
            finish()
        }
    }

    /**
     * Resets the sub-tab row to the chosen tab's list with position 0 selected, then styles the
     * three tab labels. The caller still sets currentFlag and loads the list.
     */
    private fun orderTabSelected(index: Int) {
        currentTab = index
        pageCount = 1
        currentSubList = subTabMap[index] ?: arrayListOf()
        subTabAdapter.setList(currentSubList)
        subTabAdapter.currentPosition = 0
        subTabAdapter.notifyDataSetChanged()

        // Each of the three blocks below shows its underline only for its own index and makes its
        // label bold green, otherwise normal grey.
        binding.orderTab.orderSelectedView.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
        binding.orderTab.orderTabTv.run {
            if (index == 0) {
                setTypeface(null, Typeface.BOLD)
                setTextColor(ContextCompat.getColor(this@OrderListActivity, R.color.green))
            } else {
                setTypeface(null, Typeface.NORMAL)
                setTextColor(ContextCompat.getColor(this@OrderListActivity, R.color.color_tx_666))
            }
        }
        binding.orderTab.mallSelectedView.visibility = if (index == 1) View.VISIBLE else View.INVISIBLE
        binding.orderTab.mallTabTv.run {
            if (index == 1) {
                setTypeface(null, Typeface.BOLD)
                setTextColor(ContextCompat.getColor(this@OrderListActivity, R.color.green))
            } else {
                setTypeface(null, Typeface.NORMAL)
                setTextColor(
                    ContextCompat.getColor(
                        this@OrderListActivity, R.color.color_tx_666
                    )
                )
            }
        }
        binding.orderTab.cardSelectedView.visibility = if (index == 2) View.VISIBLE else View.INVISIBLE
        binding.orderTab.cardTabTv.run {
            if (index == 2) {
                setTypeface(null, Typeface.BOLD)
                setTextColor(ContextCompat.getColor(this@OrderListActivity, R.color.green))
            } else {
                setTypeface(null, Typeface.NORMAL)
                setTextColor(
                    ContextCompat.getColor(
                        this@OrderListActivity,
                        R.color.color_tx_666
                    )
                )
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initToolBar()
        // Each top tab sets currentFlag to the value of its first sub-tab, matching position 0
        // selected by orderTabSelected, then loads page 1.
        binding.orderTab.orderView.setOnClickListener {
            orderTabSelected(0)
            currentFlag = ""
            pageCount = 1
            binding.subTabRecyclerView.visibility = View.VISIBLE
            getOrderList()
        }
        // Selects tab 0 right away, so the whole order list is requested as soon as the view is
        // set up.
        binding.orderTab.orderView.performClick()
        binding.orderTab.mallView.setOnClickListener {
            orderTabSelected(1)
            currentFlag = "mall"
            pageCount = 1
            binding.subTabRecyclerView.visibility = View.VISIBLE
            getOrderList()
        }
        binding.orderTab.cardView.setOnClickListener {
            orderTabSelected(2)
            currentFlag = "other"
            pageCount = 1
            binding.subTabRecyclerView.visibility = View.GONE
            getOrderList()
        }

        binding.subTabRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.subTabRecyclerView.adapter = subTabAdapter
        subTabAdapter.setOnItemClickListener { _, _, position ->
            currentFlag = currentSubList[position].value ?: ""
            if ("mallOrder" == currentFlag) {
                //H5订单列表
                binding.orderSmartRefreshLayout.visibility = View.GONE
                binding.emptyView.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
                // The H5 list needs JavaScript and DOM storage. If the view model gives no URL,
                // nothing is loaded.
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.settings.domStorageEnabled = true
                binding.webView.settings.displayZoomControls = false
                viewModel.getLoadOrderUrl()?.run { binding.webView.loadUrl(this) }
            } else {
                // Leaving the H5 list brings the native views back and reloads page 1 for the new
                // flag.
                binding.orderSmartRefreshLayout.visibility = View.VISIBLE
                binding.emptyView.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
                pageCount = 1
                getOrderList()
            }
        }

        binding.orderListRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.orderListRecyclerView.adapter = orderListAdapter
        // The list sits inside nestedScrollView, which does the scrolling, so the end of the list
        // is found by the scroll listener below.
        binding.orderListRecyclerView.isNestedScrollingEnabled = false

        binding.orderSmartRefreshLayout.setOnLoadMoreListener {
            // Asks for the next page, and the observer appends it because pageCount is no longer
            // 1.
            pageCount = pageCount + 1
            getOrderList()
        }
        binding.orderSmartRefreshLayout.setOnRefreshListener {
            pageCount = 1
            getOrderList()
        }

        binding.nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY + binding.nestedScrollView.getHeight() >= binding.nestedScrollView.getChildAt(0)
                        .getHeight()
                ) {
                    val currSize = orderListAdapter.data.size
                    // With no result yet the total is 0, so any list size, even 0, shows the
                    // all-loaded toast.
                    val total = viewModel.orderListObserver.value?.total ?: 0
                    if (currSize >= total) {
                        toast("已全部载入")
                    }
                }
            }
        )

    }

    private fun getOrderList() {
        viewModel.getOrderList(currentFlag, pageCount)
    }

    @Suppress("INVISIBLE_SETTER")
    override fun initData() {
        super.initData()
        viewModel.getCommonConfig()
        viewModel.getUserInfo()
        // Runs on every list result: it ends both the refresh and the load-more spinners first, so
        // neither stays stuck when the result is null.
        viewModel.orderListObserver.observe(this) {
            binding.orderSmartRefreshLayout.finishRefresh()
            binding.orderSmartRefreshLayout.finishLoadMore()
            it?.run {
                if (pageCount != 1) {
                    orderListAdapter.addData(list ?: arrayListOf())
                } else {
                    orderListAdapter.data = list ?: arrayListOf()
                }
                orderListAdapter.currentTabTag = this@OrderListActivity.currentFlag
                // The action listener is set again on each result, so it always reads the current
                // data.
                orderListAdapter.onItemActionClickListener = object :
                        OrderListAdapter.OnItemActionClickListener {
                    override fun onItemActionClick(item: OrderItem, index: Int, clickType: Int) {
                        if (index >= 0 && index <= orderListAdapter.data.size) {
                            actionIndex = index
                            when(clickType) {
                                // Type 3 fetches this order's detail, and orderDetailObserver then
                                // patches the row in place.
                                3 -> {
                                    actionIndex = index
                                    orderViewModel.getOrderDetail(orderListAdapter.data[actionIndex].order_sn)
                                }
                                // Type 1 asks for confirmation before cancelling.
                                1 -> {
                                    showCancelOrderWindow(item, index)
                                }
                                else -> {
                                    PayWaySelectDialogFragment.show(
                                        supportFragmentManager,
                                        item.support_pay_type_v1,
                                        item.order_sn,
                                        (item.pay_amt ?: 0).toLong().convertToFriendlyPrice()
                                    )
                                }
                            }
                        }
                    }
                }

                // Example: with total 25, pages of 10 and 10 leave load-more on; after a third
                // page of 5, 25 >= 25 turns it off and shows the no-more footer. A null total
                // counts as 0, so it is off at once.
                if (orderListAdapter.data.size >= (total ?: 0)) {
                    binding.orderSmartRefreshLayout.setEnableLoadMore(false)
                    binding.orderSmartRefreshLayout.setEnableAutoLoadMore(false)
                    binding.noMoreView.visibility = View.VISIBLE
                } else {
                    binding.orderSmartRefreshLayout.setEnableLoadMore(true)
                    binding.orderSmartRefreshLayout.setEnableAutoLoadMore(true)
                    binding.noMoreView.visibility = View.GONE
                }

                // Redraws everything because the rows may have been replaced wholesale.
                orderListAdapter.notifyDataSetChanged()
            }

            // Empty state shows both shortcuts, then narrows them by flag. The "" (all) flag keeps
            // both, and mall and other reuse wmTv with their own text and target (set back on the others).
            if (orderListAdapter.data.isEmpty()) {
                // Both shortcuts and their store actions are set up before the flag checks below,
                // so a previous flag's text or action does not carry over.
                binding.wmTv.visibility = View.VISIBLE
                binding.tsTv.visibility = View.VISIBLE
                binding.emptyView.visibility = View.VISIBLE
                binding.orderSmartRefreshLayout.visibility = View.GONE
                binding.wmTv.text = "外送到家"
                binding.wmTv.setOnClickListener {
                    //外卖
                    closePage(true)
                    sendEvent(SUBS_STORE_PATH, mapOf("type" to "wm"))
                }
                binding.tsTv.setOnClickListener {
                    //到店取餐
                    closePage(true)
                    sendEvent(SUBS_STORE_PATH, mapOf("type" to "ts"))
                }
                if ("wm" == currentFlag) {
                    binding.wmTv.visibility = View.VISIBLE
                    binding.tsTv.visibility = View.GONE
                } else if ("ts" == currentFlag) {
                    binding.tsTv.visibility = View.VISIBLE
                    binding.wmTv.visibility = View.GONE
                } else if ("mall" == currentFlag) {
                    binding.tsTv.visibility = View.GONE
                    binding.wmTv.visibility = View.VISIBLE
                    binding.wmTv.text = "前往商城"
                    binding.wmTv.setOnClickListener {
                        closePage(true)
                        sendCommonJumpMethod(mapOf("methodName" to "goMallPage"))
                    }
                } else if ("other" == currentFlag) {
                    binding.tsTv.visibility = View.GONE
                    binding.wmTv.visibility = View.VISIBLE
                    binding.wmTv.text = "前往选购付费卡"
                    binding.wmTv.setOnClickListener {
                        closePage(true)
                        sendCommonJumpMethod(mapOf("methodName" to "goPaymentCard"))
                    }
                }

            } else {
                // A non-empty list hides the empty view and shows the list again.
                binding.emptyView.visibility = View.GONE
                binding.orderSmartRefreshLayout.visibility = View.VISIBLE
            }

            // Clicking a row opens its detail and remembers the row, so onResume refreshes it when
            // the user comes back.
            orderListAdapter.setOnItemClickListener { _, _, position ->
                actionIndex = position
                val intent = Intent(this, OrderDetailActivity::class.java)
                intent.putExtra("orderId", orderListAdapter.data[position].order_sn)
                intent.putExtra("orderPosition", position)
                startActivityForResult(intent, REQUEST_CODE)
            }

        }

        // Copies only the status, delivery, amount, refund and timing fields of the fetched detail
        // onto the remembered row and redraws that row alone. Results arriving when actionIndex is
        // out of range are ignored.
        orderViewModel.orderDetailObserver.observe(this) {
            if (actionIndex >= 0 && actionIndex < orderListAdapter.data.size) {
                orderListAdapter.data[actionIndex].status = it?.status
                orderListAdapter.data[actionIndex].delivery_type = it?.delivery_type
                orderListAdapter.data[actionIndex].delivery_status = it?.delivery_status
                orderListAdapter.data[actionIndex].pay_amt = it?.pay_amt
                orderListAdapter.data[actionIndex].status_v1 = it?.status_v1
                orderListAdapter.data[actionIndex].can_refund = it?.can_refund
                orderListAdapter.data[actionIndex].same_order_flag = it?.same_order_flag
                orderListAdapter.data[actionIndex].surplus_pay_time = it?.surplus_pay_time
                orderListAdapter.notifyItemChanged(actionIndex)
            }
        }

        // The answer of a cancel: on success the row of the cancelled order is fetched again.
        orderViewModel.orderCancelSuccess.observe(this) {
            if (it) {
                toast("取消成功")
                orderViewModel.getOrderDetail(orderListAdapter.data[actionIndex].order_sn)
            }
        }

        //支付
        orderViewModel.orderPayInfo.observe(this) {
            if (it != null) {
                if ("alipay" == it.payType) {
                    // Alipay's PayTask.payV2 blocks until payment ends, so it runs on its own
                    // thread. Its result is not read here.
                    Thread(Runnable {
                        val payTask = PayTask(this)
                        payTask.payV2(it.orderPay ?: "", true)
                    }).start()
                } else {
                    // For WeChat, orderPay is a JSON object whose fields are copied into the
                    // PayReq only when present, and fields that are absent stay unset.
                    val json = JSONObject(it.orderPay ?: "")
                    val request = PayReq()
                    if (json.has("partnerid")) {
                        request.partnerId = json.getString("partnerid")
                    }
                    if (json.has("prepayid")) {
                        request.prepayId = json.getString("prepayid")
                    }
                    if (json.has("noncestr")) {
                        request.nonceStr = json.getString("noncestr")
                    }
                    if (json.has("timestamp")) {
                        request.timeStamp = json.getString("timestamp")
                    }
                    if (json.has("sign")) {
                        request.sign = json.getString("sign")
                    }
                    if (json.has("package")) {
                        request.packageValue = json.getString("package")
                    }
                    if (json.has("extdata")) {
                        request.extData = json.getString("extdata")
                    }
                    val wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
                    request.appId = "YOUR_WECHAT_APP_ID"
                    wxAPI.sendReq(request)
                }
            }
        }
    }

    /**
     * Asks for confirmation before cancelling. The popup keeps the data it was built with, and its
     * confirm button calls cancelOrder for that order's number.
     */
    fun showCancelOrderWindow(data: OrderItem, index: Int) {
        //确定取消订单提示
        if (cancelOrderPop == null) {
            val view = LayoutInflater.from(this).inflate(R.layout.pop_coupon_success, binding.parentView, false)
            val tx = view.findViewById<TextView>(R.id.tx)
            tx.text = "确定取消订单吗？"
            // The popup starts with no size, so width and height are set below before each show.
            cancelOrderPop = PopupWindow(view)
            cancelOrderPop?.isOutsideTouchable = true
            cancelOrderPop?.setOnDismissListener {
                val lp = window.attributes
                lp.alpha = 1.0f
                window.attributes = lp
                // Built again for the next order, so its confirm cancels that order.
                cancelOrderPop = null
            }
            val closeBtn = view.findViewById<TextView>(R.id.closeBtn)
            val checkBtn = view.findViewById<TextView>(R.id.checkBtn)
            closeBtn.text = "取消"
            checkBtn.text = "确定"
            closeBtn.setOnClickListener {
                cancelOrderPop?.dismiss()
            }
            checkBtn.setOnClickListener {
                cancelOrderPop?.dismiss()
                orderViewModel.cancelOrder(data.order_sn)
            }
        }

        cancelOrderPop?.width = ViewGroup.LayoutParams.MATCH_PARENT
        cancelOrderPop?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val lp = window.attributes
        // Dims the activity behind the popup, and the dismiss listener sets the alpha back to 1.
        lp.alpha = 0.5f
        window.attributes = lp
        cancelOrderPop?.showAtLocation(
            binding.parentView, Gravity.CENTER, 0, 0
        )

    }

    /**
     * Coming back, for example from the detail screen, refetches the remembered row so its status
     * is current.
     */
    override fun onResume() {
        super.onResume()
        if (actionIndex != -1) {
            if (actionIndex >= 0 && actionIndex < orderListAdapter.data.size) {
                orderViewModel.getOrderDetail(orderListAdapter.data[actionIndex].order_sn)
            }
        }
    }

    /**
     * Finishes this page, and with isAnim true also passes 0, 0 to overridePendingTransition, so
     * the exit has no transition animation.
     */
    fun closePage(isAnim: Boolean) {
        finish()
        if (isAnim) {
            @Suppress("DEPRECATION") overridePendingTransition(0, 0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The detail screen can ask for the list to close too by returning CLOSE_REQUEST_CODE as
        // its result code.
        if (requestCode == REQUEST_CODE && resultCode == CLOSE_REQUEST_CODE) {
            closePage(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls the adapter's own onDestroy after the activity's teardown.
        orderListAdapter.onDestroy()
    }

    override fun isFitWindow(): Boolean {
        return true
    }

    override fun getPageName(): String {
        // Also used as the toolbar title in initToolBar.
        return "我的订单"
    }
}
