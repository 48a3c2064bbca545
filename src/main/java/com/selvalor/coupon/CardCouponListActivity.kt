/*
 * Shows a user's coupons and paid benefit cards as two switchable tabs on one screen. Coupons are
 * split into sub-tabs that the server provides and load page by page; cards load as a single page.
 * Tapping a coupon opens either a rule dialog or a store page. initView wires the clicks and picks
 * the starting tab from the "tab" intent extra, while initData registers observers on
 * CardCouponListViewModel and fires the first requests. currentIndex, couponPage and couponType
 * are shared by the click handlers and the observers, and the observers check currentIndex before
 * showing the empty view.
 */
package com.selvalor.coupon

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvalor.R
import com.selvalor.base.BaseActivity
import com.selvalor.coupon.adapter.BenefitCardListAdapter
import com.selvalor.coupon.adapter.CouponListAdapter
import com.selvalor.coupon.adapter.CouponSubTabAdapter
import com.selvalor.coupon.data.CouponItem
import com.selvalor.coupon.data.CouponRuleResp
import com.selvalor.coupon.viewModel.CardCouponListViewModel
import com.selvalor.databinding.ActivityCardCouponListBinding
import com.selvalor.other.sensors.SensorsManager
import com.selvalor.utils.toast
import com.zackratos.ultimatebarx.ultimatebarx.getStatusBar

class CardCouponListActivity : BaseActivity<ActivityCardCouponListBinding>() {

    /**
     * Route sent through sendEvent when the right toolbar button is tapped, after the page has
     * already been finished.
     */
    private val BIND_CARD = "/subs/bindCard/pages/index"

