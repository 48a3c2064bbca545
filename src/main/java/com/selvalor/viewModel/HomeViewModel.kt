/*
 * Loads the home screen's data and runs its queue of pop-ups. Each fetch starts a coroutine on
 * scope that runs a flow, sends failures to a catch handler and passes results to a collector; the
 * results reach the UI through the LiveData fields. initHomePop starts a round of pop checks, and
 * each check adds one entry, keyed by name, to homePopList through addPop. Once six entries are
 * present, showHomePop marks the first pending entry as shown and posts its key to
 * homeCurrentPopKey. getHomeStoreNearBy sets mRefreshPop, which decides whether getHomePageData
 * starts that round.
 */
package com.selvalor.viewModel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.selvalor.data.AdItemData
import com.selvalor.data.AppTipItemData
import com.selvalor.data.HomeAdResp
import com.selvalor.data.HomeAdRespItem
import com.selvalor.data.HomeCheckVersionResp
import com.selvalor.data.HomeCommentResp
import com.selvalor.data.HomeNewGiftResp
import com.selvalor.data.HomePopData
import com.selvalor.data.LocationInfoData
import com.selvalor.data.MemberCardListData
import com.selvalor.data.NearByStoreInfo
import com.selvalor.data.HomeBuyCardResp
import com.selvalor.other.location.LocationManger
import com.selvalor.other.location.LocationUtils
import com.selvalor.repository.HomeRepository
import com.selvalor.repository.UserInfoRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import com.selvalor.viewModel.fetchGift as fetchGiftFlow

class HomeViewModel : BaseViewModel() {
    /**
     * Keys used as HomePopData names in homePopList; addPop never replaces an existing entry for
     * the location tips, version or location change keys.
     */
    companion object {
        const val HOME_POP_COMMENT = "home_pop_comment"
        const val HOME_POP_AD = "home_pop_ad"  //底部规则：1.定位权限相关，2.定位服务是否开启改变（这里不给用户弹窗），3.版本更新 4.新人礼包（已领过）5.评论优惠券 6.广告
        const val HOME_POP_NEW_GIFT = "home_pop_new_gift"
        const val HOME_POP_CHECK_VERSION = "home_pop_check_version" //版本更新弹窗
        const val HOME_POP_CHANGE_LOCATION = "home_pop_change_location"  //定位变更弹窗
        const val HOME_POP_LOCATION_TIPS = "home_pop_location_tips"  //开启定位
    }

    // 是否弹窗正在展示
    var isHomePopShowing = false

    /**
     * 刷新store,且地址没变化，这时不要强制弹窗
     */
    private var mRefreshPop = false

    val homeAd1DataObserver = MutableLiveData<HomeAdRespItem>()

    val homeAd2DataObserver = MutableLiveData<ArrayList<HomeAdRespItem>>()

    val homeAd3DataObserver = MutableLiveData<ArrayList<AdItemData>>()

    val homeAppTipsObserver = MutableLiveData<ArrayList<AppTipItemData>>()

    val homeGiftFlag = MutableLiveData<Boolean>()

    val homeMemberUserInfo = MutableLiveData<MemberCardListData>()  //用户会员信息

    val homeNearByStoreInfo = MutableLiveData<NearByStoreInfo>()

    val homeSecondDataObserver = MutableLiveData<ArrayList<AdItemData>>()

    val homeCeiLingDataObserver = MutableLiveData<HomeAdResp>()

    val homeNewUserGift = MutableLiveData<HomeNewGiftResp>()

    val homePopAd = MutableLiveData<AdItemData>()

    var homeCheckVersion = MutableLiveData<HomeCheckVersionResp>()

    val homeCommentCouponFlag = MutableLiveData<Boolean>()

    /**
     * The pop queue; addPop and the clear methods change this list in place, so the list held in
     * value and the one posted are the same object.
     */
    var homePopList = MutableLiveData<ArrayList<HomePopData>>()

    // home弹窗队列当前展示的key
    var homeCurrentPopKey = MutableLiveData<String>()

    //home顶部背景层
    var homeTopBg = MutableLiveData<String>()

    val homeCurrentLocationData = MutableLiveData<LocationInfoData>()

    /**
     * Created on first access; internal so helpers in this module can reach it through the view
     * model.
     */
    internal val homeRepository: HomeRepository by lazy {
        HomeRepository()
    }

    private val userInfoRepository: UserInfoRepository by lazy {
        UserInfoRepository()
    }

