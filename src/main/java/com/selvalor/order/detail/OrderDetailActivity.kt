/*
 * Shows the detail screen for one order. The order id comes from the launching intent, and every
 * onResume cancels the pay countdown and asks OrderDetailModel for a fresh detail. initData
 * registers the LiveData observers that do all the rendering. The detail observer passes the raw
 * statuses to OrderStatus.getOrderStatusInfo and, using a copy of the result together with the
 * response, drives the status header, pickup codes, delivery progress steps, map mode, price
 * breakdown and a rebuilt row of bottom buttons. Other observers render banners, completion popups
 * and the payment hand-off. Each bottom button is a plain TextView whose label alone selects its
 * action in bottomBtnClick, so the labels set in the observer and the cases there must stay in
 * step. Popups dim the window to half alpha while open and restore it in their dismiss listeners.
 */
package com.selvalor.order.detail

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alipay.sdk.app.PayTask
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DistanceResult
import com.amap.api.services.route.DistanceSearch
import com.bumptech.glide.Glide
import com.selvalor.MainApplication
import com.selvalor.R
import com.selvalor.base.BaseActivity
import com.selvalor.databinding.ActivityOrderDetailBinding
import com.selvalor.order.data.OrderDetailGiftResp
import com.selvalor.order.data.OrderDetailResp
import com.selvalor.order.data.OrderStatusInfo
import com.selvalor.order.detail.adapter.ActivityListAdapter
import com.selvalor.order.detail.adapter.OrderDetailAdAdapter
import com.selvalor.order.detail.adapter.OrderDetailDishListAdapter
import com.selvalor.order.detail.model.OrderDetailModel
import com.selvalor.order.dialog.PayWaySelectDialogFragment
import com.selvalor.order.list.OrderStatus
import com.selvalor.order.model.OrderViewModel
import com.selvalor.other.location.LocationUtils
import com.selvalor.other.sensors.SensorsManager
import com.selvalor.utils.Logger
import com.selvalor.utils.callPhone
import com.selvalor.utils.convertToFriendlyPrice
import com.selvalor.utils.copyClipContent
import com.selvalor.utils.dpToPx
import com.selvalor.utils.getWindowWidth
import com.selvalor.utils.saveToLocal
import com.selvalor.utils.toJson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zackratos.ultimatebarx.ultimatebarx.statusBarHeight
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly

import kotlin.jvm.internal.Ref

import org.json.JSONObject

/**
 * Implements the AMap distance-search listener so that startSearchDistance can register this
 * activity. Answers come back asynchronously through onDistanceSearched, which stores them in
 * rideDistance and rideTime.
 */
