/*
 * Supplies the home screen's requests: ads, tips, nearby stores, card purchase, comments, gifts,
 * pop-ups, coupons, version checks and city lookup. Every method switches to Dispatchers.IO, asks
 * the lazily created HomeApiService for a Retrofit Call, and returns that Call unsent. The caller
 * decides when to execute it and unwraps the HttpResponse. Request bodies come from the caller,
 * are a default CommonReq, or are built here from LocationUtils.currentLocation or plain
 * arguments.
 */
package com.selvalor.repository

import com.selvalor.api_service.HomeApiService
import com.selvalor.data.AdItemData
import com.selvalor.data.AppTipItemData
import com.selvalor.data.CommonReq
import com.selvalor.data.HomeAdReq
import com.selvalor.data.HomeAdResp
import com.selvalor.data.HomeAdvReq
import com.selvalor.data.HomeBuyCardReq
import com.selvalor.data.HomeBuyCardResp
import com.selvalor.data.HomeCheckVersionResp
import com.selvalor.data.HomeCommentResp
import com.selvalor.data.HomeGetCityCodeReq
import com.selvalor.data.HomeGetCityCodeResp
import com.selvalor.data.HomeGetCouponReq
import com.selvalor.data.HomeNewGiftReq
import com.selvalor.data.HomeNewGiftResp
import com.selvalor.data.HomePopSubmitReq
import com.selvalor.data.HomeStoreReq
import com.selvalor.data.NearByStoreInfo
import com.selvalor.network.RetrofitManager
import com.selvalor.network.base.HttpResponse
import com.selvalor.other.location.LocationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

class HomeRepository {

    /**
     * RetrofitManager creates this on the first method call, and every later request from this
     * instance reuses it.
     */
    private val apiService: HomeApiService by lazy {
        RetrofitManager.createService(HomeApiService::class.java)

    }

    /**
     * 获取首页广告内容
     */
    suspend fun getHomeAdvData(req: HomeAdvReq): Call<HttpResponse<HomeAdResp>> {
        return withContext(Dispatchers.IO) { apiService.getHomeAdvData(req) }
    }

    suspend fun getHomeAdData(req: HomeAdReq): Call<HttpResponse<ArrayList<AdItemData>>> {
        return withContext(Dispatchers.IO) { apiService.getHomeAdData(req) }
    }

    suspend fun getHomeAppTips(): Call<HttpResponse<ArrayList<AppTipItemData>>> {
        return withContext(Dispatchers.IO) { apiService.getHomeAppTips(CommonReq()) }
    }

    /**
     * City code, longitude and latitude are each read from currentLocation. If no location is
     * known, all three are sent as null instead of the call failing.
     */
    suspend fun getHomeNearByStoreInfo(): Call<HttpResponse<NearByStoreInfo>> {
        return withContext(Dispatchers.IO) {
            apiService.getHomeNearByStore(
                HomeStoreReq(
                    LocationUtils.currentLocation?.cityCode,
                    LocationUtils.currentLocation?.longitude,
                    LocationUtils.currentLocation?.latitude
                )
            )
        }
    }

    /**
     * Passes the caller's request unchanged to the service's fetchByCard method.
     */
    suspend fun fetchBuyCard(req: HomeBuyCardReq): Call<HttpResponse<HomeBuyCardResp>> =
        withContext(Dispatchers.IO) { apiService.fetchByCard(req) }

    suspend fun getHomeCommentBox(): Call<HttpResponse<HomeCommentResp>> =
        withContext(Dispatchers.IO) { apiService.getHomeCommentBox(CommonReq()) }

    suspend fun getHomeNewGift(req: HomeNewGiftReq): Call<HttpResponse<HomeNewGiftResp>> {
        return withContext(Dispatchers.IO) { apiService.getHomeNewGift(req) }

    }

    /**
     * Takes the same request type as getHomeNewGift but returns a single ad item instead of a gift
     * response.
     */
    suspend fun getHomePopAd(req: HomeNewGiftReq): Call<HttpResponse<AdItemData>> {
        return withContext(Dispatchers.IO) { apiService.getHomePopAdData(req) }

    }

    suspend fun popSubmit(req: HomePopSubmitReq): Call<HttpResponse<Any>> {
        return withContext(Dispatchers.IO) { apiService.homePopSubmit(req) }

    }

    suspend fun homeCheckUpdateVersion(): Call<HttpResponse<HomeCheckVersionResp>> {
        return withContext(Dispatchers.IO) { apiService.homeCheckUpdateVersion(CommonReq()) }
    }

    /**
     * A null param is passed through as-is inside HomeGetCouponReq.
     */
    suspend fun getCoupon(param: String?): Call<HttpResponse<Any>> =
        withContext(Dispatchers.IO) { apiService.homeGetCoupon(HomeGetCouponReq(param)) }

    /**
     * The arguments go into HomeGetCityCodeReq in the order latitude then longitude, the reverse
     * of the order HomeStoreReq uses above.
     */
    suspend fun getCityCode(latitude: Double?, longitude: Double?): Call<HttpResponse<HomeGetCityCodeResp>> =
        withContext(Dispatchers.IO) {
            apiService.homeGetCityCode(HomeGetCityCodeReq(latitude, longitude))
        }
}
