/*
 * Shows coupon history in two tabs, used and expired, which share one adapter and one refresh and
 * load-more layout. Each tab keeps its own page counter and its own growing list. At startup the
 * view model is asked for the first page of both lists. Its two LiveData streams append each
 * response to their list and redraw only when their tab is showing. Switching tabs points the
 * adapter at the other list, and load-more turns off once a list reaches the total in its latest
 * response.
 */
package com.selvalor.coupon

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvalor.R
import com.selvalor.base.BaseActivity
import com.selvalor.coupon.adapter.CouponHistoryListAdapter
import com.selvalor.coupon.data.CouponHistoryItem
import com.selvalor.coupon.viewModel.CardCouponListViewModel
import com.selvalor.databinding.ActivityCouponHistoryBinding
import com.zackratos.ultimatebarx.ultimatebarx.getStatusBar

class CouponHistoryActivity  : BaseActivity<ActivityCouponHistoryBinding>() {
    /**
     * 0 selects the used tab and 1 the expired tab. The listeners and observers read this value to
     * choose which request to send and whether to redraw.
     */
    private var currentTab = 0
    /**
     * Pages start at 1. Load-more pre-increments the counter, so the first load-more asks for page
     * 2.
     */
    private var usedPage = 1
    private var expiredPage = 1
    /**
     * These lists collect every page that has arrived, and the adapter's data is pointed straight
     * at them, so appending here changes what the adapter shows.
     */
    private val usedCouponList = ArrayList<CouponHistoryItem>()
    private val expiredCouponList = ArrayList<CouponHistoryItem>()
    private val viewModel by lazy {
        ViewModelProvider(this).get(CardCouponListViewModel::class.java)
    }
    private val adapter by lazy { CouponHistoryListAdapter() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getStatusBar {
            setColorRes(R.color.color_white)
            setLight(true)
        }
    }

    private fun initTabBar() {
        binding.toolBar.toolBarTitleTv.text = pageName
        binding.toolBar.backIv.setOnClickListener { finish() }
    }