    var homeCommentBoxData = MutableLiveData<HomeCommentResp>()

    init {
        // Copies each member card value from the repository into homeMemberUserInfo for the whole
        // life of this view model.
        userInfoRepository.userCenterData.observeForever {
            homeMemberUserInfo.postValue(it)
        }
    }

    fun getUserInfo() {
        scope.launch {
            userInfoRepository.getCardListData()
        }
    }

    private fun getMemberInfo() {
        scope.launch {
            flow { MemberInfoHttpFlow(this@HomeViewModel).collect(this) }
                .catch { MemberInfoOnFail(this@HomeViewModel)(this, it) }
                .collect(MemberInfoCollector(this@HomeViewModel))
        }
    }

    fun getHomeAdData() {
        scope.launch {
            flow { getHomeAdBannerHttpFlow(this@HomeViewModel) }
                .catch { getHomeAdBannerHttpFail(this@HomeViewModel, it) }
                .collect(HomeAdBannerCollector(this@HomeViewModel))
        }
        // Banner set 3 is requested only after the set 2 flow finishes, because collect suspends;
        // an upstream failure in set 2 is handled by catch, so set 3 still runs.
        scope.launch {
            //Banner 集合2
            flow { HomeAdHttpFlow(this@HomeViewModel)(this) }
                .catch { HomeAdOnFail(this@HomeViewModel)(this, it) }
                .collect(HomeAdDataCollector(this@HomeViewModel))
            //集合3
            flow<ArrayList<AdItemData>?> { HomeAdCampaignFlow(this@HomeViewModel)(this) }
                .catch { logHomeAdDataFailure(it) }
                .collect(HomeAd3Collector<Any>(this@HomeViewModel))
        }
        scope.launch {
            flow<ArrayList<AdItemData>?> { HomeAdPullFlow(this@HomeViewModel)(this) }
                .catch { handleHomeSecondDataFailure(it, this@HomeViewModel) }
                .collect(HomeSecondCollector<Any>(this@HomeViewModel))
        }
    }

    fun getHomeAdBannerData() {
        scope.launch {
            //Banner 集合2
            flow { collectHomeAdHttp(this@HomeViewModel) }
                .catch { handleHomeCeilingAdFailure(it, this@HomeViewModel) }
                .collect(HomeCeilingAdCollector<Any>(this@HomeViewModel))

        }
    }

    fun getHomeStoreNearBy(isRefreshPop: Boolean) {
        // Stored before the request so getHomePageData later knows whether to start the pop round.
        mRefreshPop = isRefreshPop
        scope.launch {
            flow { HomeNearByStoreFlow(this@HomeViewModel).collect(this) }
                .catch { HomeNearByStoreFailHandler(this@HomeViewModel).handle(it) }
                .collect(HomeStoreNearByCollector(this@HomeViewModel))
        }
    }

    //不包含 getStoreNearBy
    internal fun getHomePageData() {
        getMemberInfo()
        getHomeTips()
        getHomeAdData()
        // Store data is not loaded here, so pops start only if the last getHomeStoreNearBy call
        // passed true.
        if (mRefreshPop) {
            initHomePop()
        }
    }

    fun getHomeTips() {
        scope.launch {
            flow<ArrayList<AppTipItemData>?> { HomeTipsFlow(this@HomeViewModel).collect(this) }
                .catch { HomeTipsOnFail(this@HomeViewModel)(this, it) }
                .collect(HomeTipsCollector(this@HomeViewModel))
        }
    }

    fun fetchGift(type: Int? = null) {
        scope.launch {
            // Calls the top-level fetchGift through its import alias; the alias keeps the call
            // from resolving to this member.
            fetchGiftFlow(type)
        }
    }

    fun handleMemberCard(type: String) {
        scope.launch {
            flow<HomeBuyCardResp?> { handleMemberCardRequest(this@HomeViewModel, type) }
                .catch { handleMemberCardOnFail(it) }
                .collect(HandleMemberCardCollector(this@HomeViewModel))
        }
    }


    fun initHomePop() {
        // Clears the showing flag so showHomePop can mark a new pop this round. The new gift entry
        // is removed first because addPop would keep an existing entry in place.
        isHomePopShowing = false
        //初始化前，清除new gift避免重复push
        this.clearNewGiftPop()
        this.getLocationTips()
    }

