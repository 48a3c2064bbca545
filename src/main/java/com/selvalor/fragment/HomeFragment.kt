/*
 * Builds and updates the home screen: a pull-down refresh layout whose header can open a
 * full-screen "second floor" ad banner, a ceiling bar that fades in on scroll, ad strips and
 * lists, rotating tips, the member summary and a series of pop-ups. refreshData, the
 * pull-to-refresh listener and the event-bus handlers ask HomeViewModel to load, and the LiveData
 * observers registered in initData bind each result to the views. Pop-ups are driven one at a time
 * by the view model's homeCurrentPopKey. Each pop-up opened from that key clears isHomePopShowing
 * and calls showHomePop when it is dismissed, and most also drop their cached reference so the
 * next show rebuilds them. The connectivity receiver and the event-bus registration last from
 * onCreate to onDestroy, while the observers follow the view lifecycle.
 */
package com.selvalor.fragment

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvalor.MainApplication
import com.selvalor.R
import com.selvalor.adapter.HomeAdTopAdapter
import com.selvalor.adapter.HomeAppTipsViewPagerAdapter
import com.selvalor.adapter.HomeBottomAdAdapter
import com.selvalor.adapter.HomeNewGiftAdapter
import com.selvalor.adapter.HomeSecondAdAdapter
import com.selvalor.adapter.HomeTopAdViewPagerAdapter
import com.selvalor.base.BaseFragment
import com.selvalor.data.AdItemData
import com.selvalor.data.AppTipItemData
import com.selvalor.data.Area
import com.selvalor.data.CommentSuccessCouponItem
import com.selvalor.data.CommentSuccessResp
import com.selvalor.data.HomeAdRespItem
import com.selvalor.data.HomeCheckVersionResp
import com.selvalor.data.HomeNewGiftResp
import com.selvalor.data.LocationInfoData
import com.selvalor.databinding.FragmentHomeBinding
import com.selvalor.fragment.dialog.HomeCommentDialogFragment
import com.selvalor.fragment.dialog.HomeCommentSuccessDialogFragment
import com.selvalor.other.event.LocationEvent
import com.selvalor.other.event.TokenEvent
import com.selvalor.other.location.LocationUtils
import com.selvalor.other.sensors.SensorsManager
import com.selvalor.utils.windowWidth
import com.selvalor.utils.windowHeight
import com.selvalor.utils.openAppSettings
import com.selvalor.utils.registerEventBus
import com.selvalor.utils.unregisterEventBus
import com.selvalor.utils.NetworkUtil
import com.selvalor.utils.dpToPx
import com.selvalor.utils.toast
import com.selvalor.utils.UserInfoUtils
import com.selvalor.viewModel.HomeViewModel
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnMultiListener
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.zackratos.ultimatebarx.ultimatebarx.statusBarHeight