class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>(),
    DistanceSearch.OnDistanceSearchListener {

    /**
     * Both view models come from this activity's ViewModelProvider. They are created on first
     * access and kept across configuration changes for as long as the activity lives.
     */
    internal val viewModel: OrderDetailModel by lazy {
        ViewModelProvider(this).get(OrderDetailModel::class.java)
    }

    /**
     * Used for pay info and order cancellation, separately from the detail model that feeds the
     * rest of the page.
     */
    private val orderViewModel: OrderViewModel by lazy {
        ViewModelProvider(this).get(OrderViewModel::class.java)
    }

    /**
     * Starts at -1 and takes the order category only when a banner fetch is started for a
     * pay-success order. It is sent as module_id in the banner exposure and click events.
     */
    private var bannerCategory: Int? = -1
    /**
     * Non-null only while the cancel/refund popup exists; its dismiss listener sets it back to
     * null.
     */
    private var cancelOrderPop: PopupWindow? = null
    /**
     * Non-null only while the ad popup exists; its dismiss listener sets it back to null, so the
     * next showAdPop builds a new one.
     */
    private var adPop: PopupWindow? = null
    private var isMapShow = false
    /**
     * Created on the first opening and reused afterwards; each opening replaces its content view.
     */
    private var fansQrCodeDialog: Dialog? = null
    /**
     * Holds the pay countdown started by the latest to-be-paid update. It is cancelled in onResume
     * before each refetch, after a successful Alipay payment and in onDestroy.
     */
    internal var countDownTimer: CountDownTimer? = null;
    /**
     * Read from the "orderId" extra. A missing extra leaves it null, and it is passed unchanged to
     * the detail, popup and track requests.
     */
    internal var mOrderId: String? = null

    /**
     * Null until something assigns it; onDistanceSearched only re-shows its info window when it is
     * set.
     */
    internal var riderMarker: Marker? = null

    /**
     * Both values are set only by a successful distance search and stay null until then.
     */
    internal var rideDistance: Double? = null
    internal var rideTime: Double? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar style and the order id are both set before super.onCreate, so anything
        // super.onCreate runs already sees them.
        statusBarOnly(OnCreateStatusBarStyle)
        mOrderId = intent.getStringExtra("orderId");
        super.onCreate(savedInstanceState)
        // The map view needs its lifecycle forwarded: onCreate here, onResume in onResume, and
        // onDestroy in onDestroy.
        binding.mapView.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The map gets its resume first. Then the old countdown is cancelled before the detail is
        // requested again, so when the answer arrives an unpaid order restarts its countdown from
        // the server's remaining time.
        binding.mapView.onResume()
        countDownTimer?.cancel()
        viewModel.getOrderDetail(mOrderId)
    }

    @Suppress("INVISIBLE_SETTER")
    override fun initData() {
        super.initData()
        // customerCall from this model is read only when a support or refund button is tapped, so
        // a value that arrives after rendering is still used.
        viewModel.getCommonConfig()

        orderViewModel.orderPayInfo.observe(this) {
            // A payType of "alipay" goes to the Alipay SDK. Any other value, including null, is
            // treated as WeChat and orderPay is parsed as a JSON object of request fields.
            it?.let { orderPay ->
                if ("alipay" == orderPay.payType) {
                    //支付宝支付
                    val payRunnable = Runnable {
                        // payV2 blocks until the user leaves the Alipay flow, which is why this
                        // runs on its own thread and not on the main thread. The true argument
                        // asks the SDK to show its loading state.
                        val alipay = PayTask(this)
                        val result = alipay.payV2(orderPay.orderPay ?: "", true)
                        // Only a resultStatus of 9000 stops the countdown. Any other result leaves
                        // the timer and the screen as they are until the next resume refetches the
                        // detail.
                        if (result.containsKey("resultStatus") && result["resultStatus"] == "9000") {
                            //支付完成
                            countDownTimer?.cancel()
                        }
                    }

                    // A plain thread started once per pay-info event; nothing joins it, and its
                    // only effect on this page is the timer cancel.
                    val alipayThread = Thread(payRunnable)
                    alipayThread.start()
                } else {
                    // Each field is copied only when its key is present, so an absent key leaves
                    // that PayReq field unset. The keys are lower case, e.g. "prepayid" fills
                    // prepayId and "package" fills packageValue.
                    val jsonObject = JSONObject(orderPay.orderPay ?: "")
                    val payReq = PayReq();
                    if (jsonObject.has("partnerid")) {
                        payReq.partnerId = jsonObject.getString("partnerid")
                    }
                    if (jsonObject.has("prepayid")) {
                        payReq.prepayId = jsonObject.getString("prepayid")
                    }
                    if (jsonObject.has("noncestr")) {
                        payReq.nonceStr = jsonObject.getString("noncestr")
                    }
                    if (jsonObject.has("timestamp")) {
                        payReq.timeStamp = jsonObject.getString("timestamp")
                    }
                    if (jsonObject.has("sign")) {
                        payReq.sign = jsonObject.getString("sign")
                    }
                    if (jsonObject.has("package")) {
                        payReq.packageValue = jsonObject.getString("package");
                    }
                    if (jsonObject.has("extdata")) {
                        payReq.extData = jsonObject.getString("extdata")
                    }

                    // The app id is set on the API object and on the request itself before sendReq
                    // hands the request to WeChat.
                    val wxapi: IWXAPI = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true)

                    payReq.appId = "WECHAT_APP_ID"
                    wxapi.sendReq(payReq)
                }
            }
        }

        // screen_type picks the popup: "ad" shows the ad popup and records an exposure event,
        // "coupon" goes to showCouponListPop, and any other value shows nothing.
        viewModel.orderDetailPopData.observe(this) { responseData ->
            responseData?.let {
                if ("ad" == responseData.screen_type) {
                    //广告
                    showAdPop(responseData)
                    SensorsManager.trackEvent(
                        "PopupExpose", mapOf(
                            "popup_type" to "运营广告弹窗",
                            "popup_name" to responseData.ad?.name
                        )
                    )
                } else if ("coupon" == responseData.screen_type) {
                    //券包
                    showCouponListPop(responseData)
                }
            }
        }

        // The banner list is tracked and rendered against the order category currently held in
        // orderDetailResp. This works because the banner fetch is only started from inside the
        // detail observer, after a response has arrived.
        viewModel.orderDetailBannerData.observe(this) { bannerList ->
            if (bannerList != null && bannerList.size > 0) {
                // Sends one exposure event per banner. module_rank uses the 0-based index and
                // mkt_rank the 1-based one, so the third banner sends 2 and 3.
                bannerList.forEachIndexed { index, _ ->
                    SensorsManager.trackEvent(
                        "MktExpose", mapOf(
                            "module_rank" to index,
                            "module_name" to "订单详情页:中部banner",
                            "module_id" to bannerCategory,
                            "mkt_rank" to index + 1,
                            "mkt_name" to bannerList[index].name
                        )
                    )
                }
            }

            // Categories 1 to 3 use the middle carousel; 4 and 5 use the mall carousel handled
            // below. A null or empty list hides both carousels.
            if (bannerList != null && bannerList.size > 0 && arrayListOf(
                    1,                              //菜品
                    2,                              //JX卡
                    3                               //ZX卡
                ).contains(viewModel.orderDetailResp.value?.category)
            ) {
                binding.bannerView.visibility = View.VISIBLE
                val adapter = OrderDetailAdAdapter(this, bannerList)
                binding.adViewPager.setAdapter(adapter)
                // Only this carousel gets a click listener. A click tracks the banner, closes the
                // page and hands jump_url, jump_type, appid and whether force_login is 1 to the
                // common jump.
                adapter.setOnBannerListener { data, position ->
                    val item = adapter.list[position]

                    SensorsManager.trackEvent(
                        "MktClick", mapOf(
                            "module_rank" to position,
                            "module_name" to "订单详情页:中部banner",
                            "module_id" to bannerCategory,
                            "mkt_rank" to position + 1,
                            "mkt_name" to item.name,
                            "destination_url" to item.jump_url,
                            "button_name" to ""
                        )
                    )

                    // finishPage runs before the jump, so this page closes with result 1002 and no
                    // transition.
                    finishPage()
                    sendCommonJumpMethod(
                        mapOf(
                            "path" to item.jump_url,
                            "type" to (item.jump_type),
                            "appId" to (item.appid),
                            "isLogin" to (item.force_login == 1),
                        )
                    )
                }
                adapter.notifyDataSetChanged()
            } else {
                binding.bannerView.visibility = View.GONE;
            }

            // The mall carousel shows the same banner list but gets no click listener here.
            if (bannerList != null && bannerList.size > 0) {
                if (arrayListOf(
                        4, 5
                    ).contains(viewModel.orderDetailResp.value?.category)
                ) {
                    binding.mallBannerView.visibility = View.VISIBLE
                    val adapter = OrderDetailAdAdapter(this, bannerList)
                    binding.mallAdViewPager.setAdapter(adapter)
                    adapter.notifyDataSetChanged()
                } else {
                    binding.mallBannerView.visibility = View.GONE
                }
            } else {
                binding.mallBannerView.visibility = View.GONE;
            }
        }

        // Renders the whole page from one response. Most sections first hide themselves and then
        // show again only when their conditions hold, so a later response with another status does
        // not leave earlier sections visible.
        viewModel.orderDetailResp.observe(this) {
            it?.let {
                //order status
                // A copy: the infos are shared, and this order's desc and buttons are set on it below.
                val orderStatusInfo = OrderStatus.getOrderStatusInfo(
                    it.status_v1,
                    it.delivery_status,
                    mapOf(
                        Pair("deliveryWay", it.delivery_type ?: -1000),
                        Pair("cancelReason", it.cancel_reason),
                        Pair("orderType", it.category),
                        Pair("eatWay", it.eat_style),
                        Pair("channel", it.channel)
                    )
                )?.let { info -> info.copy(btnGroup = info.btnGroup?.let { ArrayList(it) }) }
                // Completed orders fetch popup data, whose observer chooses the ad or coupon
                // popup.
                if (OrderStatus.COMPLETED == orderStatusInfo?.status) {
                    //已完成 获取弹窗
                    viewModel.getOrderDetailPop(mOrderId)
                }
                // This check uses the raw status_v1, not the mapped status. The banner place id
                // follows the category, e.g. category 5 asks for MALL_ORDER_DETAIL_BANNER. The
                // city code is null when no current location is known.
                if (it.status_v1 == OrderStatus.ORDER_PAY_SUCCESS) {
                    bannerCategory = it.category
                    viewModel.getOrderDetailBanner(
                        it.store_code, LocationUtils.getCurrentLocation()?.cityCode,
                        getPlaceIdByType(it.category)
                    )
                }
                // With a coupon package, the order title replaces the status description that is
                // shown further down.
                if ((it.coupon_pkg_id?.size ?: 0) > 0 && orderStatusInfo != null) {
                    orderStatusInfo.desc = it.title
                }
                // The map mode needs all three conditions at once: "wm", a waiting or delivering
                // status, and delivery_type 3. isMapShow is only ever set to true, so once the map
                // has shown, later updates keep statusIcon hidden.
                if ("wm" == it.eat_style && arrayListOf(
                        OrderStatus.WAITING_FOR_MEAL,
                        OrderStatus.RIDER_DELIVERING,
                    ).contains(orderStatusInfo?.status) && it.delivery_type == OrderStatus.DELIVERY_TYPE_THIRD
                ) {
                    //外卖
                    isMapShow = true
                    // In map mode the plain status-bar spacer gives way to the map header.
                    binding.androidStatusView.visibility = View.GONE
                    binding.mapTopView.visibility = View.VISIBLE
                    // Zoom is kept between level 3 and level 21.
                    binding.mapView.map.setMaxZoomLevel(21F)//设置最大缩放等级
                    binding.mapView.map.setMinZoomLevel(3F)
                    // 实例化 my location style
                    val mapInstance = binding.mapView.map
                    val myLocationStyle = MyLocationStyle()
                    myLocationStyle.myLocationType(5)
                    // The map's own-location marker is kept hidden; only the markers added by
                    // dealMarks and elsewhere are shown.
                    myLocationStyle.showMyLocation(false)
                    mapInstance.myLocationStyle = myLocationStyle
                    // The info window adapter and the rider observer both receive the status copy
                    // made above, so they see any desc replaced for coupon packages.
                    mapInstance.setInfoWindowAdapter(RiderInfoWindowAdapter(this, orderStatusInfo))

                    viewModel.riderInfo.observe(this, RiderInfoObserver(this, orderStatusInfo))

                    // Adds the store pin while waiting for the meal or the receiver pin while the
                    // rider is delivering.
                    dealMarks(it, orderStatusInfo)

                    // Requests the rider track for this order; the refresh button in the delivery
                    // section repeats this same call.
                    viewModel.queryTrackDetail(mOrderId)
                    binding.androidStatusView.visibility = View.GONE;
                } else {
                    binding.mapTopView.visibility = View.GONE
                    binding.androidStatusView.visibility = View.VISIBLE
                }

                // An unmapped status leaves the toolbar title empty.
                binding.toolbar.toolBarTitleTv.text = orderStatusInfo?.title ?: ""

                if (orderStatusInfo != null) {
                    binding.orderStatusTopView.visibility = View.VISIBLE
                    // Once the map has shown, the icon stays hidden. When iconResId is null
                    // outside map mode, the icon keeps whatever visibility it had before.
                    if (isMapShow) {
                        binding.statusIcon.visibility = View.GONE
                    } else if (orderStatusInfo.iconResId != null) {
                        binding.statusIcon.visibility = View.VISIBLE
                        binding.statusIcon.setImageResource(orderStatusInfo.iconResId!!)
                    }

                    // Both pay-time views start hidden on each update. Only the to-be-paid
                    // countdown or a pickup-code case below shows them again.
                    binding.payTimeTv.visibility = View.GONE
                    binding.payTimeTagTv.visibility = View.GONE
                    if (arrayListOf(
                            OrderStatus.CANCELING,
                            OrderStatus.CANCELED,
                            OrderStatus.RESERVE_FAILED,
                            OrderStatus.RESERVED,
                            OrderStatus.REFUNDING,
                            OrderStatus.REFUND,
                            OrderStatus.RIDER_DELIVERY_ODD
                        ).contains(orderStatusInfo.status)
                    ) {
                        binding.statusText.text = orderStatusInfo.title
                        binding.statusInfoText.text = orderStatusInfo.desc ?: ""
                    }
                    binding.statusText.text = orderStatusInfo.title
                    binding.statusInfoText.text = orderStatusInfo.desc ?: ""

                    // Unpaid orders show the countdown label and start a new timer.
                    if (OrderStatus.TO_BE_PAID == orderStatusInfo.status) {
                        binding.statusText.text = orderStatusInfo.title
                        binding.statusInfoText.text = orderStatusInfo.desc ?: ""

                        binding.payTimeTv.visibility = View.VISIBLE
                        binding.payTimeTagTv.visibility = View.VISIBLE
                        binding.payTimeTagTv.text = "支付倒计时"
                        // surplus_pay_time is taken as seconds, e.g. 900 gives a 900000 ms timer
                        // that starts at "15:00". A null value gives 0, and a zero-length
                        // CountDownTimer calls onFinish at once, which shows "00:00".
                        val payTime = it.surplus_pay_time ?: 0L
                        countDownTimer = RiderCountDownTimer(payTime * 1000)
                        countDownTimer?.start()
                    }

                    binding.receiveView.visibility = View.GONE
                    // Received orders with dining type DINTING_TYPE_PACKAGE, DINTING_TYPE_CDWD or
                    // DINTING_TYPE_CDZTG (22, 23, 24) reuse the pay-time views to show pick_code
                    // with its tag, and show the receive progress view.
                    if (OrderStatus.RECEIVED == orderStatusInfo.status && arrayListOf(
                            22, 23, 24
                        ).contains(it.dining_type)
                    ) {//取餐柜 车道自提
                        // statusText is blanked here; the received-with-store-delivery case below
                        // sets it back to the title for dining type 22.
                        binding.statusText.text = ""
                        binding.statusInfoText.text = orderStatusInfo.desc
                        binding.payTimeTv.visibility = View.VISIBLE
                        binding.payTimeTagTv.visibility = View.VISIBLE
                        binding.payTimeTv.text = it.pick_code
                        binding.payTimeTagTv.text = "取餐码"
                        //显示进度效果
                        binding.receiveView.visibility = View.VISIBLE
                    }

                    binding.quPackageView.visibility = View.GONE
                    // Completed orders of dining type 22 or 24 show pick_pwd and the receive
                    // progress, with the done step active and the receive step set back to its
                    // default icon.
                    if (OrderStatus.COMPLETED == orderStatusInfo.status && arrayListOf(
                            22, 24
                        ).contains(it.dining_type)
                    ) {
                        //显示取件码
                        binding.quPackageView.visibility = View.VISIBLE
                        binding.quPackageCodeTv.text = it.pick_pwd
                        binding.receiveView.visibility = View.VISIBLE
                        binding.receiveOrderStatusIv.setImageResource(R.drawable.receive_order_default)
                        binding.doneOrderStatusIv.setImageResource(R.drawable.done_order_active)
                        binding.doneOrderStatusTv.setTextColor(
                            ContextCompat.getColor(
                                this, R.color.color_black
                            )
                        )
                    }

                    // Completed orders of dining type 11, 21 or 23 show the pickup code in the
                    // pay-time views. Type 23 also matches the pick_pwd case only when it is 22 or
                    // 24, so 23 gets just this code.
                    if (OrderStatus.COMPLETED == orderStatusInfo.status && arrayListOf(
                            11, 21, 23
                        ).contains(it.dining_type)
                    ) {
                        binding.statusText.text = ""
                        binding.statusInfoText.text = orderStatusInfo.desc ?: ""
                        binding.payTimeTv.text = it.pick_code
                        binding.payTimeTagTv.text = "取餐码"
                        binding.payTimeTv.visibility = View.VISIBLE
                        binding.payTimeTagTv.visibility = View.VISIBLE
                    }
                    // This has to come after the pickup-code block above, because for dining type
                    // 22 with store delivery it restores the title that block blanked.
                    if (OrderStatus.RECEIVED == orderStatusInfo.status) {
                        if (it.dining_type == 22 && it.delivery_type == OrderStatus.DELIVERY_TYPE_STORE) {
                            //取餐柜、 配送 接收
                            binding.statusText.text = orderStatusInfo.title
                            binding.statusInfoText.text = orderStatusInfo.desc ?: ""
                        }
                    }

                    // The store delivery progress view shows only for completed dining type 22
                    // orders with store delivery.
                    binding.storeDeliveryView.visibility = View.GONE
                    if (OrderStatus.COMPLETED == orderStatusInfo.status) {
                        if (it.dining_type == 22 && it.delivery_type == OrderStatus.DELIVERY_TYPE_STORE) {
                            //显示进度
                            binding.storeDeliveryView.visibility = View.VISIBLE
                        }
                    }

                    // The step row starts hidden. The three blocks below show it for dining type
                    // 31 according to the delivery type and status.
                    binding.storeDeliveryStatusView.visibility = View.GONE
                    if (arrayListOf(
                            OrderStatus.RECEIVED, OrderStatus.COMPLETED
                        ).contains(orderStatusInfo.status)
                    ) {
                        //外送到店
                        if (it.dining_type == 31 && it.delivery_type == OrderStatus.DELIVERY_TYPE_STORE) {
                            // Store delivery without a rider hides the time and take-order step.
                            // Every step is first set to its grey default, and then the one
                            // matching the status is made active.
                            binding.storeDeliveryTimeView.visibility = View.GONE
                            binding.orderTakeLineView.visibility = View.GONE
                            binding.orderTakeView.visibility = View.GONE
                            binding.storeDeliveryStatusView.visibility = View.VISIBLE
                            //先全部置为未完成
                            binding.storeReceiveOrderStatusIv.setImageResource(R.drawable.receive_order_default)
                            binding.storeReceiveOrderStatusTv.setTextColor(
                                ContextCompat.getColor(
                                    this, R.color.color_cccccc
                                )
                            )
                            binding.storeDeliveryOrderStatusIv.setImageResource(R.drawable.store_delivery_ing_default)
                            binding.storeDeliveryOrderStatusTv.setTextColor(
                                ContextCompat.getColor(
                                    this, R.color.color_cccccc
                                )
                            )
                            binding.storeDoneOrderStatusIv.setImageResource(R.drawable.done_order_default)
                            binding.storeDoneOrderStatusTv.setTextColor(
                                ContextCompat.getColor(
                                    this, R.color.color_cccccc
                                )
                            )
                            if (OrderStatus.RECEIVED == orderStatusInfo.status) {
                                //进度
                                binding.storeReceiveOrderStatusIv.setImageResource(R.drawable.receive_order_active)
                                binding.storeReceiveOrderStatusTv.setTextColor(
                                    ContextCompat.getColor(
                                        this, R.color.color_black
                                    )
                                )
                            } else if (OrderStatus.RIDER_DELIVERING == orderStatusInfo.status) {
                                binding.storeDeliveryOrderStatusIv.setImageResource(R.drawable.store_delivery_ing_active)
                                binding.storeDeliveryOrderStatusTv.setTextColor(
                                    ContextCompat.getColor(
                                        this, R.color.color_black
                                    )
                                )
                            } else if (OrderStatus.COMPLETED == orderStatusInfo.status) {
                                binding.storeDoneOrderStatusIv.setImageResource(R.drawable.done_order_active)
                                binding.storeDoneOrderStatusTv.setTextColor(
                                    ContextCompat.getColor(
                                        this, R.color.color_black
                                    )
                                )
                            }
                        }
                    }

                    // A store-delivered dining type 31 order with a rider on the way shows the
                    // expected time and hides the call-rider buttons, which the third-party block
                    // below shows.
                    if (OrderStatus.RIDER_DELIVERING == orderStatusInfo.status) {
                        //外送到店 骑手配送中
                        if (it.dining_type == 31 && it.delivery_type == OrderStatus.DELIVERY_TYPE_STORE) {
                            binding.storeDeliveryTimeView.visibility = View.VISIBLE
                            binding.storeDeliveryStatusView.visibility = View.VISIBLE
                            binding.callRiderTv.visibility = View.GONE
                            binding.callRiderIv.visibility = View.GONE
                            binding.orderTakeLineView.visibility = View.GONE
                            binding.orderTakeView.visibility = View.GONE
                            // Keeps the text after the first space of pick_time, e.g. "day 12:30"
                            // gives "12:30"; a null pick_time gives null text.
                            binding.storeDeliveryTimeTv.text = it.pick_time?.split(" ")?.get(1)
                            // is_timeout of 1 picks the overdue label and its background; any
                            // other value, including null, picks the expected-arrival pair.
                            binding.storeDeliveryTimeStatusTv.text =
                                if (it.is_timeout == 1) "已超时" else "预计送达"
                            if (it.is_timeout == 1) {
                                binding.storeDeliveryTimeStatusTv.setBackgroundResource(R.drawable.order_detail_store_timeout_bg)
                            } else {
                                binding.storeDeliveryTimeStatusTv.setBackgroundResource(R.drawable.order_detail_store_time_bg)
                            }

                            // The same reset-then-activate pattern as above. Under the outer
                            // RIDER_DELIVERING check, the delivery step is the one that turns
                            // black.
                            binding.storeReceiveOrderStatusIv.setImageResource(R.drawable.receive_order_default)
                            binding.storeReceiveOrderStatusTv.setTextColor(
                                ContextCompat.getColor(
                                    this, R.color.color_cccccc
                                )
                            )
                            binding.storeDeliveryOrderStatusIv.setImageResource(R.drawable.store_delivery_ing_default)
                            binding.storeDeliveryOrderStatusTv.setTextColor(
                                ContextCompat.getColor(
                                    this, R.color.color_cccccc
                                )
                            )
                            binding.storeDoneOrderStatusIv.setImageResource(R.drawable.done_order_default)
                            binding.storeDoneOrderStatusTv.setTextColor(
                                ContextCompat.getColor(
                                    this, R.color.color_cccccc
                                )
                            )
                            if (OrderStatus.RECEIVED == orderStatusInfo.status) {
                                //进度
                                binding.storeReceiveOrderStatusIv.setImageResource(R.drawable.receive_order_active)
                                binding.storeReceiveOrderStatusTv.setTextColor(
                                    ContextCompat.getColor(
                                        this, R.color.color_black
                                    )
                                )
                            } else if (OrderStatus.RIDER_DELIVERING == orderStatusInfo.status) {
                                binding.storeDeliveryOrderStatusIv.setImageResource(R.drawable.store_delivery_ing_active)
                                binding.storeDeliveryOrderStatusTv.setTextColor(
                                    ContextCompat.getColor(
                                        this, R.color.color_black
                                    )
                                )
                            } else if (OrderStatus.COMPLETED == orderStatusInfo.status) {
                                binding.storeDoneOrderStatusIv.setImageResource(R.drawable.done_order_active)
                                binding.storeDoneOrderStatusTv.setTextColor(
                                    ContextCompat.getColor(
                                        this, R.color.color_black
                                    )
                                )
                            }

                        }
                    }

                    // Third-party delivery for dining type 31 adds the take-order step and its
                    // line, giving four steps: receive, take, deliver and done.
                    if (arrayListOf(
                            OrderStatus.RECEIVED, OrderStatus.COMPLETED
                        ).contains(orderStatusInfo.status)
                    ) {
                        //外送店配
                        if (it.dining_type == 31 && it.delivery_type == OrderStatus.DELIVERY_TYPE_THIRD) {
                            binding.storeDeliveryStatusView.visibility = View.VISIBLE
                            binding.storeDeliveryTimeView.visibility = View.GONE
                            binding.orderTakeLineView.visibility = View.VISIBLE
                            binding.orderTakeView.visibility = View.VISIBLE
                            //先全部置为未完成
                            binding.storeReceiveOrderStatusIv.setImageResource(R.drawable.receive_order_default)
                            binding.storeReceiveOrderStatusTv.setTextColor(
                                ContextCompat.getColor(
                                    this, R.color.color_cccccc
                                )
                            )
                            binding.storeTakeOrderStatusIv.setImageResource(R.drawable.take_order_default)
                            binding.storeTakeOrderStatusTv.setTextColor(
                                ContextCompat.getColor(
                                    this, R.color.color_cccccc
                                )
                            )
                            binding.storeDeliveryOrderStatusIv.
                            setImageResource(R.drawable.store_delivery_ing_default)
                            binding.storeDeliveryOrderStatusTv.setTextColor(
                                ContextCompat.getColor(
                                    this, R.color.color_cccccc
                                )
                            )
                            binding.storeDoneOrderStatusIv.setImageResource(R.drawable.done_order_default)
                            binding.storeDoneOrderStatusTv.setTextColor(
                                ContextCompat.getColor(
                                    this, R.color.color_cccccc
                                )
                            )
                            if (OrderStatus.RECEIVED == orderStatusInfo.status) {
                                //进度
                                binding.storeReceiveOrderStatusIv.setImageResource(R.drawable.receive_order_active)
                                binding.storeReceiveOrderStatusTv.setTextColor(
                                    ContextCompat.getColor(
                                        this, R.color.color_black
                                    )
                                )
                            } else if (OrderStatus.WAITING_FOR_MEAL == orderStatusInfo.status) {
                                binding.storeTakeOrderStatusIv.setImageResource(R.drawable.take_order_active)
                                binding.storeTakeOrderStatusTv.setTextColor(
                                    ContextCompat.getColor(
                                        this, R.color.color_black
                                    )
                                )
                            } else if (OrderStatus.RIDER_DELIVERING == orderStatusInfo.status) {
                                binding.storeDeliveryOrderStatusIv.setImageResource(R.drawable.store_delivery_ing_active)
                                binding.storeDeliveryOrderStatusTv.setTextColor(
                                    ContextCompat.getColor(
                                        this, R.color.color_black
                                    )
                                )
                            } else if (OrderStatus.COMPLETED == orderStatusInfo.status) {
                                binding.storeDoneOrderStatusIv.setImageResource(R.drawable.done_order_active)
                                binding.storeDoneOrderStatusTv.setTextColor(
                                    ContextCompat.getColor(
                                        this, R.color.color_black
                                    )
                                )
                            }

                        }
                    }

                    // While waiting for the meal or while the rider delivers, third-party dining
                    // type 31 orders show the expected time, the call-rider buttons and the track
                    // refresh button.
                    if (arrayListOf(
                            OrderStatus.WAITING_FOR_MEAL, OrderStatus.RIDER_DELIVERING
                        ).contains(orderStatusInfo.status)
                    ) {
                        //外送店配
                        if (it.dining_type == 31 && it.delivery_type == OrderStatus.DELIVERY_TYPE_THIRD) {
                            binding.storeDeliveryStatusView.visibility = View.VISIBLE
                            binding.storeDeliveryTimeView.visibility = View.VISIBLE
                            // Same time extraction as above: only the part after the first space
                            // of pick_time is shown.
                            binding.storeDeliveryTimeTv.text = it.pick_time?.split(" ")?.get(1)
                            binding.storeDeliveryTimeStatusTv.text =
                                if (it.is_timeout == 1) "已超时" else "预计送达"
                            if (it.is_timeout == 1) {
                                binding.storeDeliveryTimeStatusTv.setBackgroundResource(R.drawable.order_detail_store_timeout_bg)
                            } else {
                                binding.storeDeliveryTimeStatusTv.setBackgroundResource(R.drawable.order_detail_store_time_bg)
                            }

                            binding.callRiderTv.visibility = View.VISIBLE
                            binding.callRiderIv.visibility = View.VISIBLE
                            // The listeners capture this response, so they dial the rider_mobile
                            // received with it. A later update sets new listeners, and a null
                            // number dials an empty string.
                            binding.callRiderTv.setOnClickListener { _ ->
                                this.callPhone(it.rider_mobile ?: "")
                            }
                            binding.callRiderIv.setOnClickListener { _ ->
                                this.callPhone(it.rider_mobile ?: "")
                            }

                            binding.refreshView.visibility = View.VISIBLE
                            // Refresh only requests the track again; the order detail itself is
                            // not refetched.
                            binding.refreshView.setOnClickListener {
                                viewModel.queryTrackDetail(mOrderId)
                            }

                            //先全部置为未完成
                            binding.storeReceiveOrderStatusIv.setImageResource(R.drawable.receive_order_default)
                            binding.storeReceiveOrderStatusTv.setTextColor(
                                ContextCompat.getColor(
                                    this, R.color.color_cccccc
                                )
                            )
                            binding.storeTakeOrderStatusIv.setImageResource(R.drawable.take_order_default)
                            binding.storeTakeOrderStatusTv.setTextColor(
                                ContextCompat.getColor(
                                    this, R.color.color_cccccc
                                )
                            )
                            binding.storeDeliveryOrderStatusIv.
                            setImageResource(R.drawable.store_delivery_ing_default)
                            binding.storeDeliveryOrderStatusTv.setTextColor(
                                ContextCompat.getColor(
                                    this, R.color.color_cccccc
                                )
                            )
                            binding.storeDoneOrderStatusIv.setImageResource(R.drawable.done_order_default)
                            binding.storeDoneOrderStatusTv.setTextColor(
                                ContextCompat.getColor(
                                    this, R.color.color_cccccc
                                )
                            )
                            if (OrderStatus.RECEIVED == orderStatusInfo.status) {
                                //进度
                                binding.storeReceiveOrderStatusIv.setImageResource(R.drawable.receive_order_active)
                                binding.storeReceiveOrderStatusTv.setTextColor(
                                    ContextCompat.getColor(
                                        this, R.color.color_black
                                    )
                                )
                            } else if (OrderStatus.WAITING_FOR_MEAL == orderStatusInfo.status) {
                                binding.storeTakeOrderStatusIv.setImageResource(R.drawable.take_order_active)
                                binding.storeTakeOrderStatusTv.setTextColor(
                                    ContextCompat.getColor(
                                        this, R.color.color_black
                                    )
                                )
                            } else if (OrderStatus.RIDER_DELIVERING == orderStatusInfo.status) {
                                binding.storeDeliveryOrderStatusIv.setImageResource(R.drawable.store_delivery_ing_active)
                                binding.storeDeliveryOrderStatusTv.setTextColor(
                                    ContextCompat.getColor(
                                        this, R.color.color_black
                                    )
                                )
                            } else if (OrderStatus.COMPLETED == orderStatusInfo.status) {
                                binding.storeDoneOrderStatusIv.setImageResource(R.drawable.done_order_active)
                                binding.storeDoneOrderStatusTv.setTextColor(
                                    ContextCompat.getColor(
                                        this, R.color.color_black
                                    )
                                )
                            }

                        }
                    }
                } else {
                    // With no mapped status, the whole top status area is hidden.
                    binding.orderStatusTopView.visibility = View.GONE
                }
                //fans group
                if (!TextUtils.isEmpty(it.store_fans_group?.image_url)) {
                    binding.fansQrCodeView.visibility = View.VISIBLE
                    binding.fansSubTitleTv.text = it.store_fans_group?.content
                    binding.fansTitleTv.text = it.store_fans_group?.name

                    it.store_fans_group?.let { fansInfo ->
                        fansInfo.image_url?.let { url ->
                            Glide.with(this).load(url).into(binding.fansGroupIv)
                            // The tap passes the image url and the group name captured from this
                            // response to the QR popup.
                            binding.fansGroupIv.setOnClickListener { _ ->
                                showFansQrCodePop(url, it.store_fans_group?.name)
                            }
                        }
                    }
                } else {
                    binding.fansQrCodeView.visibility = View.GONE
                }
                //address
                if ("wm" == it.eat_style) {
                    // The address section shows only for the "wm" eat style; the name and mobile
                    // are joined with two spaces.
                    binding.addressView.visibility = View.VISIBLE
                    binding.addressTv.text = it.receiver_address
                    binding.addressUserTv.text = "${it.receiver_name}  ${it.receiver_mobile}"
                } else {
                    binding.addressView.visibility = View.GONE
                }
                //store name
                binding.storeNameTv.text = it.store_name
                //菜品/卡列表
                binding.dishListRecyclerView.layoutManager = LinearLayoutManager(
                    this, RecyclerView.VERTICAL, false
                )
                // A new adapter is attached on every update, filled with dish_list or with an
                // empty list when it is null.
                val dishListAdapter = OrderDetailDishListAdapter()
                binding.dishListRecyclerView.adapter = dishListAdapter
                dishListAdapter.data = it.dish_list ?: arrayListOf()
                dishListAdapter.notifyDataSetChanged()

                //外卖餐盒/配送费
                if (it.category != OrderStatus.MALL_ORDER_GOODS && "wm" == it.eat_style) {
                    binding.wmBoxPriceView.visibility = View.VISIBLE
                    binding.canHePriceTv.text =
                        "${convertToFriendlyPrice(it.meal_box_amt?.toLong() ?: 0)}"
                    // The delivery icon shows only when delivery_amt_type is 1 and the listed and
                    // charged delivery amounts differ.
                    if (it.delivery_amt_type == 1 && it.delivery_amt != it.delivery_real_amt) {
                        binding.deliveryIv.visibility = View.VISIBLE
                    } else {
                        binding.deliveryIv.visibility = View.GONE
                    }
                    binding.deliveryPriceTv.text =
                        "${convertToFriendlyPrice(it.delivery_real_amt?.toLong() ?: 0)}"
                    // A differing original delivery amount is shown struck through next to the
                    // charged one.
                    if (it.delivery_amt != it.delivery_real_amt) {
                        binding.deliveryOriginPriceTv.visibility = View.VISIBLE
                        val originPriceText =
                            "¥${convertToFriendlyPrice(it.delivery_amt?.toLong() ?: 0)}"
                        val originPriceSp = SpannableString(originPriceText)
                        // The span covers only index 0 to 1, which is the leading currency sign,
                        // shrinking it to 0.67 of the text size.
                        originPriceSp.setSpan(
                            RelativeSizeSpan(0.67F), 0, 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.deliveryOriginPriceTv.text = originPriceSp
                        // The strike flag is added to the paint flags of the charged-price view
                        // and applied to the original-price view.
                        binding.deliveryOriginPriceTv.paintFlags =
                            binding.deliveryPriceTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else {
                        binding.deliveryOriginPriceTv.visibility = View.GONE
                    }
                } else {
                    binding.wmBoxPriceView.visibility = View.GONE
                }
                //堂食box
                if (it.category != OrderStatus.MALL_ORDER_GOODS && "ts" == it.eat_style && arrayListOf(
                        22, 21, 23, 24
                    ).contains(it.dining_type)
                ) {
                    binding.packageView.visibility = View.VISIBLE
                    binding.packagePriceTv.text =
                        "${convertToFriendlyPrice(it.meal_box_amt?.toLong() ?: 0)}"
                } else {
                    binding.packageView.visibility = View.GONE
                }
                //activity
                if (it.category != OrderStatus.MALL_ORDER_GOODS && (it.activity_list?.isNotEmpty() == true)) {
                    binding.discountedActivityView.visibility = View.VISIBLE
                    val oDActivityListAdapter = ActivityListAdapter()
                    binding.discountedActivityRecyclerView.layoutManager =
                        LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    binding.discountedActivityRecyclerView.adapter = oDActivityListAdapter
                    oDActivityListAdapter.data = it.activity_list ?: arrayListOf()
                    oDActivityListAdapter.notifyDataSetChanged()
                } else {
                    binding.discountedActivityView.visibility = View.GONE
                }
                //权益优惠
                if (it.category != OrderStatus.MALL_ORDER_GOODS && it.discount_total_amt != null && it.discount_total_amt != 0) {
                    binding.discountPayView.visibility = View.VISIBLE
                    binding.couponCountTv.text = "已使用${it.coupon_num}张"
                    // deduct_point is run through the same price formatter as the money amounts to
                    // give the deducted value.
                    binding.pointCountTv.text = " 使用${it.deduct_point}积分，抵扣${
                        convertToFriendlyPrice(it.deduct_point?.toLong() ?: 0)
                    }元"
                } else {
                    binding.discountPayView.visibility = View.GONE
                }
                //实付价格
                binding.priceTv.text = "${convertToFriendlyPrice(it.pay_amt?.toLong() ?: 0)}"
                //积分商城
                if (it.category == OrderStatus.MALL_ORDER_GOODS) {
                    // Mall goods show points and cash separately. The cash row is hidden when
                    // pay_amt is null or 0, and the sum rows show pay_amt and deduct_point.
                    binding.mallPayView.visibility = View.VISIBLE
                    //积分
                    if (it.deduct_point != null) {
                        binding.mallPointView.visibility = View.VISIBLE
                        binding.mallPointTv.text = it.deduct_point?.toString() ?: ""
                    } else {
                        binding.mallPointView.visibility = View.GONE
                    }
                    //现金
                    if (it.pay_amt != null && it.pay_amt != 0) {
                        binding.mallRealPayView.visibility = View.VISIBLE
                        binding.mallPriceTv.text =
                            "${convertToFriendlyPrice(it.pay_amt?.toLong() ?: 0)}"
                    } else {
                        binding.mallRealPayView.visibility = View.GONE
                    }
                    //sum money
                    binding.mallSumPriceTv.text =
                        "${convertToFriendlyPrice(it.pay_amt?.toLong() ?: 0)}"
                    //sum point
                    binding.mallSumPointTv.text = it.deduct_point?.toString() ?: ""
                } else {
                    binding.mallPayView.visibility = View.GONE
                }
                //orderNum
                binding.orderNumTv.text = it.rundian_order_sn
                // Copies the order number as currently displayed in orderNumTv, not the value from
                // the response.
                binding.copyIv.setOnClickListener {
                    copyClipContent(this, binding.orderNumTv.text.toString())
                }
                //eat style
                binding.eatStyleTv.text = DINTING_TYPE_TEXT[it.dining_type]
                //create time
                binding.orderTimeTv.text = it.create_time
                //reserve time
                if (OrderStatus.RESERVED == orderStatusInfo?.status) {
                    // Only RESERVED orders show the reserved time. Its label depends on whether
                    // the eat style is "wm" or anything else.
                    binding.orderDingTimeView.visibility = View.VISIBLE
                    binding.orderDingTimeTv.text = it.pick_time
                    if ("wm" == it.eat_style) {
                        binding.orderDingTypeTv.text = "预约送达时间"
                    } else {
                        binding.orderDingTypeTv.text = "预约取餐时间"
                    }
                } else {
                    binding.orderDingTimeView.visibility = View.GONE
                }
                //支付
                if (it.category != OrderStatus.MALL_ORDER_GOODS && it.pay_type != null && PAYMENT_TYPE_DESC[it.pay_type] != null) {
                    binding.orderPayTypeTv.text = PAYMENT_TYPE_DESC[it.pay_type]
                    binding.orderPayView.visibility = View.VISIBLE
                } else if (it.category == OrderStatus.MALL_ORDER_GOODS && it.pay_type != null && PAYMENT_TYPE_DESC[it.pay_type] != null) {
                    if (it.deduct_point != null) {
                        binding.orderPayTypeTv.text =
                            PAYMENT_TYPE_DESC[it.pay_type] + "+${it.deduct_point}积分支付"
                    } else {
                        binding.orderPayTypeTv.text = PAYMENT_TYPE_DESC[it.pay_type]
                    }
                } else {
                    binding.orderPayView.visibility = View.GONE
                }
                //invoice
                if (it.category != OrderStatus.MALL_ORDER_GOODS) {
                    // Branches are tried in order, so a refunding or refunded payment-card order
                    // shows the refund text and not the contact text.
                    binding.orderInvoiceView.visibility = View.VISIBLE
                    when {
                        OrderStatus.REFUNDING == orderStatusInfo?.status -> {
                            binding.orderInvoiceTv.text = "订单退款中，不可开票"
                        }
                        OrderStatus.REFUND == orderStatusInfo?.status -> {
                            binding.orderInvoiceTv.text = "订单已退款，不可开票"
                        }
                        it.category == OrderStatus.CATEGORY_PAYMENT_CARD -> {
                            binding.orderInvoiceTv.text = "若需开票，请联系客服"
                        }
                        else -> {
                            // is_invoice of 1 means needed; 0, null or any other value shows not
                            // needed.
                            if (it.is_invoice == 1) {
                                binding.orderInvoiceTv.text = "需要"
                            } else {
                                binding.orderInvoiceTv.text = "不需要"
                            }
                        }
                    }
                } else {
                    binding.orderInvoiceView.visibility = View.GONE
                }
                //备注
                if (it.category != OrderStatus.CATEGORY_PAYMENT_CARD) {
                    // The remark row is hidden for payment-card and mall orders; an empty or null
                    // remark shows the placeholder text.
                    if (it.category != OrderStatus.MALL_ORDER_GOODS) {
                        binding.orderMarkView.visibility = View.VISIBLE
                        binding.orderMarkTv.text =
                            if (TextUtils.isEmpty(it.remark)) "无" else it.remark
                    } else {
                        binding.orderMarkView.visibility = View.GONE
                    }
                } else {
                    binding.orderMarkView.visibility = View.GONE
                }
                //reward total
                if (it.reward_total != null) {
                    // reward_total is shown as received from the server, without price formatting.
                    binding.orderRewardTotalView.visibility = View.VISIBLE
                    binding.orderRewardTotalTv.text = it.reward_total
                } else {
                    binding.orderRewardTotalView.visibility = View.GONE
                }

                // The contact row shows only when dish_list has at least one entry.
                if (it.dish_list != null && it.dish_list?.size!! > 0) {
                    //contact
                    val storePhone = it.store_phone
                    binding.callView.visibility = View.VISIBLE
                    // The support number is read from the view model at tap time, while the store
                    // number is captured from this response.
                    binding.contactSupportIv.setOnClickListener {
                        callPhone(viewModel.customerCall.value as String? ?: "")
                    }
                    binding.contactSupportTv.setOnClickListener {
                        callPhone(viewModel.customerCall.value as String? ?: "")
                    }
                    binding.contactStoreTv.setOnClickListener {
                        callPhone(storePhone ?: "")
                    }
                    binding.contactStoreIv.setOnClickListener {
                        callPhone(storePhone ?: "")
                    }
                } else {
                    binding.callView.visibility = View.GONE
                }
                //bottom btn
                binding.bottomBtnView.removeAllViews()
                // The button row is emptied and rebuilt on each update in a fixed order: refund,
                // refund detail, order again, then the status group's buttons.
                if (it.can_refund == 1) {
                    val btnView = getBottomBtn(false, "申请退款")
                    binding.bottomBtnView.addView(btnView)
                    dealMarginAndClick(btnView)
                }
                if (it.view_refund == 1) {
                    val btnView = getBottomBtn(false, "退款详情")
                    binding.bottomBtnView.addView(btnView)
                    dealMarginAndClick(btnView)
                }
                if (true == it.same_order_flag) {
                    val btnView = getBottomBtn(true, "再来一单")
                    binding.bottomBtnView.addView(btnView)
                    dealMarginAndClick(btnView)
                }
                if ((it.coupon_pkg_id?.size ?: 0) > 0) {
                    //有券包时追加查看券包和去点餐按钮
                    orderStatusInfo?.btnGroup?.add("check")
                    // These are added to this update's copy of btnGroup. For example, a group of
                    // ["again"] becomes ["again", "check", "dine"] and gives three buttons after
                    // the fixed ones.
                    orderStatusInfo?.btnGroup?.add("dine")
                }
                orderStatusInfo?.let { it2 ->
                    //order status bottom btn
                    it2.btnGroup?.forEach { btn ->
                        when (btn) {
                            "cancel" -> {
                                // Each label here must match a case text in bottomBtnClick
                                // exactly, since the click is dispatched by label. The check and
                                // coupon keys share one label and lead to the same action.
                                val btnView = getBottomBtn(false, "取消订单")
                                binding.bottomBtnView.addView(btnView)
                                dealMarginAndClick(btnView)
                            }
                            "pay" -> {
                                val btnView = getBottomBtn(true, "立即支付")
                                binding.bottomBtnView.addView(btnView)
                                dealMarginAndClick(btnView)
                            }
                            "again" -> {
                                val btnView = getBottomBtn(true, "再来一单")
                                binding.bottomBtnView.addView(btnView)
                                dealMarginAndClick(btnView)
                            }
                            "card" -> {
                                val btnView = getBottomBtn(true, "查看卡券")
                                binding.bottomBtnView.addView(btnView)
                                dealMarginAndClick(btnView)
                            }
                            "coupon" -> {
                                //查看券包
                                val btnView = getBottomBtn(true, "查看券包")
                                binding.bottomBtnView.addView(btnView)
                                dealMarginAndClick(btnView)
                            }
                            "refund" -> {
                                val btnView = getBottomBtn(false, "申请退款")
                                binding.bottomBtnView.addView(btnView)
                                dealMarginAndClick(btnView)
                            }
                            "check" -> {
                                //查看券包
                                val btnView = getBottomBtn(false, "查看券包")
                                binding.bottomBtnView.addView(btnView)
                                dealMarginAndClick(btnView)
                            }
                            "dine" -> {
                                //去点餐
                                val btnView = getBottomBtn(true, "去点餐")
                                binding.bottomBtnView.addView(btnView)
                                dealMarginAndClick(btnView)
                            }
                        }
                    }
                }
                // An empty row is hidden, so orders without actions show no button bar.
                if (binding.bottomBtnView.childCount <= 0) {
                    binding.bottomBtnView.visibility = View.GONE
                } else {
                    binding.bottomBtnView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Sizes the status-bar spacer to the real status bar height so that the content below
        // starts under the bar.
        var layoutParams = binding.androidStatusView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.height = statusBarHeight
        binding.androidStatusView.layoutParams = layoutParams

        // The fading top bar is 48dp plus the status bar height.
        binding.topView.layoutParams.height = (dpToPx(48F) + statusBarHeight).toInt()

        // The alpha grows with scroll: it is below 0 for the first 20dp and reaches 1 after 400
        // more pixels. For example, if dpToPx(20F) is 60, a scrollY of 260 gives 0.5.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.topView.alpha = (scrollY - dpToPx(20F)) / 400
        })

        layoutParams =
            binding.backIvIcon.layoutParams as RelativeLayout.LayoutParams
        // Places the back icon 6dp below the status bar.
        layoutParams.topMargin = (dpToPx(6F) + statusBarHeight).toInt()
        binding.backIvIcon.layoutParams = layoutParams
        binding.backIvIcon.setOnClickListener {
            finish()
        }
    }

    /**
     * Builds a 100dp by 36dp bold button with 14dp text. isActive picks the filled style with
     * white text; otherwise the plain style with dark text is used.
     */
    private fun getBottomBtn(isActive: Boolean, text: String): TextView {
        val view = TextView(this)
        view.width = dpToPx(100F).toInt()
        view.height = dpToPx(36F).toInt()
        view.gravity = Gravity.CENTER
        view.setTypeface(null, Typeface.BOLD)
        view.text = text
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
        if (isActive) {
            view.setTextColor(ContextCompat.getColor(this, R.color.color_white))
            view.setBackgroundResource(R.drawable.order_detail_footer_btn_active_bg)
        } else {
            view.setTextColor(ContextCompat.getColor(this, R.color.color_tx_333))
            view.setBackgroundResource(R.drawable.order_detail_footer_btn_bg)
        }
        return view
    }

    /**
     * Call only after the view has been added to a LinearLayout. Before addView its layoutParams
     * are null and the cast fails.
     */
    private fun dealMarginAndClick(textView: TextView) {
        var lp = textView.layoutParams as LinearLayout.LayoutParams
        // A 5dp margin on each side leaves 10dp between neighbouring buttons.
        lp.marginStart = dpToPx(5F).toInt()
        lp.marginEnd = dpToPx(5F).toInt()
        textView.layoutParams = lp
        textView.setOnClickListener {
            // The label is read at click time and is the only thing passed to the dispatcher.
            val btnText = (it as TextView).text ?: ""
            bottomBtnClick(btnText.toString())
        }
    }

    /**
     * Dispatches a bottom button by its label. A label with no case here, such as the
     * refund-detail one, does nothing when tapped.
     */
    private fun bottomBtnClick(text: String) {
        // Reads the latest detail at click time, which can be newer than the response the buttons
        // were built from.
        val bottomDataResponse = viewModel.orderDetailResp.value
        when (text) {
            "去点餐" -> {
                //点餐
                finishPage()
                // Opens the store page with no parameters after closing this page.
                sendCommonJumpMethod(
                    mapOf(
                        "type" to 3,
                        "path" to "/subs/store/pages/index",
                        "isLogin" to true,
                        "appId" to "",
                    )
                )
            }
            "再来一单" -> {
                //再来一单
                Logger.e("hello", "再来一单click")
                finishPage()
                // Order data is appended as query parameters, e.g. eat_style "wm" and order_sn
                // "A1" give "/subs/store/pages/index?type=wm&orderId=A1". A null value appears as
                // "null" in the path.
                sendCommonJumpMethod(
                    mapOf(
                        "type" to 3,
                        "path" to "/subs/store/pages/index?type=${bottomDataResponse?.eat_style}&orderId=${bottomDataResponse?.order_sn}",
                        "isLogin" to true,
                        "appId" to "",
                    )
                )
            }
            //取消订单
            "取消订单" -> {
                // Type 1 builds the cancel-confirmation popup.
                showCancelOrderWindow(bottomDataResponse, 1)
            }
            //查看券包
            "查看券包" -> {
                finishPage()
                // A null or empty coupon_pkg_id sends the plain coupon-bag event instead.
                if ((bottomDataResponse?.coupon_pkg_id?.size ?: 0) > 0) {
                    // The package ids are serialized to JSON and placed as a string inside the
                    // outer JSON params, so the receiver gets id as a JSON-encoded string.
                    MainApplication.customPackage.commonJsModule.callJumpPageRNMethod(
                        "JumpRNCommonJumpMethod",
                        toJson(
                            mapOf(
                                "type" to 3,
                                "path" to "/subs/paymentCard/pages/coupons",
                                "isLogin" to true,
                                "appId" to "",
                                "params" to mapOf(
                                    "id" to toJson(bottomDataResponse?.coupon_pkg_id),
                                    "channel" to bottomDataResponse?.coupon_channel,
                                ),
                            )
                        )
                    )
                } else {
                    sendEvent("/pages/couponBag", null)
                }
            }
            "查看卡券" -> {
                finishPage()
                // Opens the coupon bag with type "card" after closing this page.
                sendEvent("/pages/couponBag", mapOf("type" to "card"))
            }
            "申请退款" -> {
                // Type 2 builds the popup that offers to contact customer service.
                showCancelOrderWindow(bottomDataResponse, 2)
            }
            "立即支付" -> {
                // Opens the pay-way dialog with the supported pay types, the order number and the
                // formatted pay amount; this page stays open.
                PayWaySelectDialogFragment.show(
                    supportFragmentManager,
                    bottomDataResponse?.support_pay_type_v1,
                    bottomDataResponse?.order_sn,
                    convertToFriendlyPrice(bottomDataResponse?.pay_amt?.toLong() ?: 0)
                )
            }
        }
    }

    /**
     * The popup and its listeners are built with the type and data of the call that opens it.
     * Dismissing it clears cancelOrderPop, so the next call builds it again.
     */
    private fun showCancelOrderWindow(data: OrderDetailResp?, type: Int) {
        // A popup that already exists is shown again with the type and data it was built with.
        if (cancelOrderPop == null) {
            val contentView =
                LayoutInflater.from(this).inflate(
                    R.layout.pop_coupon_success, binding.parentView, false
                )

            val title = contentView.findViewById<TextView>(R.id.tx)
            if (1 == type) {
                title.text = "确定取消订单吗？"
            } else {
                title.text = "申请退款请联系客服处理"
            }

            // Created with content only; its size is set on every call below.
            cancelOrderPop = PopupWindow(
                contentView,
            )
            cancelOrderPop?.isOutsideTouchable = true
            // Restores full window alpha and clears the field, whichever way the popup closes.
            cancelOrderPop?.setOnDismissListener {
                val attributes = window.attributes
                attributes.alpha = 1F
                window.attributes = attributes
                cancelOrderPop = null
            }
            val closeBtn = contentView.findViewById<TextView>(R.id.closeBtn)
            val checkBtn = contentView.findViewById<TextView>(R.id.checkBtn)

            closeBtn.text = "取消"
            if (1 == type) {
                checkBtn.text = "确定"
            } else {
                checkBtn.text = "联系客服退款"
            }
            closeBtn.setOnClickListener {
                cancelOrderPop?.dismiss()
            }

            // Confirm dismisses first. Type 1 then cancels the order through OrderViewModel and
            // observes the result with CancelOrderObserver for this order; any other type dials
            // the support number.
            checkBtn.setOnClickListener {
                cancelOrderPop?.dismiss()
                if (1 == type) {
                    //1、取消订单  2、申请退款
                    orderViewModel.cancelOrder(data?.order_sn)
                    orderViewModel.orderCancelSuccess.observe(
                        this,
                        CancelOrderObserver(
                            this,
                            data
                        )
                    )
                } else {
                    callPhone(viewModel.customerCall.value as String? ?: "")
                }
            }
        }
        // Size and dimming are applied on every call. The window alpha of 0.5 stays until the
        // dismiss listener sets it back to 1.
        cancelOrderPop?.width = ViewGroup.LayoutParams.MATCH_PARENT
        cancelOrderPop?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val attributes: WindowManager.LayoutParams = getWindow().getAttributes()
        attributes.alpha = 0.5F
        window.attributes = attributes
        cancelOrderPop?.showAtLocation(binding.parentView, Gravity.CENTER, 0, 0)
    }

    /**
     * Shows the QR image in a dialog, with a save button and an underlined cancel link.
     */
    private fun showFansQrCodePop(imageUrl: String?, content: String?) {
        // A dialog that is already showing makes the call return without changing its content.
        if (fansQrCodeDialog?.isShowing == true) {
            return
        }
        if (fansQrCodeDialog == null) {
            fansQrCodeDialog = Dialog(this)
        }
        // New content is inflated and set on each opening, so the texts, image and listeners
        // always belong to the latest call.
        val contentView =
            LayoutInflater.from(this).inflate(
                R.layout.order_detail_fans_qrcode_pop, binding.parentView, false
            )
        fansQrCodeDialog?.setContentView(contentView)

        val contentText = contentView.findViewById<TextView>(R.id.subTitleTv)
        contentText.text = content ?: ""
        val qrCodeIv = contentView.findViewById<ImageView>(R.id.qrCodeIv)

        // A mutable holder shared by FansQrCodeListener and the confirm button; its element starts
        // null.
        val qrCodeBitmap = Ref.ObjectRef<Bitmap>()
        Glide.with(this)
            .asBitmap()
            .addListener(FansQrCodeListener(qrCodeBitmap, qrCodeIv))
            .load(imageUrl)
            .into(qrCodeIv)

        // Saving happens only if the holder's element has been set by the time of the tap;
        // otherwise the tap does nothing. saveToLocal reports back through SaveQrCodeCallback.
        contentView.findViewById<TextView>(R.id.confirmBtn).setOnClickListener {
            qrCodeBitmap.element?.let { it1 ->
                saveToLocal(
                    it1,
                    this@OrderDetailActivity,
                    SaveQrCodeCallback(this@OrderDetailActivity)
                )
            }
        }

        val cancel = contentView.findViewById<TextView>(R.id.cancelTv)
        val cancelText = "取消"
        val ss = SpannableString(cancelText)
        // Underlines the whole cancel text, from 0 to its length.
        ss.setSpan(
            UnderlineSpan(), 0, cancelText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        cancel.text = ss
        cancel.setOnClickListener {
            fansQrCodeDialog?.dismiss()
        }

        // Replaces the dialog window's default background with a transparent one.
        fansQrCodeDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        // Each opening records a click event with fixed module values.
        SensorsManager.trackEvent(
            "MktClick", mapOf(
                "module_rank" to 2,
                "module_name" to "订单详情页:底部banner",
                "module_id" to "",
                "mkt_rank" to 1,
                "mkt_name" to "关注公众号",
                "destination_url" to "",
                "button_name" to ""
            )
        )
        fansQrCodeDialog?.show()
    }

    /**
     * Built fresh on each call. The positive button opens this app's system details settings
     * through a package URI.
     */
    internal fun showPermissionAlertDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("")
        builder.setMessage("请打开相册授权")
        builder.setPositiveButton("去设置") { dialog, which ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        builder.setNegativeButton("取消") { dialog, which ->
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }


    private fun showCouponListPop(data: OrderDetailGiftResp?) {
    }

    /**
     * Sets result 1002 for the caller, closes the page and turns off the exit animation.
     */
    private fun finishPage() {
        setResult(1002)
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        // Cancelling first stops the countdown from writing to payTimeTv after the page is
        // destroyed.
        countDownTimer?.cancel()
        // The map view was created in onCreate, so its destroy is always forwarded.
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    /**
     * Adds one marker per call: the store pin for WAITING_FOR_MEAL, the receiver pin for
     * RIDER_DELIVERING, and nothing for other statuses. Missing coordinates fall back to 0.0, 0.0.
     */
    private fun dealMarks(
        data: OrderDetailResp?, orderStatusInfo: OrderStatusInfo?
    ) {
        //门店位置
        if (OrderStatus.WAITING_FOR_MEAL == orderStatusInfo?.status) {
            val opt = MarkerOptions()
            opt.position(
                LatLng(
                    data?.store_latitude ?: 0.0,
                    data?.store_longitude ?: 0.0
                )
            )
            opt.icon(
                BitmapDescriptorFactory.fromResource(R.drawable.map_store)
            )
            binding.mapView.map.addMarker(opt)
        }

        //用户位置
        if (OrderStatus.RIDER_DELIVERING == orderStatusInfo?.status) {
            val opt = MarkerOptions()
            opt.position(
                LatLng(
                    data?.receiver_latitude ?: 0.0,
                    data?.receiver_longitude ?: 0.0
                )
            )
            opt.icon(
                BitmapDescriptorFactory.fromResource(R.drawable.map_logo)
            )
            binding.mapView.map.addMarker(opt)
        }
    }

    /**
     * Shows the ad image in a centered popup. Closing it or tapping the image records a click
     * event.
     */
    private fun showAdPop(data: OrderDetailGiftResp?) {
        // A popup that is already showing makes the call return.
        if (adPop?.isShowing == true) {
            return
        }
        if (adPop == null) {
            val contentView = LayoutInflater.from(this).inflate(
                R.layout.home_ad_pop, binding.parentView, false
            )
            adPop = PopupWindow(
                contentView,
            )
            // Outside touches do not close it; only the close button or an image tap does.
            adPop?.isOutsideTouchable = false
            adPop?.setOnDismissListener {
                val attributes = window.attributes
                attributes.alpha = 1F
                window.attributes = attributes
                adPop = null
            }
            val closeBtn = contentView.findViewById<ImageView>(R.id.closeBtn)
            val adImage = contentView.findViewById<ImageView>(R.id.image)
            closeBtn.setOnClickListener {
                adPop?.dismiss()

                SensorsManager.trackEvent(
                    "PopupClick", mapOf(
                        "popup_type" to "运营广告弹窗",
                        "popup_name" to data?.ad?.name,
                        "operation_type" to "关闭"
                    )
                )
            }
            // A null ad or image_url leaves the image empty and without a click action.
            data?.ad?.let { bean ->
                bean.image_url?.let { imgUrl ->
                    Glide.with(this)
                        .asBitmap()
                        .load(imgUrl)
                        .addListener(AdImageListener(adImage))
                        .into(adImage)
                    // Closes the page, jumps with the ad's target, tracks the click, then
                    // dismisses; the dismiss listener restores the window alpha.
                    adImage.setOnClickListener {
                        finishPage()
                        sendCommonJumpMethod(
                            mapOf(
                                "type" to bean.jump_type,
                                "path" to bean.jump_url,
                                "isLogin" to (bean.force_login == 1),
                                "appId" to bean.appid
                            )
                        )
                        SensorsManager.trackEvent(
                            "PopupClick", mapOf(
                                "popup_type" to "运营广告弹窗",
                                "popup_name" to bean.name,
                                "operation_type" to "跳转"
                            )
                        )
                        adPop?.dismiss()
                    }
                }
            }
        }
        // Width is the window width less dpToPx(40F). For example, if that is 120, a 1080-wide
        // window gives 960.
        adPop?.width = (getWindowWidth(this) - dpToPx(40F)).toInt()
        adPop?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val attributes: WindowManager.LayoutParams = getWindow().getAttributes()
        attributes.alpha = 0.5F
        window.attributes = attributes
        adPop?.showAtLocation(binding.nestedScrollView, Gravity.CENTER, 0, 0)
    }

    /**
     * Maps the category to a banner place id: 4 gives the benefit id, 5 the mall id, and any other
     * value, including null, the dish id.
     */
    private fun getPlaceIdByType(type: Int?): String {
        return when (type) {
            4 -> BENEFIT_ORDER_DETAIL_BANNER
            5 -> MALL_ORDER_DETAIL_BANNER
            else -> ORDER_DETAIL_BANNER
        }
    }

    //计算轨迹显示区域的最小矩形（即经纬度的包围框）
    internal fun getLatLngBounds(pointList: ArrayList<LatLng>): LatLngBounds {
        // Builds the smallest box that holds every point. For example, (30,120) and (31,121) give
        // a box from (30,120) to (31,121).
        val builder: LatLngBounds.Builder = LatLngBounds.builder()
        for (p in pointList) {
            builder.include(p)
        }
        return builder.build()
    }

    /**
     * Sends a single-origin query. The answer arrives asynchronously in onDistanceSearched, which
     * is why that method reads only the first result.
     */
    internal fun startSearchDistance(origin: LatLonPoint, destination: LatLonPoint) {
        val search = DistanceSearch(this)
        search.setDistanceSearchListener(this)
        val q = DistanceSearch.DistanceQuery()
        q.origins = listOf(origin)
        q.destination = destination
        q.type = 1;
        search.calculateRouteDistanceAsyn(q);
    }

    override fun onDistanceSearched(distanceResult: DistanceResult?, errorCode: Int) {
        // Any errorCode other than 1000 is ignored, as is an empty result list or a first result
        // that carries errorInfo. In those cases rideDistance and rideTime keep their earlier
        // values.
        if (errorCode == 1000) {
            // Exceptions while reading the result are printed and not rethrown.
            try {
                Log.i("amap", "onDistanceSearched " + distanceResult)
                val results = distanceResult?.distanceResults ?: emptyList()
                if (results.size == 0) {
                    return
                }

                val item = results[0]
                if (item.errorInfo != null) {
                    return
                }

                // Both values are stored before showInfoWindow is called, so anything that builds
                // the info window during that call sees the new numbers.
                rideDistance = item.distance.toDouble()
                rideTime = item.duration.toDouble()
                riderMarker?.showInfoWindow()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Pay countdown of an unpaid order: shows the time left as mm:ss in payTimeTv, down to 00:00.
     */
    internal inner class RiderCountDownTimer(millis: Long) : CountDownTimer(millis, 1000) {
        /**
         * Ticks every second. For example, 125400 ms left gives 125 seconds, which is shown as
         * "02:05".
         */
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            binding.payTimeTv.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
        }

        /**
         * Forces the final display to "00:00", because the last tick may land above zero.
         */
        override fun onFinish() {
            binding.payTimeTv.text = "00:00"
        }
    }

    override fun getPageName(): String {
        return "订单详情"
    }

    override fun isFitWindow(): Boolean {
        return true
    }

    companion object {
        /**
         * Keys are pay_type values. A key missing from this map hides the pay row for both mall
         * and other orders.
         */
        val PAYMENT_TYPE_DESC = mapOf(
            "wechat" to "微信支付",
            "alipay" to "支付宝",
            "point" to "积分支付",
        )
        /**
         * The pay type strings as they appear in pay_type and PAYMENT_TYPE_DESC; the pay observer
         * compares against the literal "alipay" instead.
         */
        const val WECHAT = "wechat"
        const val ALIPAY = "alipay"
        const val POINT = "point"

        /**
         * Maps dining_type to its eat-style label; 23 and 24 share one label. Any other value
         * gives null, which the TextView shows as empty text.
         */
        val DINTING_TYPE_TEXT = mapOf(
            11 to "堂食",
            21 to "外带",
            22 to "取餐柜",
            31 to "外送到家",
            23 to "车道自提",
            24 to "车道自提"
        )
        /**
         * Category codes that match the literal 1 to 5 in the banner checks and getPlaceIdByType.
         * The detail observer compares against the OrderStatus constants instead.
         */
        const val CATEGORY_VARIETY = 1
        const val CATEGORY_JX_CARD = 2
        const val CATEGORY_ZX_CARD = 3
        const val CATEGORY_PAYMENT_CARD = 4
        const val MALL_ORDER_GOODS = 5

        const val FREIGHT_TYPE_FREE_CARD = 1
        const val FREIGHT_TYPE_FREE = 2
        const val FREIGHT_TYPE_USER_PAYS = 3
        /**
         * The eat_style values that the detail observer and bottomBtnClick compare as literals.
         */
        const val DINING_TYPE_DELIVERY = "wm"
        const val DINING_TYPE_DINE = "ts"

        /**
         * Dining-type codes matching the literal numbers 11, 21, 22, 23, 24 and 31 used in the
         * status and fee conditions.
         */
        const val DINTING_TYPE_DINING = 11
        const val DINTING_TYPE_TAKE = 21
        const val DINTING_TYPE_PACKAGE = 22
        const val DINTING_TYPE_DELIVERY = 31
        const val DINTING_TYPE_CDWD = 23
        const val DINTING_TYPE_CDZTG = 24

        /**
         * The banner place ids chosen by getPlaceIdByType and sent with the banner request.
         */
        const val MALL_ORDER_DETAIL_BANNER = "mall_order_detail_banner"
        const val BENEFIT_ORDER_DETAIL_BANNER = "benefit_order_detail_banner"
        const val ORDER_DETAIL_BANNER = "dish_order_detail_banner"
    }
}