    /**
     * Restyles both tabs and rebinds the adapter to the chosen tab's list without sending a
     * request. An index other than 0 or 1 only hides the empty view.
     */
    private fun subTabSelected(index: Int) {
        currentTab = index
        binding.emptyView.visibility = View.GONE
        if (index == 0) {
            binding.subTab.usedSubTabTv.setTextColor(
                ContextCompat.getColor(
                    this@CouponHistoryActivity,
                    R.color.green
                )
            )
            binding.subTab.usedSubTabTv.setTypeface(null, Typeface.BOLD)
            binding.subTab.expiredSubTabTv.setTypeface(null, Typeface.NORMAL)
            binding.subTab.usedSelectedView.visibility = View.VISIBLE
            binding.subTab.expiredSubTabTv.setTextColor(
                ContextCompat.getColor(
                    this@CouponHistoryActivity,
                    R.color.color_tx_666
                )
            )
            binding.subTab.expiredSelectedView.visibility = View.GONE
            usedListAdapter()
        } else if (index == 1) {
            binding.subTab.usedSubTabTv.setTextColor(
                ContextCompat.getColor(
                    this@CouponHistoryActivity,
                    R.color.color_tx_666
                )
            )
            binding.subTab.expiredSubTabTv.setTextColor(
                ContextCompat.getColor(
                    this@CouponHistoryActivity,
                    R.color.green
                )
            )
            binding.subTab.usedSubTabTv.setTypeface(null, Typeface.NORMAL)
            binding.subTab.expiredSubTabTv.setTypeface(null, Typeface.BOLD)
            binding.subTab.usedSelectedView.visibility = View.GONE
            binding.subTab.expiredSelectedView.visibility = View.VISIBLE
            expiredListAdapter()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTabBar()
        binding.subTab.usedTabView.setOnClickListener { subTabSelected(0) }
        binding.subTab.expiredSubTabView.setOnClickListener { subTabSelected(1) }
        // The adapter is created lazily by usedListAdapter here, and the RecyclerView is given
        // that same instance a few lines below.
        subTabSelected(0)
        binding.couponSmartRefreshLayout.setEnableRefresh(true)
        binding.couponSmartRefreshLayout.setEnableLoadMore(true)
        binding.couponListRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.couponListRecyclerView.adapter = adapter
        binding.couponListRecyclerView.isNestedScrollingEnabled = false
        // The first argument, 1 for used and 2 for expired, matches the value each tab passes to
        // adapter.setType.
        binding.couponSmartRefreshLayout.setOnLoadMoreListener {
            if (currentTab == 0) {
                viewModel.getCouponUsedHistoryList(1, ++usedPage)
            } else {
                viewModel.getCouponExpiredHistoryList(2, ++expiredPage)
            }
        }
        // Refresh turns load-more back on and clears only the current tab's list, so the
        // observer's addAll rebuilds it from page 1.
        binding.couponSmartRefreshLayout.setOnRefreshListener {
            binding.couponSmartRefreshLayout.setEnableLoadMore(true)
            if (currentTab == 0) {
                usedPage = 1
                usedCouponList.clear()
                viewModel.getCouponUsedHistoryList(1, usedPage)
            } else {
                expiredPage = 1
                expiredCouponList.clear()
                viewModel.getCouponExpiredHistoryList(2, expiredPage)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Both finish calls run because the callback cannot tell whether a refresh or a load-more
        // triggered it. A null response or null list appends nothing. A response for the hidden
        // tab is still stored, so it is ready when that tab is chosen.
        viewModel.couponUsedHistoryListData.observe(this) { resp ->
            binding.couponSmartRefreshLayout.finishRefresh()
            binding.couponSmartRefreshLayout.finishLoadMore()
            usedCouponList.addAll(resp?.list ?: arrayListOf())
            if (currentTab == 0) {
                usedListAdapter()
            }
        }
        viewModel.couponExpiredHistoryListData.observe(this) { resp ->
            binding.couponSmartRefreshLayout.finishRefresh()
            binding.couponSmartRefreshLayout.finishLoadMore()
            expiredCouponList.addAll(resp?.list ?: arrayListOf())
            if (currentTab == 1) {
                expiredListAdapter()
            }
        }
        // Both tabs load at startup, so each list is filled before the user switches to it.
        viewModel.getCouponUsedHistoryList(1, usedPage)
        viewModel.getCouponExpiredHistoryList(2, expiredPage)
    }


    /**
     * Sets the adapter to the used list with type 1. It then decides whether load-more stays on,
     * and whether the end tip and the empty view are shown.
     */
    @Suppress("INVISIBLE_SETTER")
    private fun usedListAdapter() {
        adapter.data = usedCouponList
        adapter.setType(1)
        adapter.notifyDataSetChanged()
        if (usedCouponList.size != 0) {
            // With a total of 25, a list of 20 keeps load-more on and hides the tip. After 5 more
            // items, 25 >= 25 turns load-more off and shows the tip. If no response has arrived,
            // the total falls back to 0, so any non-empty list counts as complete.
            if (usedCouponList.size >= (viewModel.couponUsedHistoryListData.value?.total ?: 0)) {
                binding.couponSmartRefreshLayout.setEnableLoadMore(false)
                binding.tipsTv.visibility = View.VISIBLE
            } else {
                binding.couponSmartRefreshLayout.setEnableLoadMore(true)
                binding.tipsTv.visibility = View.GONE
            }
        } else {
            // An empty list keeps load-more enabled and hides the end tip, while the empty view
            // below is shown.
            binding.couponSmartRefreshLayout.setEnableLoadMore(true)
            binding.tipsTv.visibility = View.GONE
        }
        if (usedCouponList.size == 0) { //数据为空
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }
    }

    @Suppress("INVISIBLE_SETTER")
    private fun expiredListAdapter() {
        adapter.data = expiredCouponList
        adapter.setType(2)
        if (expiredCouponList.size != 0) {
            if (expiredCouponList.size >= (viewModel.couponExpiredHistoryListData.value?.total ?: 0)) {
                binding.couponSmartRefreshLayout.setEnableLoadMore(false)
                binding.tipsTv.visibility = View.VISIBLE
            } else {
                binding.couponSmartRefreshLayout.setEnableLoadMore(true)
                binding.tipsTv.visibility = View.GONE
            }
        } else {
            binding.couponSmartRefreshLayout.setEnableLoadMore(true)
            binding.tipsTv.visibility = View.GONE
        }
        if (expiredCouponList.size == 0) { //数据为空
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }
        adapter.notifyDataSetChanged()
        binding.couponSmartRefreshLayout.invalidate()
    }

    /**
     * This title is written into the toolbar by initTabBar.
     */
    override fun getPageName(): String = "历史记录"

}