    val viewModel: CardCouponListViewModel by lazy {
        ViewModelProvider(this).get(CardCouponListViewModel::class.java)
    }
    /**
     * 1-based page of the current coupon sub-tab. Load-more increments it, and picking a sub-tab
     * resets it to 1. The coupon observer reads it to decide whether to replace or append rows.
     */
    private var couponPage = 1
    /**
     * Type of the selected sub-tab, sent with every coupon request and also checked when a
     * coupon's use button is tapped. The initial -100 is replaced once the sub-tab list arrives
     * with at least one tab.
     */
    private var couponType: Int? = -100
    /**
     * Passed only once, to the single card request in initData.
     */
    private var benefitCardPage = 1
    /**
     * 0 for the coupon tab and 1 for the card tab. The observers read it so that a late response
     * does not change the empty view of the other tab.
     */
    private var currentIndex = 0
    /**
     * One adapter for the Activity's whole life, so that load-more results can be appended to the
     * rows it already holds.
     */
    val couponListAdapter = CouponListAdapter()
    /**
     * Read from the "tab" extra with a default of 0. Any value other than 0 or 1 skips both
     * styling branches in tabSelected but is still stored in currentIndex.
     */
    private var mFromTab = 0
    /**
     * Created on first use and reused afterwards. A new request that arrives while the dialog is
     * showing is ignored.
     */
    private var couponRuleDialog: Dialog? = null
    private var pickStyleDialog: Dialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // White status bar in light mode, so the icons contrast with the white toolbar.
        getStatusBar {
            colorRes = R.color.color_white
            isLight = true
        }
    }

    override fun getPageName(): String {
        return "我的卡券"
    }

    private fun initToolBar(){
        binding.toolBar.toolBarTitleTv.text = getPageName()
        binding.toolBar.backIv.setOnClickListener {
            finish()
        }
    }

    /**
     * Restyles the two tab headers, swaps which lists are visible and redraws the empty view for
     * the chosen tab, then logs a click event. When called from initView, before any response has
     * arrived, both empty checks see no data, so the empty view stays up until an observer
     * replaces it.
     */
    private fun tabSelected(index: Int) {
        currentIndex = index
        if (index == 0) {
            binding.historyView.visibility = View.VISIBLE
            binding.couponTab.couponSubTabTv.setTextColor( ContextCompat.getColor(this@CardCouponListActivity,R.color.green) )
            binding.couponTab.couponSubTabTv.setTypeface(null,Typeface.BOLD)
            binding.couponTab.cardSubTabTv.setTypeface(null,Typeface.NORMAL)
            binding.couponTab.orderSelectedView.visibility = View.VISIBLE
            binding.couponTab.cardSubTabTv.setTextColor( ContextCompat.getColor(this@CardCouponListActivity,R.color.color_tx_666) )
            binding.couponTab.cardSelectedView.visibility = View.INVISIBLE

            binding.benefitListRecyclerView.visibility = View.GONE
            binding.couponListRecyclerView.visibility = View.VISIBLE
            binding.subTabRecyclerView.visibility = View.VISIBLE
            // The coupon tab judges emptiness by the rows currently in the adapter.
            if (couponListAdapter.data.size <= 0) {
                binding.emptyView.visibility = View.VISIBLE
                binding.emptyIv.setImageResource(R.drawable.coupon_history_empty_tips)
                binding.emptyTipsTv.text = "您暂无可用的优惠券哦～"
                binding.emptyActionTv.text = "前往领券中心"
                binding.emptyActionTv.setOnClickListener {
                    closePage(true)
                    sendEvent("/pages/coupons/index", null)
                }
            } else {
                binding.emptyView.visibility = View.GONE
            }
        } else if (1 == index){
            binding.historyView.visibility = View.GONE
            binding.couponTab.couponSubTabTv.setTextColor( ContextCompat.getColor(this@CardCouponListActivity,R.color.color_tx_666) )
            binding.couponTab.couponSubTabTv.setTypeface(null,Typeface.NORMAL)
            binding.couponTab.cardSubTabTv.setTypeface(null,Typeface.BOLD)
            binding.couponTab.orderSelectedView.visibility = View.INVISIBLE
            binding.couponTab.cardSubTabTv.setTextColor( ContextCompat.getColor(this@CardCouponListActivity,R.color.green) )
            binding.couponTab.cardSelectedView.visibility = View.VISIBLE

            binding.subTabRecyclerView.visibility = View.GONE
            binding.benefitListRecyclerView.visibility = View.VISIBLE
            binding.couponListRecyclerView.visibility = View.GONE


            // The card tab judges emptiness by total_count from the last card response. A null
            // response or a null count counts as 0.
            if ((viewModel.benefitCardListData.value?.total_count ?: 0) <= 0) {
                binding.emptyView.visibility = View.VISIBLE
                binding.emptyIv.setImageResource(R.drawable.card_empty_tips)
                binding.emptyTipsTv.text = "暂无付费卡"
                binding.emptyActionTv.text = "前往选购付费卡"
                binding.emptyActionTv.setOnClickListener {
                    closePage(true)
                    sendCommonJumpMethod(mapOf(
                        "methodName" to "goPaymentCard"
                    ))
                }
            } else {
                binding.emptyView.visibility = View.GONE
            }
        }

        // Sent on every call, including the first one from initView. Any index other than 0 is
        // reported with the card tab's name.
        SensorsManager.trackEvent("MyCouponsPageClick",
            mapOf(
                "tab_name" to if (index == 0) "优惠券" else "付费卡",
                "button_name" to ""
            ))
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initToolBar()
        binding.tabBarRightBtn.setOnClickListener {
            finish()
            sendEvent(BIND_CARD, null)
        }
        binding.couponTab.couponSubTabView.setOnClickListener {
            tabSelected(0)
        }
        binding.couponTab.cardSubTabView.setOnClickListener {
            tabSelected(1)
        }
        // The starting tab is applied before the load-more and scroll listeners are attached.
        mFromTab = intent.getIntExtra("tab", 0)
        tabSelected(mFromTab)

        // The page is incremented before the request, so the observer sees couponPage > 1 and
        // appends the result instead of replacing the list.
        binding.couponSmartRefreshLayout.setOnLoadMoreListener {
            couponPage += 1
            showLoading(includedToolbar = false)
            viewModel.getCouponList(couponType,couponPage)
        }
        // Only the load-more gesture is used; pull-to-refresh stays off.
        binding.couponSmartRefreshLayout.setEnableRefresh(false)

        binding.nestedScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener{
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                val childAt = binding.nestedScrollView.getChildAt(0)
                // Bottom check, for example: scrollY 1200 plus a viewport of 800 reaches a content
                // height of 2000. At that point, if the adapter holds at least the reported total
                // (a null total counts as 0), the all-loaded toast is shown.
                if (scrollY + binding.nestedScrollView.height >= childAt.height) {
                    if (couponListAdapter.data.size >= (viewModel.couponListData.value?.total ?: 0)) {
                        toast("已全部载入")
                    }
                }
            }
        })

        binding.historyView.setOnClickListener {
            startActivity(Intent(this@CardCouponListActivity, CouponHistoryActivity::class.java))
        }
    }

    @Suppress("INVISIBLE_SETTER")
    override fun initData() {
        super.initData()
        // Each emission builds a fresh sub-tab adapter, updates the header count and auto-selects
        // the first tab. If the tab list is null or empty, nothing is requested and couponType
        // stays at its initial value.
        viewModel.couponSubTabListData.observe(this) {
            if (it != null && it.tabs != null && it.tabs!!.size > 0) {
                binding.couponTab.couponSubTabTv.text = "优惠券（${it.total}）"
                binding.subTabRecyclerView.layoutManager = LinearLayoutManager(this@CardCouponListActivity,LinearLayoutManager.HORIZONTAL,false)
                CouponSubTabAdapter().apply {
                    binding.subTabRecyclerView.adapter = this
                    data = it.tabs ?: arrayListOf()
                    notifyDataSetChanged()
                    // Switching sub-tab starts again from page 1 and re-enables load-more before
                    // requesting, so the observer replaces the rows instead of appending to the
                    // previous tab's list.
                    setOnItemClickListener { _, _, position ->
                        binding.couponSmartRefreshLayout.scrollTo(0,0)
                        showLoading(includedToolbar = false)
                        binding.couponSmartRefreshLayout.setEnableLoadMore(true)
                        couponPage = 1
                        couponType = it.tabs?.get(position)?.type
                        viewModel.getCouponList(couponType,couponPage)
                    }
                    // Same reset as a click, applied to tab 0 so that the first sub-tab's coupons
                    // load as soon as the tabs arrive.
                    showLoading(includedToolbar = false)
                    binding.couponSmartRefreshLayout.setEnableLoadMore(true)
                    couponPage = 1
                    couponType = it.tabs?.get(0)?.type
                    viewModel.getCouponList(it.tabs?.get(0)?.type,couponPage)
                }
            }
        }
        // The coupon list is bound once. Later responses only change couponListAdapter's data.
        binding.couponListRecyclerView.layoutManager = LinearLayoutManager(this@CardCouponListActivity,LinearLayoutManager.VERTICAL,false)
        binding.couponListRecyclerView.adapter = couponListAdapter

        viewModel.couponListData.observe(this) {
            // Loading and the load-more spinner are cleared on every emission, including ones that
            // change no rows.
            closeLoading()
            binding.couponSmartRefreshLayout.finishLoadMore()
            if (it != null && (couponPage == 1 || (it.list?.size ?: 0) > 0)) {
                // Page 1 replaces the rows, even with an empty list, and later pages append, so
                // every request for a new sub-tab must reset couponPage to 1 first. An empty or
                // null later page leaves the current rows in place.
                if (couponPage == 1) {
                    couponListAdapter.data = it.list ?: arrayListOf()
                } else {
                    couponListAdapter.data.addAll(it.list!!)
                }
                // The click listener is registered again on every response. It reads couponType
                // when the tap happens, not when the listener was registered.
                couponListAdapter.setOnItemClickListener(object :
                    CouponListAdapter.CouponItemClickListener {
                    override fun onItemClick(item: CouponItem, clickType: String) {
                        if ("rule" == clickType) {
                            // The rule text comes back through couponRuleData, whose observer
                            // opens showRuleDialog.
                            viewModel.getCouponRule(item.ticket_id,item.ticket_code,item.channel)
                        } else if ("use" == clickType) {
                            // The first match wins. For example, a coupon whose verify_source is
                            // "ts", listed under couponType 6, still goes to "wm". Under type 10,
                            // a coupon that matches neither check does nothing; every other type
                            // opens the pick-style dialog.
                            if ("wm" == item.verify_source || 6 == couponType) {
                                toStoreIndex("wm",item)
                            } else if ("ts" == item.verify_source || 5 == couponType) {
                                toStoreIndex("ts",item)
                            } else if (10 != couponType) {
                                showPickStyle(item)
                            }
                        }
                    }
                })
                couponListAdapter.notifyDataSetChanged()
                // Load-more stays on until the row count reaches the reported total. For example,
                // 20 rows with a total of 20 turns it off, and a null total counts as 0, which
                // also turns it off.
                if (couponListAdapter.data.size >= (it.total ?: 0)) {
                    binding.couponSmartRefreshLayout.setEnableLoadMore(false)
                } else {
                    binding.couponSmartRefreshLayout.setEnableLoadMore(true)
                }
            }
            // The empty view is touched only while the coupon tab is showing, so a coupon response
            // cannot cover the card tab.
            if (currentIndex == 0) {
                if (couponListAdapter.data.size <= 0) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.emptyIv.setImageResource(R.drawable.coupon_history_empty_tips)
                    binding.emptyTipsTv.text = "您暂无可用的优惠券哦～"
                    binding.emptyActionTv.text = "前往领券中心"
                    binding.emptyActionTv.setOnClickListener {
                        closePage(true)
                        sendEvent("/pages/coupons/index", null)
                    }
                } else {
                    binding.emptyView.visibility = View.GONE
                }
            }
        }

        // Both first requests go out after the coupon observers are registered. The card observer
        // is attached just after its request, and LiveData delivers the latest value to an
        // observer once it becomes active.
        viewModel.getCouponSubTabList()
        viewModel.getBenefitCardList(benefitCardPage)

        // A non-empty result rebuilds the card adapter and hides the empty view on either tab. An
        // empty or null result keeps the previous header count and shows the empty view only when
        // the card tab is current.
        viewModel.benefitCardListData.observe(this) {
            closeLoading()
            if (it != null && it.list != null && it.list!!.size > 0) {
                binding.couponTab.cardSubTabTv.text = "付费卡（${it.total_count}）"
                binding.emptyView.visibility = View.GONE
                binding.benefitListRecyclerView.layoutManager = LinearLayoutManager(this@CardCouponListActivity,LinearLayoutManager.VERTICAL,false)
                BenefitCardListAdapter().apply {
                    binding.benefitListRecyclerView.adapter = this
                    data = it.list ?: arrayListOf()
                    notifyDataSetChanged()
                }
            } else {
                if (currentIndex == 1) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.emptyIv.setImageResource(R.drawable.card_empty_tips)
                    binding.emptyTipsTv.text = "暂无付费卡"
                    binding.emptyActionTv.text = "前往选购付费卡"
                    binding.emptyActionTv.setOnClickListener {
                        closePage(true)
                        sendCommonJumpMethod(mapOf(
                            "methodName" to "goPaymentCard"
                        ))
                    }
                }
            }
        }

        viewModel.couponRuleData.observe(this) {
            // Each emitted rule opens the rule dialog, unless that dialog is already showing.
            showRuleDialog(it!!)
        }
    }

    /**
     * Reuses one Dialog but inflates a new content view on each call, so the text and the confirm
     * click always belong to the latest rule.
     */
    private fun showRuleDialog(data: CouponRuleResp) {
        couponRuleDialog?.let {
            if (it.isShowing) {
                return
            }
        }
        if (null == couponRuleDialog) {
            couponRuleDialog = Dialog(this)
        }
        val rulePopView = LayoutInflater.from(this).inflate(R.layout.coupon_rule_pop, null)
        couponRuleDialog?.setContentView(rulePopView)
        // 说明
        rulePopView.findViewById<TextView>(R.id.contentTv).text = data.rule ?: ""
        rulePopView.findViewById<TextView>(R.id.confirmBtn).setOnClickListener {
            couponRuleDialog?.dismiss()
        }

        // A transparent window background, so only the inflated layout's own background shows.
        couponRuleDialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        couponRuleDialog?.show()
    }

    /**
     * Lets the user choose between the two store types. The two options map to toStoreIndex with
     * "ts" and "wm", and the close icon dismisses without navigating.
     */
    private fun showPickStyle(item: CouponItem) {
        pickStyleDialog?.let {
            if (it.isShowing) {
                return
            }
        }
        if (null == pickStyleDialog) {
            pickStyleDialog = Dialog(this)
        }
        val pickStylePopView = LayoutInflater.from(this).inflate(R.layout.choice_order_style_pop, null)
        val takeInView = pickStylePopView.findViewById<View>(R.id.takeInView)
        val takeOutView = pickStylePopView.findViewById<View>(R.id.takeOutView)
        val closeIV = pickStylePopView.findViewById<ImageView>(R.id.closeIv)
        takeInView.setOnClickListener {
            pickStyleDialog?.dismiss()
            toStoreIndex("ts",item)
        }
        takeOutView.setOnClickListener {
            pickStyleDialog?.dismiss()
            toStoreIndex("wm",item)
        }
        pickStyleDialog?.setContentView(pickStylePopView)
        closeIV.setOnClickListener {
            pickStyleDialog?.dismiss()
        }
        pickStyleDialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        pickStyleDialog?.show()
    }

    /**
     * pickStyle:  ts,wm
     */
    private fun toStoreIndex(pickStyle: String, item: CouponItem) {
        // The page closes without an exit animation, and then the store route is sent with the
        // coupon's identifiers, channel, type, status, source and use fields, plus a fixed origin
        // label.
        closePage(true)
        sendEvent("/subs/store/pages/index",
            mapOf(
                "type" to pickStyle,
                "couponId" to item.ticket_code,
                "ticketId" to item.ticket_id,
                "couponChannel" to item.channel,
                "couponType" to item.ticket_type,    // 优惠券类型
                "couponStatus" to item.coupon_status, // 优惠券状态
                "sourceType" to item.verify_source,
                "from" to "我的券包",
                "ticketUseType" to item.ticket_use_type,
                "ticketUse" to item.ticket_use
            )
        )
    }


    /**
     * finish runs first. When isAnim is true, both transition animations are set to 0, so the page
     * closes without animation; when false, the default transition is kept.
     */
    fun closePage(isAnim: Boolean) {
        finish()
        if (isAnim) {
            overridePendingTransition(0, 0)
        }
    }


}
