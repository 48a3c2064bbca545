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
import com.selvalor.network.ext.httpFlow
import com.selvalor.network.ext.onFail
import com.selvalor.network.ext.onSuccess
import com.selvalor.other.location.LocationManger
import com.selvalor.other.location.LocationUtils
import com.selvalor.repository.HomeRepository
import com.selvalor.repository.UserInfoRepository
import kotlinx.coroutines.launch
import retrofit2.await

class HomeViewModel : BaseViewModel() {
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

    var homePopList = MutableLiveData<ArrayList<HomePopData>>()

    // home弹窗队列当前展示的key
    var homeCurrentPopKey = MutableLiveData<String>()

    //home顶部背景层
    var homeTopBg = MutableLiveData<String>()

    val homeCurrentLocationData = MutableLiveData<LocationInfoData>()

    internal val homeRepository: HomeRepository by lazy {
        HomeRepository()
    }

    private val userInfoRepository: UserInfoRepository by lazy {
        UserInfoRepository()
    }

    var homeCommentBoxData = MutableLiveData<HomeCommentResp>()

    init {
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
            httpFlow { homeRepository.homeMemberInfo().await() }.onFail {
                homeMemberUserInfo.postValue(null)
            }.onSuccess {
                if (it.isNullOrEmpty()) {
                    homeMemberUserInfo.postValue(null)
                } else {
                    // Only the first card is published; an empty result clears the value.
                    homeMemberUserInfo.postValue(it[0])
                }
            }
        }
    }

    fun getHomeAdData() {
        scope.launch {
            httpFlow { homeRepository.homeAdData1().await() }.onFail {
                homeAd1DataObserver.postValue(null)
            }.onSuccess {
                homeAd1DataObserver.postValue(it[0])
            }
        }
        // Banner set 2 and set 3 run one after the other in this coroutine. A failure of set 2
        // posts nothing.
        scope.launch {
            //Banner 集合2
            httpFlow { homeRepository.homeAdData2().await() }.onFail {
            }.onSuccess {
                homeAd2DataObserver.postValue(it)
            }
            //集合3
            httpFlow { homeRepository.homeAdData3().await() }.onFail {
                homeAd3DataObserver.postValue(null)
            }.onSuccess {
                homeAd3DataObserver.postValue(it)
            }
        }
        scope.launch {
            httpFlow { homeRepository.homeAdData4().await() }.onFail {
                homeSecondDataObserver.postValue(null)
            }.onSuccess {
                homeSecondDataObserver.postValue(it)
            }
        }
    }

    fun getHomeAdBannerData() {
        scope.launch {
            //Banner 集合2
            httpFlow { homeRepository.homeAdBanner().await() }.onFail {
                homeCeiLingDataObserver.postValue(null)
            }.onSuccess {
                if (it != null) homeCeiLingDataObserver.postValue(it)
            }

        }
    }

    fun getHomeStoreNearBy(isRefreshPop: Boolean) {
        // Saved here and read later by getHomePageData to decide whether the pop queue is rebuilt.
        mRefreshPop = isRefreshPop
        scope.launch {
            httpFlow { homeRepository.homeStoreNearBy().await() }.onFail {
                homeNearByStoreInfo.postValue(null)
            }.onSuccess {
                homeNearByStoreInfo.postValue(it)
            }
        }
    }

    //不包含 getStoreNearBy
    internal fun getHomePageData() {
        getMemberInfo()
        getHomeTips()
        getHomeAdData()
        if (mRefreshPop) {
            initHomePop()
        }
    }

    fun getHomeTips() {
        scope.launch {
            httpFlow { homeRepository.homeAppTips().await() }.onFail {
                homeAppTipsObserver.postValue(null)
            }.onSuccess {
                if (!it.isNullOrEmpty()) {
                    homeAppTipsObserver.postValue(it)
                }
            }
        }
    }

    fun fetchGift(type: Int? = null) {
        scope.launch {
            httpFlow { homeRepository.fetchGift(type).await() }.onFail {
                homeGiftFlag.postValue(false)
            }.onSuccess {
                homeGiftFlag.postValue(true)
            }
        }
    }

    fun handleMemberCard(type: String) {
        scope.launch {
            // Success clears the member info to null.
            httpFlow { homeRepository.handleMemberCard(type).await() }.onFail {}
                .onSuccess { homeMemberUserInfo.postValue(null) }
        }
    }


    fun initHomePop() {
        // Resets the showing flag so showHomePop can pick again after the queue is rebuilt.
        isHomePopShowing = false
        //初始化前，清除new gift避免重复push
        this.clearNewGiftPop()
        this.getLocationTips()
    }

    /**
     * 检测定位权限，然后请求
     */
    fun getLocationTips() {
        // True only when permission is missing and the tip was never recorded. Once permission
        // exists or the tip is recorded, this entry is always false.
        val locationNoPermission =
            !LocationManger.hasLocationPermission() && !LocationUtils.locationTips
        //定位权限已开启或已提示过，保存到LocationUtils.locationTips。
        if (!locationNoPermission)
            LocationUtils.setLocationTips()
        this.addPop(HomePopData(HOME_POP_LOCATION_TIPS, locationNoPermission, false, 1111))
        //有权限请求，没权限直接弹开启定位
        if (LocationManger.hasLocationPermission())
            LocationManger.getOnceLocation("Home")
        else {
            this.showLocationChangePop(null)  // 检查是否有权限开启，没有弹窗消失;
            this.getVersionUpdatePop()
        }
    }

    /**
     * 获取版本更新pop
     */
    internal fun getVersionUpdatePop() {
        scope.launch {
            httpFlow { homeRepository.homeCheckVersion().await() }.onFail {
                this@HomeViewModel.addPop(HomePopData(HOME_POP_CHECK_VERSION, false, false, 1008))
                this@HomeViewModel.getHomeAdPop()
            }.onSuccess {
                if (it != null) {
                    homeCheckVersion.postValue(it)
                    this@HomeViewModel.addPop(HomePopData(HOME_POP_CHECK_VERSION, true, it.onlyUseWithinTime, 1008))
                    //值是版本更新信息
                } else {  //版本更新 没有数据
                    this@HomeViewModel.addPop(HomePopData(HOME_POP_CHECK_VERSION, false, false, 1008))
                    this@HomeViewModel.getHomeAdPop()
                }
            }
        }
    }

    /**
     * 获取首页广告pop
     */
    internal fun getHomeAdPop() {
        scope.launch {
            // With no nearby store code, no ad entry is added, so the queue cannot reach six
            // entries.
            if (!TextUtils.isEmpty(homeNearByStoreInfo.value?.store_code)) {
                httpFlow { homeRepository.homePop().await() }.onFail {
                    this@HomeViewModel.addPop(HomePopData(HOME_POP_AD, isHomePopShowing, false, 1005))
                }.onSuccess {
                    homePopAd.postValue(it)
                    this@HomeViewModel.addPop(HomePopData(HOME_POP_AD, true, false, 1005))
                }
            }
        }
    }

    /**
     * 获取首页新人礼包pop
     */
    internal fun getHomeNewGift() {
        scope.launch {
            httpFlow { homeRepository.homeNewUserGift().await() }.onFail {
                this@HomeViewModel.addPop(HomePopData(HOME_POP_NEW_GIFT, false, false, 88888))
            }.onSuccess {
                // For this response, neither the LiveData nor a queue entry is updated.
                if (it?.first_coupon != "ERR00525") {   //已领取过
                    homeNewUserGift.postValue(it)
                    this@HomeViewModel.addPop(HomePopData(HOME_POP_NEW_GIFT, it != null && it.isNotReceived(), false, 88888))
                }
            }
        }
    }

    /**
     * 获取首页评论pop
     */
    internal fun getHomeCommentPop() {
        scope.launch {
            httpFlow { homeRepository.homeCommentBox().await() }.onFail {
                this@HomeViewModel.addPop(HomePopData(HOME_POP_COMMENT,false, false, 88888))
            }.onSuccess { it ->
                homeCommentBoxData.postValue(it)
                // The comment entry is always queued as not-to-show; the box data is only
                // published.
                this@HomeViewModel.addPop(HomePopData(HOME_POP_COMMENT,false, false, 88888))
            }
        }
    }

    /**
     * 展示定位方式变化的弹窗
     */
    fun showLocationChangePop(location: LocationInfoData?) {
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
        // Requires both city codes to be non-empty and different, and locationType 2. A null
        // location is always false.
        val canShowChangeLocationBar =
            location != null && !TextUtils.isEmpty(location.cityCode) && !TextUtils.isEmpty(LocationUtils.currentLocation?.cityCode)
                    &&
                    location.cityCode != LocationUtils.currentLocation?.cityCode && LocationUtils.locationType == 2
        if (canShowChangeLocationBar) {
            // Publishes the new location only when the change bar will show.
            this@HomeViewModel.homeCurrentLocationData.postValue(location)
        }
        return canShowChangeLocationBar
    }


    fun popSubmit(uuid: String) {
        scope.launch {
            httpFlow { homeRepository.popSubmit(uuid).await() }.onFail {
            }.onSuccess {
            }
        }
    }

    fun getCoupon(params: String) {  //领取优惠券
        scope.launch {
            httpFlow { homeRepository.getCoupon(params).await() }.onFail {
            }.onSuccess {
                // Drops the comment entry before signalling that the coupon was received.
                this@HomeViewModel.clearCommentPop()
                homeCommentCouponFlag.postValue(true)
            }
        }
    }

    /**
     * Collects one entry per pop key and sorts them by priority, highest first: 88888 (new gift,
     * comment), 1111 (location tips), 1009 (location change), 1008 (version), 1005 (ad). Any
     * exception is swallowed, so a failed add leaves the queue unchanged.
     */
    fun addPop(data: HomePopData) {
        try {
            val list = homePopList.value ?: arrayListOf<HomePopData>()
            val filterData = list.filter { data.name == it.name }.firstOrNull()
            if (filterData != null) {
                // Location tips, version check and location change are recorded once per queue.
                // Later results for these keys are dropped.
                if (filterData.name == HOME_POP_LOCATION_TIPS ||  //有了不添加
                    filterData.name == HOME_POP_CHECK_VERSION ||
                    filterData.name == HOME_POP_CHANGE_LOCATION
                ) {
                    return;
                }
                // An existing entry is replaced only if it is not shown, is not marked shouldShow,
                // and the new shouldShow value differs. For example, an ad entry stored as false
                // can become true, but never the other way.
                if (filterData.isShow) return
                if (filterData.shouldShow && !filterData.isShow) return
                if (filterData.shouldShow == data.shouldShow) return

                list.remove(filterData)
            }
            list.add(data)
            if (list.size > 1) {
                list.sortByDescending { it.priority }
            }
            homePopList.postValue(list)
            // Six is the number of distinct pop keys. Showing starts only after an add leaves
            // exactly six entries, so one key that never reports holds back the whole queue.
            if (list.size == 6) {  //这时候出现弹窗
                this@HomeViewModel.showHomePop()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Uses setValue, so like the other clear methods it must be called on the main thread.
     */
    fun clearCommentPop() {
        var list = homePopList.value ?: arrayListOf<HomePopData>()
        val item = list.find { it.name == HOME_POP_COMMENT }
        if (item != null)
            list.remove(item)
        homePopList.value = list
    }

    fun clearAdPop() {
        var list = homePopList.value ?: arrayListOf<HomePopData>()
        val item = list.find { it.name == HOME_POP_AD }
        if (item != null)
            list.remove(item)
        homePopList.value = list
    }

    fun clearNewGiftPop() {
        var list = homePopList.value ?: arrayListOf<HomePopData>()
        val item = list.find { it.name == HOME_POP_NEW_GIFT }
        if (item != null)
            list.remove(item)
        homePopList.value = list
    }

    /**
     * Picks the first entry that should show and has not been shown. Because the list is sorted,
     * this is the highest-priority pending pop. If none is left, first() throws, the catch ignores
     * it, and isHomePopShowing stays false.
     */
    fun showHomePop() {
        if (isHomePopShowing) return
        try {
            val list = homePopList.value ?: arrayListOf<HomePopData>()
            val filterData =
                list.first { it.shouldShow == true && it.isShow == false }
            val filterIndex = list.indexOf(filterData)
            // Marking it shown keeps it from being chosen again on the next call.
            homePopList.value?.get(filterIndex)?.isShow = true
            isHomePopShowing = true
            homeCurrentPopKey.postValue(filterData.name)
        } catch (e: Exception) {
        }
    }

    fun getCityCode(location: LocationInfoData?) {
        if (location != null) {
            scope.launch {
                httpFlow { homeRepository.queryCityCode(location.longitude, location.latitude).await() }.onFail {
                    this@HomeViewModel.showLocationChangePop(null)
                }.onSuccess {
                    if (it.size > 0) {
                        location.cityCode = it[0].branchCode
                        this@HomeViewModel.showLocationChangePop(location)
                    } else {
                        // An empty result clears the city code, so the change entry is still
                        // added, but as false.
                        location.cityCode = ""
                        this@HomeViewModel.showLocationChangePop(location)
                    }
                }
            }
        }
    }
}