import kotlin.math.min

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Coupons from a comment-success event, held until the next onResume shows them in
     * HomeCommentSuccessDialogFragment and then cleared. Null or empty means there is nothing to
     * show.
     */
    private var tickets: ArrayList<CommentSuccessCouponItem>? = null

    /**
     * Index of the second-floor banner page last selected or clicked. The two-level listener reads
     * it for exposure tracking, and the bounds check there guards against it outliving a shorter
     * list.
     */
    var twoLevelPosition = 0
    /**
     * Remaining time of the location-tips countdown. startCountdown resets it to 5000 ms and each
     * tick overwrites it.
     */
    private var timeLeftInMillis: Long = 5000
    /**
     * Last connectivity state seen. It starts as true, and both the receiver and refreshData
     * rewrite it, so a refresh runs only when the state actually flips.
     */
    private var netState = true
    /**
     * Created lazily with the fragment as owner, so it survives view re-creation and keeps the
     * LiveData the observers in initData bind to.
     */
    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }
    /**
     * True while the refresh header is in its two-level (second floor) state. The banner observer
     * reads it to decide whether the indicator starts hidden.
     */
    private var twoLevelIsOpen = false
    /**
     * Receives the connectivity-change broadcast registered in onCreate and reloads the page only
     * when the connected/disconnected state differs from netState.
     */
    private val networkChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any network type other than 0 from NetworkUtil counts as connected.
            val state = NetworkUtil.getNetworkType(MainApplication.getContext()) != 0
            if (netState != state) {
                netState = state
                refreshData()
            }
        }
    }

    /**
     * Cached pop-up instances. Each is set back to null in its dismiss listener, so a later show
     * call inflates and wires a fresh one, and a non-null value that is showing blocks a second
     * show.
     */
    private var homeCheckVersionPop: Dialog? = null
    private var couponSuccessPop: PopupWindow? = null
    private var homeLocationTipsPop: Dialog? = null
    /**
     * Timer for the location-tips dialog. The dialog's dismiss listener cancels it and sets it to
     * null, and so does its own onFinish.
     */
    private var countDownTimer: CountDownTimer? = null
    private var homeAdPop: PopupWindow? = null
    private var homeNewGiftPop: PopupWindow? = null

    /**
     * Positions the header views under the status bar and wires the click, refresh, two-level and
     * scroll listeners. It loads no data itself.
     */
    override fun initView(savedInstanceState: Bundle?) {
        var layoutParams: FrameLayout.LayoutParams = binding.locationView.layoutParams as FrameLayout.LayoutParams
        // The location row sits 3 dp below the status bar.
        layoutParams.topMargin = (statusBarHeight + dpToPx(3f)).toInt()
        binding.locationView.layoutParams = layoutParams

        // The data view goes below the location row: status bar + 3 dp + 28 dp + 10 dp. For
        // example, a 72 px status bar at density 3 gives 72 + 9 + 84 + 30 = 195 px.
        layoutParams = binding.dataView.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin =
            (statusBarHeight + dpToPx(3f) + dpToPx(28f) + dpToPx(10f)).toInt()
        binding.dataView.layoutParams = layoutParams


        // Opens the coupon bag route and reports the click with top-navigation module fields.
        binding.cardCountView.setOnClickListener { v: View? ->
            sendEvent("/pages/couponBag", null)
            SensorsManager.clickTrack(binding.cardCountView, mapOf(
                "module_rank" to 1,
                "module_name" to "首页:顶部导航",
                "module_id" to "",
                "mkt_rank" to 1,
                "mkt_name" to "卡券",
                "destination_url" to "/pages/couponBag",
                "button_name" to "卡券"
            ))
        }

        // Opens the city picker, passing the current city code and name. Both are null when
        // LocationUtils has no current location.
        binding.locationView.setOnClickListener { v: View? ->
            sendEvent(
                "/subs/store/pages/cities",
                mapOf(
                    "cityCode" to LocationUtils.getCurrentLocation()?.cityCode,
                    "cityName" to LocationUtils.getCurrentLocation()?.cityName,
                    "from" to "homeGps",
                    "type" to 3
                )
            )
        }

        // Only onRefresh, onStateChanged and onHeaderMoving do work. The other callbacks are
        // required by OnMultiListener and left empty.
        binding.smartRefreshLayout.setOnMultiListener(object : OnMultiListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Ends the refresh animation after 2000 ms whatever the request returns, so the
                // spinner never waits on the network.
                binding.smartRefreshLayout.finishRefresh(2000)
                // Pull-to-refresh reloads nearby-store data with false, while refreshData, token
                // and city changes pass true.
                viewModel.getHomeStoreNearBy(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
                // Fires on any transition out of TwoLevel, which undoes everything the two-level
                // listener set up: the tab bar returns, the banner indicator and back notice hide,
                // and the location row reappears.
                if (oldState === RefreshState.TwoLevel) {
                    twoLevelIsOpen = false
                    sendTabBarHideMethod(false)
                    binding.banner.indicator?.indicatorView?.visibility = View.INVISIBLE
                    binding.locationView.visibility = View.VISIBLE
                    binding.secondBackNoticeView.visibility = View.INVISIBLE
                    // Stops a pending second-floor auto jump so closing the floor early does not
                    // navigate later.
                    autoJumpTimer?.cancel()
                }
            }

            override fun onHeaderMoving(
                header: RefreshHeader,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // Moves the second-floor view so its bottom edge follows the header offset, capped
                // so its top never goes below the refresh layout's top. For example, with a 2000
                // px view, a 300 px offset and a 2200 px layout, min(-1700, 200) = -1700.
                binding.secondView.translationY =
                    min(
                        (offset - binding.secondView.height).toFloat(),
                        (binding.smartRefreshLayout.layout.height - binding.secondView.height).toFloat()
                    )
            }

            override fun onHeaderReleased(
                header: RefreshHeader,
                headerHeight: Int,
                maxDragHeight: Int
            ) {

            }

            override fun onHeaderStartAnimator(
                header: RefreshHeader,
                headerHeight: Int,
                maxDragHeight: Int
            ) {

            }

            override fun onHeaderFinish(header: RefreshHeader, success: Boolean) {

            }

            override fun onFooterMoving(
                footer: RefreshFooter,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                maxDragHeight: Int
            ) {

            }

            override fun onFooterReleased(
                footer: RefreshFooter,
                footerHeight: Int,
                maxDragHeight: Int
            ) {

            }

            override fun onFooterStartAnimator(
                footer: RefreshFooter,
                footerHeight: Int,
                maxDragHeight: Int
            ) {

            }

            override fun onFooterFinish(footer: RefreshFooter, success: Boolean) {

            }
        })

        // Runs when the header opens the second floor: it hides the tab bar, shows the banner
        // indicator and back notice, and hides the location row.
        binding.header.setOnTwoLevelListener {
            twoLevelIsOpen = true
            sendTabBarHideMethod(true)
            binding.banner.indicator?.indicatorView?.visibility = View.VISIBLE
            binding.secondBackNoticeView.visibility = View.VISIBLE
            binding.locationView.visibility = View.GONE

            //处理二楼停留时长
            (viewModel.homeSecondDataObserver.value as ArrayList<AdItemData>?)?.run {
                // An auto jump is only armed when the floor holds exactly one ad whose auto_jump
                // is 1.
                if (size == 1) {
                    if (this[0].auto_jump != null && 1 == this[0].auto_jump) {
                        // after_second_jump is in seconds and defaults to 5. For example, 3 gives
                        // a 3000 ms timer that opens that ad's target unless onStateChanged
                        // cancels it first.
                        startAutoJump((this[0].after_second_jump ?: 5) * 1000L,this[0])
                    }
                }
                // Guards against twoLevelPosition being left over from a longer list before the
                // page exposure is reported with a 1-based rank.
                if (size > 0 && twoLevelPosition < size) {
                    val item = this[twoLevelPosition]
                    SensorsManager.trackEvent("MktExpose", mapOf(
                        "module_rank" to item.sort,
                        "module_name" to "二层楼",
                        "module_id" to "home_pull_ad",
                        "mkt_rank" to twoLevelPosition + 1,
                        "mkt_name" to item.name
                    ))
                }
            }

            // Returning true lets the header go ahead and open the second floor.
            true
        }

        // Fades the ceiling bar in as the content scrolls. Opacity is scrollY divided by the bar's
        // height, clamped to the range 0 to 1.
        binding.contentView.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            var alpha = scrollY.toFloat() / binding.ceiLingView.height
            if (alpha > 1) {
                alpha = 1f
            }

            if (alpha < 0) {
                alpha = 0f
            }

            binding.ceiLingView.alpha = alpha
            // From 0.7 opacity on, the bar is filled from the first ceiling list entry, but only
            // when that entry has at least two areas. It is rebound on every scroll event past the
            // threshold.
            if (alpha >= 0.7f) {
                binding.ceiLingView.isClickable = true
                (viewModel.homeCeiLingDataObserver.value)?.run {
                    val list = this.list
                    if (list != null && list.size > 0) {
                        val areas = list[0].areas
                        if (areas != null && areas.size >= 2) {
                            Glide.with(requireContext()).load(areas[0].image_url)
                                .into(binding.ceiLingIv1)
                            binding.ceiLingTv1.text =
                                areas[0].title ?: ""
                            binding.ceiLingSubTv1.text =
                                areas[0].subtitle ?: ""
                            // Setting a click listener also makes the view clickable again, which
                            // undoes the else branch below.
                            binding.ceiLingLeftView.setOnClickListener {
                                jump(areas[0])
                            }
                            Glide.with(requireContext()).load(areas[1].image_url)
                                .into(binding.ceiLingIv2)
                            binding.ceiLingTv2.text =
                                areas[1].title ?: ""
                            binding.ceiLingSubTv2.text =
                                areas[1].subtitle ?: ""
                            binding.ceiLingRightView.setOnClickListener {
                                jump(areas[1])
                            }
                        }
                    }
                }
            } else {
                // Below 0.7 opacity the half-faded bar and both halves stop taking taps, so taps
                // pass to the content underneath.
                binding.ceiLingView.isClickable = false
                binding.ceiLingLeftView.isClickable = false
                binding.ceiLingRightView.isClickable = false
            }
        }

        // Opens the login route with type 3 and reports the click.
        binding.loginBtn.setOnClickListener {
            sendEvent("/pages/verifyLogin", mapOf(
                "type" to 3
            ))
            SensorsManager.clickTrack(binding.loginBtn, mapOf(
                "module_rank" to 1,
                "module_name" to "首页:顶部导航",
                "module_id" to "",
                "mkt_rank" to 1,
                "mkt_name" to "前往登录",
                "destination_url" to "/pages/verifyLogin",
                "button_name" to "前往登录"
            ))
        }
    }

    override fun getPageName(): String {
        return "首页"
    }

    /**
     * Turns a ceiling area into the common jump map. force_login equal to 1 becomes isLogin true,
     * and any other value becomes false.
     */
    private fun jump(area: Area) {
        sendCommonJumpMethod(
            mapOf(
                "type" to area.jump_type,
                "path" to area.jump_url,
                "appId" to area.appid,
                "isLogin" to (area.force_login == 1)
            )
        )
    }

    /**
     * Registers one observer per view-model stream, each rebinding its part of the screen, then
     * starts the first load with refreshData.
     */
    override fun initData() {
        // Observers are bound to the view lifecycle. Every observer below also returns early
        // while isActive is false.
        viewModel.homeTopBg.observe(viewLifecycleOwner) { s: String? ->
            if (!isActive) {
                return@observe
            }
            // A null or empty URL falls back to the bundled header background. onTokenChangeEvent
            // relies on this when it clears the value.
            if (TextUtils.isEmpty(s)) {
                binding.topBgIv.setImageResource(R.drawable.header_bg_default)
            } else {
                Glide.with(requireContext()).load(s).into(binding.topBgIv)
            }
        }
        // The second-floor ads decide whether the header can open a second floor at all, and set
        // the page background to match.
        viewModel.homeSecondDataObserver.observe(viewLifecycleOwner) { data: ArrayList<AdItemData>? ->
            if (!isActive) {
                return@observe
            }
            // With no ads, the two-level mode is off, the background turns black and the banner is
            // hidden.
            if (data == null || data.size <= 0) {
                binding.header.setEnableTwoLevel(false)
                binding.customHeader.setHomeSecondEnable(false)
                binding.baseParentView.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_black
                    )
                )
                binding.banner.visibility = View.GONE
            } else {
                binding.header.setEnableTwoLevel(true)
                binding.customHeader.setHomeSecondEnable(true)
                binding.baseParentView.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_bg_f4f4f4
                    )
                )
                // Built from the LiveData's current value, which is the same list passed in as
                // data, with an empty list as fallback.
                val adapter = HomeSecondAdAdapter(
                    requireContext(), (viewModel.homeSecondDataObserver.value) ?: ArrayList()
                )
                binding.arrowLottie.setAnimation("up_arrow.json")
                binding.arrowLottie.playAnimation()
                // Makes the banner one full screen tall, including the status bar area, so an
                // opened floor covers the whole window.
                val layoutParams = binding.banner.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = windowWidth
                layoutParams.height = windowHeight + statusBarHeight
                binding.banner.visibility = View.VISIBLE
                binding.banner.layoutParams = layoutParams
                binding.banner.setAdapter(adapter)
                // Pages change only by swipe, which keeps twoLevelPosition matched to what the
                // user sees.
                binding.banner.isAutoLoop(false)
                binding.banner.setIndicator(RectangleIndicator(requireContext()))
                binding.banner.setIndicatorGravity(1)
                binding.banner.setIndicatorHeight(dpToPx(12))
                binding.banner.setIndicatorMargins(
                    IndicatorConfig.Margins(
                        0,
                        0,
                        0,
                        dpToPx(30)
                    )
                )
                binding.banner.setIndicatorNormalColor(Color.parseColor("#FFFFFF"))
                binding.banner.setIndicatorSelectedColor(Color.parseColor("#993c3c3c"))
                binding.banner.setIndicatorNormalWidth(dpToPx(12))
                binding.banner.setIndicatorSelectedWidth(dpToPx(12))
                binding.banner.setIndicatorRadius(dpToPx(12))
                binding.banner.setIndicatorSpace(dpToPx(12))
                // The indicator only shows while the floor is open. The two-level listener and
                // onStateChanged toggle it later.
                if (!twoLevelIsOpen) {
                    binding.banner.indicator?.indicatorView?.visibility = View.INVISIBLE
                }
                // A banner tap records the page for tracking and jumps with the item's target
                // fields.
                binding.banner.setOnBannerListener { d: Any, pos: Int ->
                    val item = d as AdItemData
                    twoLevelPosition = pos
                    sendCommonJumpMethod(
                        mapOf(
                            "type" to item.jump_type,
                            "path" to item.jump_url,
                            "isLogin" to (item.force_login == 1),
                            "appId" to item.appid
                        )
                    )
                }
                // Only page selection matters here: it keeps twoLevelPosition current for exposure
                // tracking.
                binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    override fun onPageSelected(position: Int) {
                        twoLevelPosition = position
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                })
                // Runs an automatic refresh with no delay, a 500 ms duration and a drag rate of 2.
                // Because it is not animation-only, onRefresh also runs and reloads nearby stores.
                binding.smartRefreshLayout.autoRefresh(0, 500, 2f, false)
                // The back icon closes the floor, which leads to the TwoLevel exit handling in
                // onStateChanged.
                binding.backIv.setOnClickListener {
                    binding.header.finishTwoLevel()
                }
            }
        }

        // Binds the top image and the top area strip from one response.
        viewModel.homeAd1DataObserver.observe(viewLifecycleOwner) { data: HomeAdRespItem? ->
            if (!isActive) {
                return@observe
            }
            // With an image URL, the bitmap is loaded and topIv is resized to the image's aspect
            // ratio. Otherwise the bundled cover is shown.
            if (!TextUtils.isEmpty(data?.image_url)) {
                binding.topIv.visibility = View.VISIBLE
                Glide.with(requireContext()).asBitmap().load(data?.image_url)
                    .addListener(object : RequestListener<Bitmap?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any,
                            target: Target<Bitmap?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A fallback of 1 avoids dividing by zero when Glide delivers no
                            // bitmap, which gives a ratio of 1.
                            val width = resource?.width ?: 1
                            val height = resource?.height ?: 1
                            val ratio = height.toFloat() / width
                            // The width is the window width minus 30 dp, and the height keeps the
                            // bitmap's ratio. For example, a 750x300 bitmap (ratio 0.4) in a 1080
                            // px window at density 3 gives 990x396 px.
                            val topWindowWidth = windowWidth - dpToPx(30)
                            val topWindowHeight = (topWindowWidth * ratio).toInt()
                            binding.topIv.updateLayoutParams<ViewGroup.LayoutParams> {
                                this.width = topWindowWidth
                                this.height = topWindowHeight
                            }
                            // Returning false lets Glide go on and put the bitmap into topIv after
                            // the resize.
                            return false
                        }
                    })
                    .into(binding.topIv)
            } else if ((viewModel.homeAd2DataObserver.value)?.size ?: 0 <= 0) {
                binding.topIv.setImageResource(R.drawable.default_main_cover)
                binding.topIv.visibility = View.VISIBLE
            } else {
                binding.topIv.setImageResource(R.drawable.default_main_cover)
                binding.topIv.visibility = View.VISIBLE
            }

            // Two fixed delivery/dine-in entries fill the strip until the response brings its own
            // areas.
            val data2 = arrayListOf(
                Area(
                    uuid = "91214f85e4464027a7c98dac82e7ce4b",
                    "外送到家",
                    1, 1,
                    "/subs/store/pages/index?type=wm",
                    "",
                    "", 3, "", "",
                    ""
                ),
                Area(
                    uuid = "cd2b10e84de94488bb01823de36a3db0",
                    "外送到家",
                    1, 2,
                    "/subs/store/pages/index?type=ts",
                    "",
                    "", 3, "", "",
                    ""
                )
            )

            val adapter = HomeAdTopAdapter()
            binding.topAdRecyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.topAdRecyclerView.adapter = adapter
            adapter.setNewInstance(data2)
            adapter.notifyDataSetChanged()
            // The click reads adapter.data at tap time, so after the replacement below it opens
            // the server areas rather than the defaults.
            adapter.setOnItemClick { _, position ->
                val item = adapter.data[position]
                sendCommonJumpMethod(
                    mapOf(
                        "type" to item.jump_type,
                        "path" to item.jump_url,
                        "isLogin" to (item.force_login == 1),
                        "appId" to item.appid
                    )
                )
            }

            // When the response has areas, they replace the default pair entirely.
            if (data != null && data.areas != null) {
                adapter.setNewInstance(data.areas)
                adapter.notifyDataSetChanged()
            }
        }

        // A null list leaves the previous adapter in place. An empty list still installs a new,
        // empty adapter.
        viewModel.homeAd2DataObserver.observe(viewLifecycleOwner) { data: ArrayList<HomeAdRespItem>? ->
            if (!isActive) {
                return@observe
            }
            if (data != null) {
                val adapter = HomeTopAdViewPagerAdapter(
                    requireContext(),
                    data
                )
                binding.adViewPager.setAdapter(adapter)
                adapter.notifyDataSetChanged()
            }
        }

        // Builds the mid-page campaign list and reports an exposure event for every item with a
        // 1-based rank.
        viewModel.homeAd3DataObserver.observe(viewLifecycleOwner) { data: ArrayList<AdItemData>? ->
            if (!isActive) {
                return@observe
            }
            if (data != null) {
                val adapter = HomeBottomAdAdapter()
                binding.bottomAdRecyclerView.layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                binding.bottomAdRecyclerView.adapter = adapter
                // Nested scrolling is off so the surrounding NestedScrollView does all the
                // scrolling.
                binding.bottomAdRecyclerView.isNestedScrollingEnabled = false
                adapter.setNewInstance(data)
                adapter.notifyDataSetChanged()
                // The click looks up the list captured from this emission, not the adapter's
                // current data.
                adapter.setOnItemClickListener { adapter1, view, position ->
                    val item = data[position]
                    sendCommonJumpMethod(
                        mapOf(
                            "type" to item?.jump_type,
                            "path" to item?.jump_url,
                            "isLogin" to (item?.force_login == 1),
                            "appId" to item?.appid
                        )
                    )
                }
                data.forEachIndexed { index, item ->
                    SensorsManager.trackEvent("MktExpose", mapOf(
                        "module_rank" to 3,
                        "module_name" to "首页:中部banner",
                        "module_id" to "home_campaign",
                        "mkt_rank" to index + 1,
                        "mkt_name" to item?.name
                    ))
                }
            }
        }

        // Shows the rotating tips pager, or hides it when the list is null or empty.
        viewModel.homeAppTipsObserver.observe(viewLifecycleOwner) { data: ArrayList<AppTipItemData>? ->
            if (!isActive) {
                return@observe
            }
            if (data == null || data.size == 0) {
                binding.appTipsViewPager.visibility = View.GONE
            } else {
                binding.appTipsViewPager.visibility = View.VISIBLE
                val adapter = HomeAppTipsViewPagerAdapter(requireContext(), data)
                binding.appTipsViewPager.setAdapter(adapter)
                binding.appTipsViewPager.isAutoLoop(true)
                binding.appTipsViewPager.setIndicator(RectangleIndicator(requireContext()))
                binding.appTipsViewPager.setIndicatorGravity(1)
                binding.appTipsViewPager.setIndicatorHeight(dpToPx(3))
                binding.appTipsViewPager.setIndicatorNormalColor(Color.parseColor("#4D000000"))
                binding.appTipsViewPager.setIndicatorSelectedColor(Color.parseColor("#FF009602"))
                binding.appTipsViewPager.setIndicatorNormalWidth(dpToPx(3))
                binding.appTipsViewPager.setIndicatorSelectedWidth(dpToPx(12))
                binding.appTipsViewPager.setIndicatorRadius(dpToPx(3))
                binding.appTipsViewPager.setIndicatorSpace(dpToPx(3))
                // Dispatches on the tip's type. The literals 1 to 10 match the PROMPTS_TYPE
                // constants in the companion object, and any other type does nothing.
                adapter.setOnBannerListener { data1, position ->
                    when (data1.type) {
                        // Order tips open the store page with the order's eat style and order
                        // number.
                        1 -> {
                            sendEvent(
                                SUBS_STORE_PATH, mapOf(
                                    "type" to data1.eat_style,
                                    "orderId" to data1.order_sn
                                )
                            )
                        }

                        // Both birthday types request the gift, and a true homeGiftFlag then opens
                        // the coupon-success pop-up.
                        2, 3 -> {
                            viewModel.fetchGift(20)
                        }

                        // For member renew and pay tips, nothing happens until nearby-store data
                        // has loaded.
                        4, 5 -> {
                            val storeInfo = viewModel.homeNearByStoreInfo.value
                            if (storeInfo != null) {

                                if (TextUtils.isEmpty(storeInfo.store_code)) {
                                    sendCommonJumpMethod(mapOf("methodName" to "goPaymentCard"))
                                } else {
                                    // A store code alone is not enough: a distance of 0 or above
                                    // 30000 still goes to the payment card. A null distance counts
                                    // as neither, so for example 12000 or null both go on to
                                    // handleMemberCard.
                                    if (0L == storeInfo.distance || (storeInfo.distance ?: 0L) > 30000L) {
                                        sendCommonJumpMethod(mapOf("methodName" to "goPaymentCard"))
                                    } else {
                                        // ZX_MEMBER_CARD_MAP turns 4 into "renew" and 5 into
                                        // "pay". The empty-string fallback covers a null type.
                                        viewModel.handleMemberCard(data1.type?.let { ZX_MEMBER_CARD_MAP[it] } ?: "")
                                    }
                                }
                            }

                        }

                        6 -> {
                            sendEvent("/pages/couponBag", null)
                        }

                        // Types 7 to 10 all jump to the tip's URL with login required. Two
                        // branches with the same body keep the groups apart.
                        7, 8 -> {
                            sendCommonJumpMethod(
                                mapOf(
                                    "path" to data1.url,
                                    "type" to data1.url_type,
                                    "appId" to data1.appid,
                                    "isLogin" to true
                                )
                            )
                        }

                        9, 10 -> {
                            sendCommonJumpMethod(
                                mapOf(
                                    "path" to data1.url,
                                    "type" to data1.url_type,
                                    "appId" to data1.appid,
                                    "isLogin" to true
                                )
                            )
                        }

                    }
                }

                adapter.notifyDataSetChanged()
            }
        }

        // Only a true value opens the pop-up. False and null are ignored.
        viewModel.homeGiftFlag.observe(viewLifecycleOwner) {
            if (!isActive) {
                return@observe
            }
            if (true == it) {
                showSuccessPopWindow()
            }
        }

        // Fills in the member header. A null user leaves the previous values, which refreshData
        // sets to "-" when offline.
        viewModel.homeMemberUserInfo.observe(viewLifecycleOwner) { data ->
            if (!isActive) {
                return@observe
            }
            if (data != null) {
                binding.titleTv.text = data.nickname ?: "德克士会员"
                // Missing points and coupon counts show as 0.
                binding.pointCountTv.text = String.format("%s", (data.total_point ?: 0).toString())
                binding.cardCountTv.text = (data.total_coupon_num ?: 0).toString()
                binding.levelBtn.visibility = View.VISIBLE
                // With no jx_buy_type, the level button is styled by member_level. 1 and 0 each
                // get their own background, text and avatar border, and any other value keeps the
                // previous styling.
                if (TextUtils.isEmpty(data.jx_buy_type)) {
                    binding.userMonthLevel.visibility = View.GONE
                    binding.levelBtn.visibility = View.VISIBLE
                    if (null != data.member_level && 1 == data.member_level) {
                        binding.levelBtn.setBackgroundResource(R.drawable.home_level_jx_bg)
                        binding.levelBtn.setTextColor(resources.getColor(R.color.color_white))
                        binding.levelBtn.text = "尊享会员"
                        binding.avatarIv.setBorderColor(resources.getColor(R.color.color_857145))
                    } else if (null != data.member_level && 0 == data.member_level) {
                        binding.levelBtn.setBackgroundResource(R.drawable.home_level_zx_bg)
                        binding.levelBtn.setTextColor(resources.getColor(R.color.color_tx_333))
                        binding.levelBtn.text = "集享会员"
                        binding.avatarIv.setBorderColor(resources.getColor(R.color.color_34ab23))
                    }
                } else {
                    // With a jx_buy_type, the monthly level view replaces the level button.
                    binding.userMonthLevel.visibility = View.VISIBLE
                    binding.levelBtn.visibility = View.GONE
                }
            }
        }

        // Loads the ceiling background and resets the bar to hidden and non-clickable. The scroll
        // listener fills in its content later.
        viewModel.homeCeiLingDataObserver.observe(viewLifecycleOwner) { data ->
            if (!isActive) {
                return@observe
            }
            if (data != null && data.list != null) {
                if (data.list.size >= 1) {
                    Glide.with(requireContext()).load(data.list[0].image_url)
                        .into(binding.ceiLingBg)
                    binding.ceiLingView.alpha = 0f
                    binding.ceiLingLeftView.isClickable = false
                    binding.ceiLingRightView.isClickable = false
                }
            }
        }

        // Opens the pop-up named by the view model's current key. An unknown key or null does
        // nothing.
        viewModel.homeCurrentPopKey.observe(viewLifecycleOwner) {
            if (!isActive) {
                return@observe
            }
            if (it != null) {
                when (it) {
                    "home_pop_comment" -> {
                        // This branch only shows the dialog. Nothing in this file resets
                        // isHomePopShowing when it closes.
                        HomeCommentDialogFragment.show(childFragmentManager, viewModel.homeCommentBoxData.value)
                    }
                    "home_pop_ad" -> {
                        showPopAdPopWindow(viewModel.homePopAd.value as AdItemData?)
                    }
                    "home_pop_check_version" -> {
                        showCheckVersionPopWindow(viewModel.homeCheckVersion.value)
                    }
                    "home_pop_change_location" -> {
                        showCityChangePopWindow(viewModel.homeCurrentLocationData.value)
                    }
                    "home_pop_location_tips" -> {
                        showHomeLocationTipsPop()
                    }
                    "home_pop_new_gift" -> {
                        showHomeNewGiftPopWindow(viewModel.homeNewUserGift.value)
                    }
                }
            }
        }

        // The first load of the page runs once the observers are in place, so the first results
        // are bound.
        refreshData()
    }

    /**
     * 领券成功弹窗
     */
    private fun showSuccessPopWindow() {
        // Inflated once and reused while it exists. Its dismiss listener sets it to null so the
        // next call rebuilds it.
        if (couponSuccessPop == null) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.pop_coupon_success, binding.parentView, false)
            couponSuccessPop = PopupWindow(view)
            couponSuccessPop!!.isOutsideTouchable = true
            // Dismissing restores full window opacity and reloads the tips, whose gift tip led
            // here. This pop-up does not touch isHomePopShowing.
            couponSuccessPop!!.setOnDismissListener {
                val params = requireActivity().window.attributes
                params.alpha = 1f
                requireActivity().window.attributes = params
                viewModel.getHomeTips()
                couponSuccessPop = null
            }

            val closeBtn = view.findViewById<TextView>(R.id.closeBtn)
            val checkBtn = view.findViewById<TextView>(R.id.checkBtn)
            closeBtn.setOnClickListener { v: View? ->
                couponSuccessPop!!.dismiss()
            }
            checkBtn.setOnClickListener { v: View? ->
                sendEvent("/pages/couponBag", null)
                couponSuccessPop!!.dismiss()
            }
        }
        couponSuccessPop?.width = ViewGroup.LayoutParams.MATCH_PARENT
        couponSuccessPop?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Dims the whole activity window to half opacity while the pop-up is up. Every exit path
        // goes through the dismiss listener above, which restores it.
        val params = requireActivity().window.attributes
        params.alpha = 0.5f
        requireActivity().window.attributes = params
        couponSuccessPop?.showAtLocation(binding.parentView, Gravity.CENTER, 0, 0)
    }

    /**
     * 新人礼弹窗和首单礼弹窗
     */
    private fun showHomeNewGiftPopWindow(data : HomeNewGiftResp?){
        // Nothing is shown without gift data, and a second call while it is showing is ignored.
        if (null == data) {
            return;
        }
        if (homeNewGiftPop != null && true==homeNewGiftPop?.isShowing) {
            return;
        }

        if(homeNewGiftPop==null){
            // Type 1 uses the layout with a coupon list, and type 2 the layout without one. Each
            // reports its own exposure and click events.
            if ((data.type ?: -1) == 1) {
                val view = LayoutInflater.from(context).inflate(R.layout.home_new_gift_pop,null)
                homeNewGiftPop = PopupWindow(view)
                val bgIv = view.findViewById<ImageView>(R.id.imageBg)
                data.pop_bg_image_url?.apply {
                    Glide.with(this@HomeFragment).load(this).into(bgIv)
                }
                val recyclerView = view.findViewById<RecyclerView>(R.id.couponRecyclerView)
                recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                val newGiftAdapter = HomeNewGiftAdapter()
                recyclerView.adapter = newGiftAdapter
                data.gift_list?.apply {
                    newGiftAdapter.setNewInstance(this)
                    newGiftAdapter.notifyDataSetChanged()
                }

                val jumpTv = view.findViewById<TextView>(R.id.jumpTv)
                val spannableString = SpannableString("前往券包查看")
                // The underline runs from 0 to 6, which covers the whole six-character link text.
                spannableString.setSpan(UnderlineSpan(), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                jumpTv.text = spannableString
                jumpTv.setOnClickListener {
                    sendEvent("/pages/couponBag", null)
                    homeNewGiftPop?.dismiss()

                    SensorsManager.trackEvent("PopupClick", mapOf(
                        "current_page_title" to "首页",
                        "popup_type" to "运营弹窗",
                        "popup_name" to "恭喜获得新人礼",
                        "operation_type" to "前往券包"
                    ))
                }

                val closeIv = view.findViewById<ImageView>(R.id.closeIv)
                closeIv.setOnClickListener {
                    homeNewGiftPop?.dismiss()
                    SensorsManager.trackEvent("PopupClick", mapOf(
                        "current_page_title" to "首页",
                        "popup_type" to "运营弹窗",
                        "popup_name" to "恭喜获得新人礼",
                        "operation_type" to "关闭"
                    ))
                }
                
                SensorsManager.trackEvent("PopupExpose", mapOf(
                    "current_page_title" to "首页",
                    "popup_type" to "运营弹窗",
                    "popup_name" to "恭喜获得新人礼"
                ))
            } else if ((data.type ?: -1) == 2) {
                val view = LayoutInflater.from(context).inflate(R.layout.home_new_gift_pop2,null)
                homeNewGiftPop = PopupWindow(view)
                val bgIv = view.findViewById<ImageView>(R.id.imageBg)
                data.pop_bg_image_url?.apply {
                    Glide.with(this@HomeFragment).load(this).into(bgIv)
                }
                val jumpTv = view.findViewById<TextView>(R.id.jumpTv)
                val spannableString = SpannableString("前往券包查看")
                spannableString.setSpan(UnderlineSpan(), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                jumpTv.text = spannableString
                jumpTv.setOnClickListener {
                    sendEvent("/pages/couponBag", null)
                    homeNewGiftPop?.dismiss()

                    SensorsManager.trackEvent("PopupClick", mapOf(
                        "current_page_title" to "首页",
                        "popup_type" to "运营弹窗",
                        "popup_name" to "恭喜获得首单礼",
                        "operation_type" to "前往券包"
                    ))
                }

                val closeIv = view.findViewById<ImageView>(R.id.closeIv)
                closeIv.setOnClickListener {
                    homeNewGiftPop?.dismiss()
                    SensorsManager.trackEvent("PopupClick", mapOf(
                        "current_page_title" to "首页",
                        "popup_type" to "运营弹窗",
                        "popup_name" to "恭喜获得首单礼",
                        "operation_type" to "关闭"
                    ))
                }

                SensorsManager.trackEvent("PopupExpose", mapOf(
                    "current_page_title" to "首页",
                    "popup_type" to "运营弹窗",
                    "popup_name" to "恭喜获得首单礼"
                ))
            }
        }

        // Outside taps do not close it, so only the jump link or the close icon ends it.
        homeNewGiftPop?.isOutsideTouchable = false
        // Set on every call, so it applies to whichever layout was built. Dismissing restores
        // opacity, hands back to showHomePop and clears the cache.
        homeNewGiftPop?.setOnDismissListener {
            val params = requireActivity().window.attributes
            params.alpha = 1f
            requireActivity().window.attributes = params

            viewModel.isHomePopShowing = false
            viewModel.showHomePop()
            homeNewGiftPop = null
        }
        // Sized to its content, unlike the ad and city pop-ups, which take the window width minus
        // a margin.
        homeNewGiftPop?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        homeNewGiftPop?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val params = requireActivity().window.attributes
        params.alpha = 0.5f
        requireActivity().window.attributes = params
        homeNewGiftPop?.showAtLocation(binding.parentView, Gravity.CENTER, 0, 0)
    }

    /**
     * Shows a one-off ad pop-up. Null data or an ad pop-up already showing returns early.
     */
    private fun showPopAdPopWindow(data: AdItemData?) {
        if (null == data) {
            return;
        }
        if (homeAdPop != null && true==homeAdPop?.isShowing) {
            return;
        }

        if(homeAdPop==null){
            val view = LayoutInflater.from(context).inflate(R.layout.home_ad_pop,null)
            homeAdPop = PopupWindow(view)
            homeAdPop!!.isOutsideTouchable = false
            // The listener keeps this call's data, so popSubmit reports that ad's uuid, or an
            // empty string when the uuid is null. The cache is cleared, so the next ad builds a
            // new pop-up.
            homeAdPop?.setOnDismissListener {
                val params = requireActivity().window.attributes
                params.alpha = 1f
                requireActivity().window.attributes = params

                viewModel.popSubmit(data.uuid ?: "")
                viewModel.isHomePopShowing = false
                viewModel.showHomePop()
                homeAdPop = null
            }
            val closeBtn = view.findViewById<ImageView>(R.id.closeBtn)
            closeBtn.setOnClickListener {
                homeAdPop?.dismiss()
            }

            val imageView = view.findViewById<ImageView>(R.id.image)
            if (data.image_url != null) {
                Glide.with(this).asBitmap().load(data.image_url)
                    .addListener(object : RequestListener<Bitmap?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any,
                            target: Target<Bitmap?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The image takes the screen width minus 40 dp and keeps its natural
                            // height, matching the width the pop-up gets below.
                            val imageWidth = imageView.resources.displayMetrics.widthPixels - dpToPx(40)

                            imageView.updateLayoutParams<ViewGroup.LayoutParams> {
                                this.width = imageWidth
                                this.height = -2
                            }
                            return false
                        }
                    })
                    .into(imageView)
                // The image only jumps when it has a URL to load. It then opens the ad target and
                // dismisses, which also submits the pop.
                imageView.setOnClickListener {
                    sendCommonJumpMethod(
                        mapOf(
                            "type" to data.jump_type,
                            "path" to data.jump_url,
                            "isLogin" to (data.force_login == 1),
                            "appId" to data.appid
                        )
                    )
                    homeAdPop?.dismiss()
                }
            }
        }

        // -2 is WRAP_CONTENT, so the height follows the loaded image.
        homeAdPop?.width = windowWidth-dpToPx(40)
        homeAdPop?.height = -2

        val params = requireActivity().window.attributes
        params.alpha = 0.5f
        requireActivity().window.attributes = params
        // The pop-up is anchored at the centre of the parent view, over the dimmed window.
        homeAdPop!!.showAtLocation(binding.parentView, Gravity.CENTER, 0, 0)
    }

    /**
     * Shows the version-update dialog from the check response. It returns early if the activity is
     * destroyed, the data is null, or the dialog is already showing.
     */
    private fun showCheckVersionPopWindow(data: HomeCheckVersionResp?) {
        if (requireActivity().isDestroyed) {
            return;
        }

        if (null == data) {
            return;
        }

        if (homeCheckVersionPop != null && true==homeCheckVersionPop?.isShowing) {
            return;
        }

        if(homeCheckVersionPop==null){
            homeCheckVersionPop = Dialog(requireContext())
        }

        // The content view is inflated again on every call, so texts and listeners always match
        // the latest response.
        val view = LayoutInflater.from(context).inflate(R.layout.home_update_version_pop,null)
        val tipsTv = view.findViewById<TextView>(R.id.tipsTv)
        val contentTv = view.findViewById<TextView>(R.id.contentTv)
        val cancelTv = view.findViewById<TextView>(R.id.cancelTv)
        val confirmBtn = view.findViewById<TextView>(R.id.confirmBtn)
        // Only a version_status of 4 hides the cancel link and blocks back and outside-touch
        // cancellation (see below). null and every other value allow the user to skip.
        if (data.version_status == null || 4 != data.version_status) {
            cancelTv.visibility = View.VISIBLE
            val spannableString = SpannableString("暂不升级")
            // The underline covers the four characters of the cancel text.
            spannableString.setSpan(UnderlineSpan(), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            cancelTv.text = spannableString
            cancelTv.setOnClickListener {
                homeCheckVersionPop?.dismiss()
            }
        } else {
            cancelTv.visibility = View.GONE
        }

        tipsTv.text = data.lastest_version?.tips ?: ""
        val tempHtml = data.lastest_version?.release_note ?: ""
        // The release note is HTML, so its markup is rendered as styled text. A missing note gives
        // empty text.
        contentTv.text = Html.fromHtml(tempHtml)

        confirmBtn.setOnClickListener {
            // With status 4 the dialog stays up after the download page opens, so the user cannot
            // get past it.
            if (data.version_status == null || 4 != data.version_status) {
                homeCheckVersionPop?.dismiss()
            }
            // Opens the download URL with ACTION_VIEW. Without a URL, the tap only dismisses, and
            // only when status is not 4.
            data.lastest_version?.download_url?.apply {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(this))
                startActivity(intent)
            }
        }

        homeCheckVersionPop?.setContentView(view)

        if (data.version_status != null && 4 == data.version_status) {
            homeCheckVersionPop?.setCanceledOnTouchOutside(false)
            homeCheckVersionPop?.setCancelable(false)
        }

        homeCheckVersionPop?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This dialog does not dim the window, so its dismiss listener only hands back to
        // showHomePop and clears the cache.
        homeCheckVersionPop?.setOnDismissListener {
            viewModel.isHomePopShowing = false
            viewModel.showHomePop()
            homeCheckVersionPop = null
        }
        homeCheckVersionPop?.show()
    }


    /**
     * Public so the connectivity receiver can call it. It updates the login and location header,
     * then loads data or shows the offline state.
     */
    fun refreshData() {
        // Skips fragments that are not attached, because everything below touches views and
        // resources.
        if (!isAdded) {
            return
        }

        // An empty token shows the logged-out header, and any other value shows the member header.
        if (TextUtils.isEmpty(UserInfoUtils.getUserToken())) {
            binding.unLoginView.visibility = View.VISIBLE
            binding.loginView.visibility = View.GONE
        } else {
            binding.unLoginView.visibility = View.GONE
            binding.loginView.visibility = View.VISIBLE
        }

        binding.locationTv.text =
            LocationUtils.getCurrentLocation()?.cityName ?: "定位失败，点击手动切换"
        // Refreshing netState here keeps the receiver from firing a second refresh for the same
        // state.
        netState = NetworkUtil.getNetworkType(MainApplication.getContext()) != 0
        if (netState) {
            binding.netErrorView.visibility = View.GONE
            binding.userDataView.visibility = View.VISIBLE
            binding.topView.visibility = View.VISIBLE
            // User info is only fetched with a token. Nearby-store data loads either way.
            viewModel.getHomeStoreNearBy(true)
            if (!TextUtils.isEmpty(UserInfoUtils.getUserToken())) {
                viewModel.getUserInfo()
            }
        } else {
            // Offline, the member figures show "-" and the level button and data sections are
            // hidden until a reconnect.
            binding.levelBtn.visibility = View.GONE
            binding.titleTv.text = "-"
            binding.cardCountTv.text = "-"
            binding.pointCountTv.text = "-"

            binding.netErrorView.visibility = View.VISIBLE
            binding.userDataView.visibility = View.GONE
            binding.topView.visibility = View.GONE
            binding.avatarIv.setBorderColor(resources.getColor(R.color.color_34ab23))
            // The colour and underline spans cover indices 10 to 14, the last four characters of
            // this 14-character message, which act as the settings link.
            val spannableString = SpannableString("未连接网络，请前往 设置开启")
            spannableString.setSpan(
                ForegroundColorSpan(
                    resources.getColor(
                        R.color.green
                    )
                ), 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(UnderlineSpan(), 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.netErrorTv.text = spannableString
            // The whole text view opens the app settings, not just the coloured span.
            binding.netErrorTv.setOnClickListener { openAppSettings(requireActivity()) }
        }
    }


    /**
     * Comment coupons arriving while the fragment is in the background wait for the next resume,
     * and are cleared so the dialog shows only once.
     */
    override fun onResume() {
        super.onResume()
        if (tickets != null && (tickets?.size ?: 0) > 0) {
            HomeCommentSuccessDialogFragment.show(childFragmentManager, tickets)
            tickets = null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The event bus and the receiver are registered here and removed in onDestroy, so they
        // live with the fragment instance rather than its view.
        registerEventBus(this)
        // The broadcast action is written as a string. The fully qualified ContextCompat helper
        // does the registration.
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        com.huawei.hms.framework.common.ContextCompat.registerReceiver(
            requireContext(),
            networkChangeReceiver,
            intentFilter
        )
    }

    /**
     * Closes a visible version dialog so it does not outlive the fragment, then removes both
     * registrations made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (homeCheckVersionPop != null && true==homeCheckVersionPop?.isShowing) {
            homeCheckVersionPop?.dismiss()
            homeCheckVersionPop = null
        }
        unregisterEventBus(this)
        com.huawei.hms.framework.common.ContextCompat.unregisterReceiver(requireContext(), networkChangeReceiver)
    }

    /**
     * Location updates reach the view model on the main thread. The event may be null, and so may
     * its location.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationChangeEvent(event: LocationEvent?) {
        viewModel.getCityCode(event?.location)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTokenChangeEvent(event: TokenEvent) {
        // Clearing the header background makes its observer show the default image before the
        // stores reload for the new token.
        viewModel.homeTopBg.value = null
        viewModel.getHomeStoreNearBy(true)
    }

    /**
     * Coupons are stored for the next onResume. With none, a short toast confirms the comment
     * instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentSuccessEvent(event: CommentSuccessResp) {
        if (event.data != null && event.data.size > 0) {
            tickets = event.data
        } else {
            toast("评论成功")
        }
    }

    /**
     * The pending second-floor auto jump. onStateChanged cancels it when the floor closes, and
     * onFinish sets it to null.
     */
    private var autoJumpTimer: CountDownTimer? = null
    /**
     * Remaining auto-jump time. onTick updates it, and nothing in this file reads it back.
     */
    private var autoJumpLeftInMillis: Long = 5000L
    /**
     * Counts down in one-second ticks and jumps to the ad's target when it reaches zero. A null
     * time falls back to 5000 ms.
     */
    private fun startAutoJump(autoJumpTime: Long?,data:AdItemData) {
        autoJumpLeftInMillis = autoJumpTime ?: 5000
        autoJumpTimer = object : CountDownTimer(autoJumpLeftInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                autoJumpLeftInMillis = millisUntilFinished
            }

            // Clears the reference before jumping, so a later cancel call finds no finished timer.
            override fun onFinish() {
                autoJumpTimer = null
                sendCommonJumpMethod(
                    mapOf(
                        "type" to data.jump_type,
                        "path" to data.jump_url,
                        "isLogin" to (data.force_login == 1),
                        "appId" to data.appid
                    )
                )
            }
        }.start()
    }

    /**
     * Cached city-change pop-up. It is set back to null on dismiss.
     */
    private var cityChangePop: PopupWindow? = null
    /**
     * Offers to switch to the newly located city. The message text is only set when the pop-up is
     * created.
     */
    private fun showCityChangePopWindow(currentLocation : LocationInfoData?){
        if(cityChangePop!=null&&true==cityChangePop?.isShowing){
            return;
        }

        if(cityChangePop==null){
            val view = LayoutInflater.from(context).inflate(R.layout.pop_city_change,null)
            cityChangePop = PopupWindow(view)
            cityChangePop!!.isOutsideTouchable = true
            val closeBtn = view.findViewById<Button>(R.id.closeBtn)
            val checkBtn = view.findViewById<Button>(R.id.checkBtn)
            val tx = view.findViewById<TextView>(R.id.tx)
            // The new city name is shown in brackets, and empty brackets when it is missing.
            tx.text = "您当前所在的城市发生变更，是否需要切换到:[${currentLocation?.cityName ?: ""}]？"
            // Declining sets location type 2 and records the current/new pair through
            // setIgnoreLocationChange.
            closeBtn.setOnClickListener {
                cityChangePop?.dismiss()

                LocationUtils.setLocationType(2)
                LocationUtils.setIgnoreLocationChange(LocationUtils.getCurrentLocation(),currentLocation)
                SensorsManager.clickTrack(closeBtn, mapOf(
                    "current_page_title" to "首页",
                    "popup_type" to "功能性弹窗",
                    "popup_name" to "切换城市",
                    "operation_type" to "关闭弹窗"
                ))
            }

            // Accepting sets location type 3, passes the same type on through
            // sendCommonJumpMethod, shows the new city and reloads nearby stores.
            checkBtn.setOnClickListener {
                cityChangePop?.dismiss()

                LocationUtils.setLocationType(3)
                sendCommonJumpMethod(
                    mapOf(
                        "methodName" to "setLocationType",
                        "locationType" to 3
                    )
                )

                binding.locationTv.text = currentLocation?.cityName ?: "定位失败，点击手动切换"
                viewModel.getHomeStoreNearBy(true)

                SensorsManager.clickTrack(closeBtn, mapOf(
                    "methodName" to "closeBtn"
                ))
                SensorsManager.clickTrack(closeBtn, mapOf(
                    "current_page_title" to "首页",
                    "popup_type" to "功能性弹窗",
                    "popup_name" to "切换城市",
                    "operation_type" to "确认切换"
                ))
            }
        }

        // Set on every call. It restores opacity, hands back to showHomePop and drops the cache.
        cityChangePop?.setOnDismissListener {
            val params = requireActivity().window.attributes
            params.alpha = 1f
            requireActivity().window.attributes = params

            viewModel.isHomePopShowing = false
            viewModel.showHomePop()
            cityChangePop = null
        }
        // The width is the window width minus 30 dp, and -2 wraps the height to the content.
        cityChangePop?.width = windowWidth-dpToPx(30)
        cityChangePop?.height = -2
        val params = requireActivity().window.attributes
        params.alpha = 0.5f
        requireActivity().window.attributes = params
        // Anchored on the scroll content rather than parentView like the other pop-ups.
        cityChangePop?.showAtLocation(binding.contentView, Gravity.CENTER, 0, 0)

        SensorsManager.trackEvent("PopupExpose", mapOf(
            "current_page_title" to "首页",
            "popup_type" to "功能性弹窗",
            "popup_name" to "切换城市",
        ))
    }

    /**
     * Shows a full-screen location tip that cannot be cancelled. The confirm icon, the countdown
     * text or the five-second timer close it.
     */
    private fun showHomeLocationTipsPop(){
        if (homeLocationTipsPop == null) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.home_location_tips_pop, null)
            // The full-screen style together with setLayout(-1, -1) below makes the dialog cover
            // the window over a half-transparent background.
            homeLocationTipsPop = Dialog(requireContext(), R.style.dialog_full_screen)
            homeLocationTipsPop?.setContentView(view)
            homeLocationTipsPop?.setCancelable(false)
            homeLocationTipsPop?.setCanceledOnTouchOutside(false)
            val confirm = view.findViewById<ImageView>(R.id.confirmIv)
            // Both taps dismiss and clear the reference. The dismiss listener also does this, so
            // clearing it twice is harmless.
            confirm.setOnClickListener {
                homeLocationTipsPop?.dismiss()
                homeLocationTipsPop = null
            }
            val countTv = view.findViewById<TextView>(R.id.countTv)
            countTv.setOnClickListener {
                homeLocationTipsPop?.dismiss()
                homeLocationTipsPop = null
            }
            // The countdown starts only when the dialog is built. The cache is cleared on every
            // dismiss, so each show builds a new dialog and a new countdown.
            startCountdown(countTv)
        }
        // Every way out stops the timer, records that the tip was shown through
        // LocationUtils.setLocationTips and hands back to showHomePop.
        homeLocationTipsPop?.setOnDismissListener { dialog: DialogInterface? ->
            if (countDownTimer != null) {
                countDownTimer?.cancel()
            }
            countDownTimer = null
            LocationUtils.setLocationTips()
            viewModel.isHomePopShowing = false
            viewModel.showHomePop()
            homeLocationTipsPop = null
        }
        homeLocationTipsPop?.window?.setLayout(-1, -1)
        homeLocationTipsPop?.window?.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(R.color.color_half_transparent)
            )
        )
        homeLocationTipsPop?.show()
    }
    /**
     * Shows whole seconds left in the given text view and dismisses the tips dialog when time runs
     * out.
     */
    private fun startCountdown(tx: TextView) {
        timeLeftInMillis = 5000 // Reset to 5 seconds
        countDownTimer = object : CountDownTimer(timeLeftInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timeLeftInMillis = millisUntilFinished
                // Integer division truncates, so for example 4987 ms displays as "4".
                tx.text = (millisUntilFinished / 1000).toString()
            }

            // Dismissing leads to the dialog's listener, which sets the tips flag and goes on to
            // the next pop-up.
            override fun onFinish() {
                homeLocationTipsPop?.dismiss()
                countDownTimer = null
            }
        }.start()
    }

    /**
     * Tip type codes 1 to 10 that the tip switch in initData matches by literal value, the store
     * page path, and the member-card action map.
     */
    companion object {
        const val PROMPTS_TYPE_ORDER = 1
        const val PROMPTS_TYPE_ZX_MEMBER_BIRTHDAYS = 2
        const val PROMPTS_TYPE_JX_MEMBER_BIRTHDAYS = 3
        const val PROMPTS_TYPE_ZX_MEMBER_RENEW = 4
        const val PROMPTS_TYPE_ZX_MEMBER_PAY = 5
        const val PROMPTS_TYPE_DOWN_GIFTS = 6
        const val PROMPTS_TYPE_TS_WM_CODE = 7
        const val PROMPTS_TYPE_CABINET_CODE = 8
        const val PROMPTS_TYPE_ZFB_COUPON = 9
        const val PROMPTS_TYPE_DY_COUPON = 10
        /**
         * The store route used for order tips. The ad strip defaults add a type query to this
         * route.
         */
        const val SUBS_STORE_PATH = "/subs/store/pages/index"

        // 会员卡提示类型对应的操作
        val ZX_MEMBER_CARD_MAP: Map<Int, String> = mapOf(4 to "renew", 5 to "pay")
    }
}