    /**
     * 检测定位权限，然后请求
     */
    fun getLocationTips() {
        // True only when permission is missing and the tip has not been shown before; e.g. no
        // permission and locationTips false gives true, and any other case gives false.
        val locationNoPermission =
            !LocationManger.hasLocationPermission() && !LocationUtils.locationTips
        //定位权限已开启或已提示过，保存到LocationUtils.locationTips。
        if (!locationNoPermission)
            LocationUtils.setLocationTips()
        this.addPop(HomePopData(HOME_POP_LOCATION_TIPS, locationNoPermission, false, 1111))
        //有权限请求，没权限直接弹开启定位
        if (LocationManger.hasLocationPermission())
            // The location result is handled elsewhere; the location change and version checks are
            // not started from this branch.
            LocationManger.getOnceLocation("Home")
        else {
            // With a null location the change check is false, so a hidden location change entry is
            // added before the version request.
            this.showLocationChangePop(null)  // 检查是否有权限开启，没有弹窗消失;
            this.getVersionUpdatePop()
        }
    }

    /**
     * 获取版本更新pop
     */
    internal fun getVersionUpdatePop() {
        scope.launch {
            flow { VersionUpdatePopHttpFlow(this@HomeViewModel).collect(this) }
                .catch { VersionUpdatePopOnFail(this@HomeViewModel)(this, it) }
                .collect(VersionUpdatePopCollector(this@HomeViewModel))
        }
    }

    /**
     * 获取首页广告pop
     */
    internal fun getHomeAdPop() {
        scope.launch {
            // TextUtils.isEmpty is true for null, so no ad pop is requested until the nearby store
            // info holds a non-empty store_code.
            if (!TextUtils.isEmpty(homeNearByStoreInfo.value?.store_code)) {
                flow { collectHomePopAdHttp(this@HomeViewModel) }
                    .catch { with(HomeAdPopFail()) { this@HomeViewModel.onAdPopFail(it) } }
                    .collect(HomePopAdCollector<Any>(this@HomeViewModel))
            }
        }
    }

    /**
     * 获取首页新人礼包pop
     */
    internal fun getHomeNewGift() {
        scope.launch {
            flow { HomeNewGiftFlow(this@HomeViewModel).collect(this) }
                .catch { HomeNewGiftFailHandler(this@HomeViewModel).handle(it) }
                .collect(HomeNewGiftCollector(this@HomeViewModel))
        }
    }

    /**
     * 获取首页评论pop
     */
    internal fun getHomeCommentPop() {
        scope.launch {
            flow { with(HomeCommentPopFetch()) { this@HomeViewModel.fetchHomeCommentPop(this@flow) } }
                .catch { with(HomeCommentPopFail()) { this@HomeViewModel.onCommentPopFail(it) } }
                .collect(HomeCommentPopCollector(this@HomeViewModel))
        }
    }

    /**
     * 展示定位方式变化的弹窗
     */
    fun showLocationChangePop(location: LocationInfoData?) {
        // An entry is added in both branches, so the location change key always takes up a slot in
        // the queue. Only the flag differs between the two branches.
        if (shouldShowLocationChangePop(location)) {
            this@HomeViewModel.addPop(
                HomePopData(
                    HOME_POP_CHANGE_LOCATION,
                    true,
                    false,
                    1009
                )
            )
        } else {
            this@HomeViewModel.addPop(
                HomePopData(
                    HOME_POP_CHANGE_LOCATION,
                    false,
                    false,
                    1009
                )
            )
        }
    }

    private fun shouldShowLocationChangePop(location: LocationInfoData?): Boolean {
        // All conditions must hold: both city codes non-empty, the codes differ and locationType
        // is 2. For example, "A" against current "B" with type 2 gives true, and "A" against "A"
        // gives false.
        val canShowChangeLocationBar =
            location != null && !TextUtils.isEmpty(location.cityCode) && !TextUtils.isEmpty(LocationUtils.currentLocation?.cityCode)
                    &&
                    location.cityCode != LocationUtils.currentLocation?.cityCode && LocationUtils.locationType == 2
        if (canShowChangeLocationBar) {
            // Side effect of the check: the new location is published only when the bar is shown.
            this@HomeViewModel.homeCurrentLocationData.postValue(location)
        }
        return canShowChangeLocationBar
    }


    fun popSubmit(uuid: String) {
        scope.launch {
            flow { popSubmitRequest(this@HomeViewModel, uuid) }
                .catch { popSubmitOnFail(it) }
                .collect(popSubmitEmptyCollector)
        }
    }

