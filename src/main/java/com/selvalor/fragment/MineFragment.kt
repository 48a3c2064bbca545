/*
 * Builds the member "mine" page: it wires click handlers in initView, then in initData observes
 * several LiveData streams from MineViewModel, and each stream rebuilds one section (member card,
 * group entry, recommend pager, task list, ad banner, message badge). Data moves from view model
 * requests to these observers to the binding views, and every observer returns early when isActive
 * is false. refreshData picks the logged-in or logged-out layout from the stored token and then
 * requests page data; it also runs when a token event carries an empty token. A successful task
 * claim sets getCouponFlag, which shows a popup that dims the window, and dismissing it reloads
 * page data. Navigation goes through sendEvent with the route constants below or through
 * sendCommonJumpMethod, and clicks are reported through SensorsManager.
 */
package com.selvalor.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvalor.R
import com.selvalor.adapter.MineAdAdapter
import com.selvalor.adapter.MineRecommendViewPagerAdapter
import com.selvalor.adapter.TaskAdapter
import com.selvalor.base.BaseFragment
import com.selvalor.coupon.CardCouponListActivity
import com.selvalor.data.AdItem
import com.selvalor.data.RecommendItem
import com.selvalor.databinding.FragmentMineBinding
import com.selvalor.order.list.OrderListActivity
import com.selvalor.other.event.TokenEvent
import com.selvalor.other.sensors.SensorsManager
import com.selvalor.utils.dpToPx
import com.selvalor.utils.getWindowWidth
import com.selvalor.utils.registerEventBus
import com.selvalor.utils.toJson
import com.selvalor.utils.unregisterEventBus
import com.selvalor.utils.UserInfoUtils
import com.selvalor.viewModel.MineViewModel
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseFragment<FragmentMineBinding>() {
    /**
     * Created lazily on first access and scoped to this fragment through ViewModelProvider(this),
     * so every observer and click handler below shares the same instance.
     */
    private val viewModel by lazy { ViewModelProvider(this)[MineViewModel::class.java] }
    /**
     * Null until the first successful claim; showSuccessPopWindow builds it once and reuses it on
     * later calls.
     */
    private var couponSuccessPop: PopupWindow? = null

    /**
     * Route strings passed to sendEvent, or sent as destination_url in tracking payloads.
     */
    companion object {
        const val USER_ORDER_LIST = "/subs/order/pages/list" // 订单列表

        /**
         * Target when the member has exactly one card (dicos_zx_card_num == 1); otherwise
         * COUPON_BAG_PATH is used.
         */
        const val CARD_BAG_LIST_DETAIL_PATH = "/subs/paymentCard/pages/coupons"
        const val COUPON_BAG_PATH = "/pages/couponBag" // 券包
        const val LOGIN_PATH = "/pages/verifyLogin" // 登录页

        const val MESSAGE_PATH = "/pages/message" // 消息通知
        const val MEANS_PATH = "/pages/means"
        const val SETTING_PATH = "/pages/setting" // 设置
        const val MY_POINTS = "/pages/myPoints" // 我的积分
        const val CITIES_PATH = "/subs/store/pages/cities"
    }

    override fun getPageName(): String = "我的"

    /**
     * The event bus subscription spans onCreate to onDestroy, so it follows the fragment instance
     * rather than its view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Pull-to-refresh reloads all page data; the spinner is turned off only in the
        // recommendList observer, so it stops once that list arrives.
        binding.swiperRefreshLayout.setOnRefreshListener {
            viewModel.getPageData()
        }
        binding.loginBtn.setOnClickListener { //开始登录
            sendEvent(LOGIN_PATH, null)
        }

        binding.avatarIv.setOnClickListener { sendEvent(MEANS_PATH, null) }
        binding.titleTv.setOnClickListener { sendEvent(MEANS_PATH, null) }
        binding.settingIv.setOnClickListener { sendEvent(SETTING_PATH, null) }
        // The unread badge is hidden locally on tap, because the messageNoticeCount observer can
        // only show it, never hide it.
        binding.messageView.setOnClickListener {
            binding.messageNoticeView.visibility = View.GONE
            sendEvent(MESSAGE_PATH, null) // 消息
        }
        // Opens the card and coupon list on its default tab, then reports the click with mkt_rank
        // 2.
        binding.couponCountView.setOnClickListener {
            startActivity(Intent(requireActivity(), CardCouponListActivity::class.java))
            SensorsManager.clickTrack(
                binding.couponCountView,
                mapOf(
                    "module_rank" to 2,
                    "module_name" to "我的:会员权益",
                    "module_id" to "",
                    "mkt_rank" to 2,
                    "mkt_name" to "优惠券",
                    "destination_url" to COUPON_BAG_PATH,
                    "button_name" to ""
                )
            )
        } // 优惠券
        // Opens the same activity as the coupon entry, but the "tab" extra of 1 asks it to start
        // on a different tab.
        binding.cardView.setOnClickListener {
            val intent = Intent(requireActivity(), CardCouponListActivity::class.java)
            intent.putExtra("tab", 1)
            startActivity(intent)
            SensorsManager.clickTrack(
                binding.couponCountView,
                mapOf(
                    "module_rank" to 2,
                    "module_name" to "我的:会员权益",
                    "module_id" to "",
                    "mkt_rank" to 8,
                    "mkt_name" to "付费卡",
                    "destination_url" to COUPON_BAG_PATH,
                    "button_name" to ""
                )
            )
        } // 付费卡
        binding.pointsView.setOnClickListener {
            sendEvent(MY_POINTS, null)
            SensorsManager.clickTrack(
                binding.pointsView,
                mapOf(
                    "module_rank" to 2,
                    "module_name" to "我的:会员权益",
                    "module_id" to "",
                    "mkt_rank" to 2,
                    "mkt_name" to "积分",
                    "destination_url" to MY_POINTS,
                    "button_name" to ""
                )
            )
        } // 积分
        binding.orderView.setOnClickListener {
            startActivity(Intent(requireActivity(), OrderListActivity::class.java))
            SensorsManager.clickTrack(
                binding.orderView,
                mapOf(
                    "module_rank" to 5,
                    "module_name" to "我的:订单中心",
                    "module_id" to "",
                    "mkt_rank" to 2,
                    "mkt_name" to "我的订单",
                    "destination_url" to USER_ORDER_LIST,
                    "button_name" to ""
                )
            )
        }
        // Retry for the member level image: shows the spinner, hides the retry view, and asks only
        // for card list data rather than the whole page.
        binding.reLoadView.setOnClickListener {
            binding.loadingView.visibility = View.VISIBLE
            binding.reLoadView.visibility = View.GONE
            viewModel.getCardListData()
        }
    }

    override fun initData() {
        super.initData()
        // Rebuilds the member card section on each emission; a null emission still runs and falls
        // into the default branches below.
        viewModel.userCardListDataObserver.observe(viewLifecycleOwner) { memberCardListData ->
            if(!isActive){
                return@observe
            }
            // With an empty or null image URL the retry view is shown at once; otherwise the
            // spinner stays visible until one of the Glide callbacks decides the final state.
            if (TextUtils.isEmpty(memberCardListData?.member_level_image)) {
                binding.loadingView.visibility = View.GONE
                binding.reLoadView.visibility = View.VISIBLE
                binding.zxIv.visibility = View.GONE
            } else {
                binding.loadingView.visibility = View.VISIBLE
                binding.zxIv.visibility = View.VISIBLE
                binding.reLoadView.visibility = View.GONE
            }
            //会员等级图
            memberCardListData?.member_level_image?.let { l ->
                Glide.with(this)
                    .asBitmap()
                    .load(l)
                    .addListener(object : RequestListener<Bitmap> {
                        // Returning true marks the failure as handled, so Glide does not apply an
                        // error drawable to zxIv, and the retry view takes its place.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.zxIv.visibility = View.GONE
                            binding.loadingView.visibility = View.GONE
                            binding.reLoadView.visibility = View.VISIBLE
                            return true
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The image fills the window width minus 30dp and keeps its aspect
                            // ratio. For example, with a 1080px window at a density where 30dp is
                            // 90px, a 495x200 bitmap gets height 990 / 495 * 200 = 400.
                            val w = resource.width
                            val h = resource.height
                            val h2 =
                                ((getWindowWidth() - dpToPx(30f)) / w * h).toInt()
                            // New RelativeLayout params replace the old ones, so any margins or
                            // rules set on zxIv in the layout are dropped here.
                            binding.zxIv.layoutParams =
                                RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    h2
                                )
                            binding.zxIv.setImageBitmap(resource)
                            binding.zxIv.visibility = View.VISIBLE
                            binding.loadingView.visibility = View.GONE
                            binding.reLoadView.visibility = View.GONE
                            // Returning false lets Glide also deliver the bitmap to zxIv through
                            // into(), after the size and visibility were set above.
                            return false
                        }
                    }).into(binding.zxIv)
            }
            //判断是否付费月会员
            if (!TextUtils.isEmpty(memberCardListData?.jx_buy_type)) {
                binding.levelIv.setImageResource(R.drawable.mine_user_month_level)
            } else {
                //等级标识
                if (memberCardListData?.member_level == 1) {
                    binding.levelIv.setImageResource(R.drawable.lvl_zx)
                    binding.topIv.setImageResource(R.drawable.hbg_zx)
                } else {
                    binding.levelIv.setImageResource(R.drawable.lvl_jx)
                    binding.topIv.setImageResource(R.drawable.hbg)
                }
            }
            memberCardListData?.nickname?.let {
                binding.titleTv.text = it
            }
            // The listener is replaced on every emission so it captures the latest data. For level
            // 1 with dicos_zx_need_renew 2, the listener set further down replaces this one again
            // with a direct route jump.
            binding.zxView.setOnClickListener {
                sendCommonJumpMethod(
                    mapOf(
                        "path" to memberCardListData?.jump_url,
                        "appId" to memberCardListData?.app_id,
                        "type" to memberCardListData?.jump_type,
                        "isLogin" to true
                    )
                )
                // When renew state 1 applies at level 1, the click is reported as an upgrade;
                // other combinations send the tracking event below or none.
                if ((memberCardListData?.member_level == 1) &&
                    (memberCardListData.dicos_zx_need_renew == 1)
                ) {
                    SensorsManager.clickTrack(
                        binding.zxView,
                        mapOf(
                            "button_name" to "",
                            "destination_url" to "",
                            "mkt_name" to "立即升级",
                            "mkt_rank" to 8,
                            "module_id" to "",
                            "module_name" to "我的:金创位",
                            "module_rank" to 3
                        )
                    )
                } else {
                    if ((memberCardListData?.member_level == 1) &&
                        (memberCardListData.dicos_zx_need_renew == 2)
                    ) {
                        SensorsManager.clickTrack(
                            binding.zxView,
                            mapOf(
                                "module_rank" to 1,
                                "module_name" to "我的:金创位",
                                "module_id" to "",
                                "mkt_rank" to 8,
                                "mkt_name" to "查看权益",
                                "destination_url" to if (memberCardListData.dicos_zx_card_num == 1) CARD_BAG_LIST_DETAIL_PATH else COUPON_BAG_PATH,
                                "button_name" to ""
                            )
                        )
                    }
                }
            }
            // Expiry text is shown only for level 1 with renew state 1 or 2, and every other
            // combination clears it. A null surplus day count passes the != 0 test, and the ?: 0
            // then shows a remaining count of 0.
            if ((memberCardListData?.member_level == 1) && (memberCardListData.dicos_zx_need_renew == 1)) {
                if (memberCardListData.dicos_zx_surplus_days != 0) {
                    binding.zxInfoTv.text =
                        formatDate(memberCardListData.dicos_zx_end_date) + "到期 还剩${memberCardListData.dicos_zx_surplus_days ?: 0}天"
                } else {
                    binding.zxInfoTv.text =
                        formatDate(memberCardListData.dicos_zx_end_date) + "到期"
                }
            } else {
                if (memberCardListData?.member_level == 1) {
                    if (memberCardListData.dicos_zx_need_renew == 2) {
                        if (memberCardListData.dicos_zx_surplus_days != 0) {
                            binding.zxInfoTv.text =
                                formatDate(memberCardListData.dicos_zx_end_date) + "到期 还剩${memberCardListData.dicos_zx_surplus_days ?: 0}天"
                        } else {
                            binding.zxInfoTv.text =
                                formatDate(memberCardListData.dicos_zx_end_date) + "到期"
                        }

                        // This listener routes directly instead of using the common jump: one card
                        // opens the detail page, and any other count opens the coupon bag filtered
                        // to cards.
                        binding.zxView.isClickable = true
                        binding.zxView.setOnClickListener {
                            if (memberCardListData.dicos_zx_card_num == 1) {//跳转卡列表详情页
                                // The card number is passed through toJson, with an empty string
                                // used when it is null, and is sent together with the channel.
                                sendEvent(
                                    CARD_BAG_LIST_DETAIL_PATH, mapOf(
                                        "id" to (memberCardListData.dicos_zx_card_no ?: "").toJson(),
                                        "channel" to memberCardListData.dicos_zx_channel
                                    )
                                )
                            } else {//跳转到我的卡列表页
                                sendEvent(
                                    COUPON_BAG_PATH,
                                    mapOf("type" to "card")
                                )
                            }
                        }
                    } else {
                        binding.zxInfoTv.text = ""
                    }
                } else {
                    binding.zxInfoTv.text = ""
                }
            }

            // Each counter shows "*" when the data or that field is null, so a failed load never
            // leaves a stale or empty number.
            binding.couponCountTv.text = "${memberCardListData?.total_coupon_num ?: "*"}"//优惠券
            binding.cardCountTv.text = "${memberCardListData?.benefit_card_num ?: "*"}"//权益卡
            binding.pointCountTv.text = "${memberCardListData?.total_point ?: "*"}"//积分
        }
        // Each field updates only when it is non-null, so a null field keeps the earlier text or
        // icon. The click listener is installed only when jump_url is present, and it reports the
        // click using info.title.
        viewModel.mainGroupInfo.observe(viewLifecycleOwner) { info ->
            if (!isActive) {
                return@observe
            }
            info?.title?.let {
                binding.groupTv.text = it
            }
            info?.sub_title?.let {
                binding.groupDetailTv.text = it
            }
            info?.icon_url?.let {
                Glide.with(this).load(it).into(binding.groupIv)
            }
            info?.jump_url?.let { url ->
                binding.groupInfoView.setOnClickListener {
                    sendCommonJumpMethod(
                        mapOf(
                            "path" to url,
                            "appId" to info.appid,
                            "type" to info.jump_type,
                            "isLogin" to true
                        )
                    )
                    SensorsManager.clickTrack(
                        binding.groupInfoView,
                        mapOf(
                            "button_name" to "",
                            "destination_url" to "",
                            "mkt_name" to info.title,
                            "mkt_rank" to 4,
                            "module_id" to "",
                            "module_name" to "我的:订单中心",
                            "module_rank" to 3
                        )
                    )
                }
            }
        }
        // Stops the pull-to-refresh spinner even when the list is null, then sorts the list in
        // place by sort, which changes the list the LiveData holds.
        viewModel.recommendList.observe(viewLifecycleOwner) { list ->
            if (!isActive) {
                return@observe
            }
            binding.swiperRefreshLayout.isRefreshing = false
            list?.let {
                it.sortBy { item -> item.sort }
                // 每 8 个一页
                val pages = ArrayList<ArrayList<RecommendItem>>()
                val size = it.size
                var start = 0
                // Splits the list into pages of 8. For 19 items, i = 8 adds [0,8) and i = 16 adds
                // [8,16), and the leftover check then adds [16,19), giving pages of 8, 8 and 3.
                // For 16 items there is no leftover, and an empty list gives no pages.
                for (i in 1..size) {
                    if (i % 8 == 0) {
                        val end = start + 8
                        pages.add(ArrayList(it.subList(start, end)))
                        start = end
                    }
                }
                if (start < size) {
                    pages.add(ArrayList(it.subList(start, size)))
                }
                // Skipped when the fragment is detached. Otherwise a new adapter and the full
                // indicator style are set on every emission, and auto loop is off so the user
                // swipes pages by hand.
                activity?.let { activity ->
                    val adapter = MineRecommendViewPagerAdapter(activity, pages)
                    binding.viewPager.setAdapter(adapter)
                    binding.viewPager.isAutoLoop(false)
                    binding.viewPager.setIndicator(RectangleIndicator(requireContext()))
                    binding.viewPager.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                    binding.viewPager.setIndicatorHeight(dpToPx(8))
                    binding.viewPager.setIndicatorNormalColor(Color.parseColor("#999999"))
                    binding.viewPager.setIndicatorSelectedColor(Color.parseColor("#009602"))
                    binding.viewPager.setIndicatorNormalWidth(dpToPx(8))
                    binding.viewPager.setIndicatorSelectedWidth(dpToPx(16))
                    binding.viewPager.setIndicatorRadius(dpToPx(8))
                    binding.viewPager.setIndicatorSpace(dpToPx(5))
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // Works on a copy of the task list. The welfare section is hidden when the list is empty,
        // and a new layout manager and TaskAdapter are installed on each emission.
        viewModel.taskList.observe(viewLifecycleOwner) { list ->
            if (!isActive) {
                return@observe
            }
            list?.toMutableList()?.let { tasks ->
                if (tasks.size <= 0) {
                    binding.welfareView.visibility = View.GONE
                } else {
                    binding.welfareView.visibility = View.VISIBLE
                }
                activity?.let { activity ->
                    binding.welfareRecyclerView.layoutManager = LinearLayoutManager(activity)
                    val adapter = TaskAdapter()
                    binding.welfareRecyclerView.adapter = adapter
                    adapter.setList(tasks)
                    adapter.notifyDataSetChanged()
                    // Item clicks look up the task in this emission's copy. is_have == 2 asks the
                    // view model to claim a coupon of that type, and the result comes back through
                    // getCouponFlag. Any other value opens the coupon bag instead.
                    adapter.setOnItemClickListener { _, _, position ->
                        if (tasks[position].is_have == 2) {
                            viewModel.getCoupon(tasks[position].type)
                            SensorsManager.trackEvent(
                                "TaskClick",
                                mapOf(
                                    "task_name" to tasks[position].title,
                                    "button_name" to "去领取"
                                )
                            )
                        } else {
                            sendEvent(COUPON_BAG_PATH, null)
                            SensorsManager.trackEvent(
                                "TaskClick",
                                mapOf(
                                    "task_name" to tasks[position].title,
                                    "button_name" to "去查看"
                                )
                            )
                        }
                    }
                }
            }
        }
        // Only a true flag acts: it shows the success popup, calls getTaskList_2 on the view model
        // and reports the popup exposure. A false flag does nothing.
        viewModel.getCouponFlag.observe(viewLifecycleOwner) { flag ->
            if (!isActive) {
                return@observe
            }
            if (flag!!) {
                showSuccessPopWindow()
                viewModel.getTaskList_2()
                SensorsManager.trackEvent(
                    "PopupExpose",
                    mapOf(
                        "current_page_title" to "我的",
                        "popup_name" to "领取成功弹窗"
                    )
                )
            }
        }
        // The ad banner is hidden when the list is empty and rebuilt with a new MineAdAdapter on
        // each emission, as long as the fragment is attached.
        viewModel.adList.observe(viewLifecycleOwner) { list ->
            if (!isActive) {
                return@observe
            }
            list?.let {
                if (it.size <= 0) {
                    binding.adView.visibility = View.GONE
                } else {
                    binding.adView.visibility = View.VISIBLE
                }
                activity?.let { activity ->
                    val adapter = MineAdAdapter(activity, it)
                    adapter.setOnItemListener(object : MineAdAdapter.OnItemClickListener {
                        override fun onItem(data: AdItem) {
                            // Login is required only when force_login equals 1; any other value
                            // passes false.
                            sendCommonJumpMethod(
                                mapOf(
                                    "type" to data.jump_type,
                                    "path" to data.jump_url,
                                    "isLogin" to (data.force_login == 1),
                                    "appId" to data.appid
                                )
                            )
                        }

                        // The adapter reports the height it needs, and the pager's height is set
                        // to it, truncated to whole pixels.
                        override fun viewHeight(height: Float) {
                            val layoutParams = binding.adViewPager.layoutParams
                            layoutParams.height = height.toInt()
                            binding.adViewPager.layoutParams = layoutParams
                        }
                    })
                    binding.adViewPager.setAdapter(adapter)
                    // Auto-loops every 3000 ms, with the indicator placed at the left, 15dp in
                    // from the side and 10dp above the bottom.
                    binding.adViewPager.isAutoLoop(true)
                    binding.adViewPager.setLoopTime(3000L)
                    binding.adViewPager.setIndicator(RectangleIndicator(requireContext()))
                    binding.adViewPager.setIndicatorHeight(dpToPx(8))
                    binding.adViewPager.setIndicatorMargins(
                        IndicatorConfig.Margins(dpToPx(15), 0, 0, dpToPx(10))
                    )
                    binding.adViewPager.setIndicatorGravity(IndicatorConfig.Direction.LEFT)
                    binding.adViewPager.setIndicatorNormalColor(Color.parseColor("#999999"))
                    binding.adViewPager.setIndicatorSelectedColor(Color.parseColor("#009602"))
                    binding.adViewPager.setIndicatorNormalWidth(dpToPx(8))
                    binding.adViewPager.setIndicatorSelectedWidth(dpToPx(16))
                    binding.adViewPager.setIndicatorRadius(dpToPx(8))
                    binding.adViewPager.setIndicatorSpace(dpToPx(5))
                    adapter.notifyDataSetChanged()
                }
            }
        }
        viewModel.messageNoticeCount.observe(viewLifecycleOwner) { count ->
            if (!isActive) {
                return@observe
            }
            // A count above 0 shows the badge; zero leaves the current visibility as it is.
            if (count!! > 0f) {
                binding.messageNoticeView.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Returns a single page holding eight fixed entries, each a RecommendItem with a title, a
     * drawable and a route, so it fits in one page of the eight-per-page recommend pager.
     */
    private fun getDefaultRecommendList(): ArrayList<ArrayList<RecommendItem>> {
        val mList: ArrayList<ArrayList<RecommendItem>> = ArrayList()
        val list: ArrayList<RecommendItem> = ArrayList()
        list.add(
            RecommendItem(
                "外送到家",
                R.drawable.take_out_food,
                null,
                3,
                1,
                null,
                "/subs/store/pages/index?type=wm",
                null
            )
        )
        list.add(
            RecommendItem(
                "到店取餐",
                R.drawable.to_the_store,
                null,
                3,
                1,
                null,
                "/subs/store/pages/index?type=ts",
                null
            )
        )
        list.add(
            RecommendItem(
                "积分福利社",
                R.drawable.welfare,
                null,
                2,
                1,
                null,
                "https://shop.example/pages/index/index",
                null
            )
        )
        list.add(
            RecommendItem(
                "门店查找",
                R.drawable.stores,
                null,
                3,
                1,
                null,
                "/pages/selectStore?title=查询门店",
                null
            )
        )
        list.add(
            RecommendItem(
                "实体卡绑定",
                R.drawable.bind_card,
                null,
                3,
                1,
                null,
                "/subs/bindCard/pages/index",
                null
            )
        )
        list.add(
            RecommendItem(
                "关于我们",
                R.drawable.about_us,
                null,
                3,
                2,
                null,
                "/subs/about/pages/index",
                null
            )
        )
        list.add(
            RecommendItem(
                "设置",
                R.drawable.set_up,
                null,
                3,
                1,
                null,
                SETTING_PATH,
                null
            )
        )
        list.add(
            RecommendItem(
                "联系客服",
                R.drawable.customer,
                null,
                5,
                2,
                null,
                "tel:4000000000",
                null
            )
        )
        mList.add(list)
        return mList
    }

    /**
     * The first call inflates the layout and wires both buttons. Every call then sets the size,
     * dims the window and shows the popup centred over parentView.
     */
    private fun showSuccessPopWindow() {
        if (couponSuccessPop == null) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.pop_coupon_success, binding.parentView, false)
            couponSuccessPop = PopupWindow(view)
            couponSuccessPop?.isOutsideTouchable = true
            // Both buttons dismiss the popup, so this listener is the one place that restores
            // window alpha to 1. It also reloads page data after the claim.
            couponSuccessPop?.setOnDismissListener {
                val attributes = requireActivity().window.attributes
                attributes.alpha = 1f
                requireActivity().window.attributes = attributes
                viewModel.getPageData()
            }
            val closeBtn: TextView = view.findViewById(R.id.closeBtn)
            val checkBtn: TextView = view.findViewById(R.id.checkBtn)
            closeBtn.setOnClickListener {
                couponSuccessPop?.dismiss()
                SensorsManager.trackEvent(
                    "PopupExpose",
                    mapOf(
                        "current_page_title" to "我的",
                        "popup_name" to "领取成功弹框",
                        "operation_type" to "关闭"
                    )
                )
            }
            checkBtn.setOnClickListener {
                // Navigates to the coupon bag before dismissing; the dismiss listener then
                // restores alpha and reloads data.
                sendEvent(COUPON_BAG_PATH, null)
                couponSuccessPop?.dismiss()
                SensorsManager.trackEvent(
                    "PopupExpose",
                    mapOf(
                        "current_page_title" to "我的",
                        "popup_name" to "领取成功弹框",
                        "operation_type" to "去查看"
                    )
                )
            }
        }
        couponSuccessPop?.width = ViewGroup.LayoutParams.MATCH_PARENT
        couponSuccessPop?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Window attributes must be reassigned for the new alpha to take effect. At 0.5 this dims
        // the whole activity behind the popup.
        val attributes = requireActivity().window.attributes
        attributes.alpha = 0.5f
        requireActivity().window.attributes = attributes
        couponSuccessPop!!.showAtLocation(binding.parentView, Gravity.CENTER, 0, 0)
    }

    // 传入的字符串格式：20260619 结果：2026.06.19
    private fun formatDate(dateStr: String?): String {
        // Null gives "". An input like "ABCDEFGH" splits 4/2/rest into "ABCD.EF.GH". A 6-character
        // input gives an empty day ("ABCD.EF."), and anything shorter than 6 characters throws
        // inside the try and also returns "".
        if (dateStr == null) {
            return ""
        }
        return try {
            val year = dateStr.substring(0, 4) // 取前4位作为年份
            val month = dateStr.substring(4, 6) // 取第5~6位作为月份
            val day = dateStr.substring(6) // 取第7位到末尾作为天
            "$year.$month.$day"  // 组合输出
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Delivered on the main thread because refreshData changes views. It acts only when the token
     * is null or empty, and a non-empty token is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTokenChangeEvent(event: TokenEvent?) {
        if (TextUtils.isEmpty(event?.token)) {
            refreshData()
        }
    }

    /**
     * With no token, the logged-out layout is shown and the ad, welfare and order group sections
     * are hidden. With a token, the login view and order group are shown, and the ad and welfare
     * sections are left to their observers. Page data is requested in both cases.
     */
    fun refreshData() {
        if (TextUtils.isEmpty(UserInfoUtils.getUserToken())) {
            binding.unLoginView.visibility = View.VISIBLE
            binding.loginView.visibility = View.GONE
            // 如果未登录
            binding.adView.visibility = View.GONE
            binding.welfareView.visibility = View.GONE
            binding.orderGroupView.visibility = View.GONE
        } else {
            binding.unLoginView.visibility = View.GONE
            binding.loginView.visibility = View.VISIBLE
            binding.orderGroupView.visibility = View.VISIBLE
        }
        viewModel.getPageData()
    }
}