    fun getCoupon(params: String) {  //领取优惠券
        scope.launch {
            flow { getCouponHttpFlow(this@HomeViewModel, params) }
                .catch { couponOnFail(it) }
                .collect {
                    // The comment pop entry is removed before each value is forwarded. A null
                    // value is sent to the collector as Unit.
                    this@HomeViewModel.clearCommentPop()
                    HomeCouponCollector<Any>(this@HomeViewModel).emit(it ?: Unit)
                }
        }
    }

    /**
     * Collects one entry per pop key and sorts them by sort, highest first: 1111 (location tips),
     * 1110 (version), 1009 (location change), 1002 (ad), 1001 (new gift), 1000 (comment). Any
     * exception is swallowed, so a failed add leaves the queue unchanged.
     */
    fun addPop(data: HomePopData) {
        try {
            val list = homePopList.value ?: arrayListOf<HomePopData>()
            val filterData = list.filter { data.name == it.name }.firstOrNull()
            if (filterData != null) {
                // These three keys are added once per queue; a later add with the same name is
                // dropped whatever its flags.
                if (filterData.name == HOME_POP_LOCATION_TIPS ||  //有了不添加
                    filterData.name == HOME_POP_CHECK_VERSION ||
                    filterData.name == HOME_POP_CHANGE_LOCATION
                ) {
                    return;
                }
                // Up to this point the existing entry is kept if it is shown or still pending. The
                // last check drops the add when both entries have the same flag, so an entry is
                // replaced only when the new data's flag differs.
                if (filterData.isShow) return
                if (filterData.shouldShow && !filterData.isShow) return
                if (filterData.shouldShow == data.shouldShow) return

                list.remove(filterData)
            }
            list.add(data)
            // Sorting after every add keeps the highest sort value first, which showHomePop relies
            // on when it takes the first pending entry.
            if (list.size > 1) {
                list.sortWith(HomePopSortComparator())
            }
            homePopList.postValue(list)
            // With at most one entry per name, a size of 6 means six distinct keys have reported.
            // That matches the six keys in the companion, so pops wait until every check has
            // answered.
            if (list.size == 6) {  //这时候出现弹窗
                this@HomeViewModel.showHomePop()
            }
        } catch (e: Exception) {
        }
    }

    fun clearCommentPop() {
        var list = homePopList.value ?: arrayListOf<HomePopData>()
        val item = list.find { it.name == HOME_POP_COMMENT }
        if (item != null)
            list.remove(item)
        // Uses setValue rather than postValue, so this must run on the main thread. If the queue
        // is null it becomes an empty list.
        homePopList.value = list
    }

    fun clearAdPop() {
        var list = homePopList.value ?: arrayListOf<HomePopData>()
        val item = list.find { it.name == HOME_POP_AD }
        if (item != null)
            list.remove(item)
        // Same in-place removal as clearCommentPop, for the ad key.
        homePopList.value = list
    }

    fun clearNewGiftPop() {
        var list = homePopList.value ?: arrayListOf<HomePopData>()
        val item = list.find { it.name == HOME_POP_NEW_GIFT }
        if (item != null)
            list.remove(item)
        // Same in-place removal, for the new gift key; initHomePop calls it so a new round can add
        // the gift entry again.
        homePopList.value = list
    }

    fun showHomePop() {
        // While a pop is marked showing, further calls do nothing until initHomePop resets the
        // flag.
        if (isHomePopShowing) return
        try {
            val list = homePopList.value ?: arrayListOf<HomePopData>()
            // The list is sorted from high to low, so the first entry that should show and is not
            // yet shown has the highest priority. If none qualifies, first throws and the catch
            // leaves the flag false.
            val filterData =
                list.first { it.shouldShow == true && it.isShow == false }
            val filterIndex = list.indexOf(filterData)
            // Marks the entry in the live queue itself, so addPop later sees it as shown and will
            // not replace it.
            homePopList.value?.get(filterIndex)?.isShow = true
            isHomePopShowing = true
            homeCurrentPopKey.postValue(filterData.name)
        } catch (e: Exception) {
        }
    }

    fun getCityCode(location: LocationInfoData?) {
        // A null location is ignored and no city code request starts.
        if (location != null) {
            scope.launch {
                cityCodeFlow(location).collect(HomeCityCodeCollector(this@HomeViewModel, location))
            }
        }
    }
}
