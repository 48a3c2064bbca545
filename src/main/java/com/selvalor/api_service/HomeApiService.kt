/*
 * Declares the Retrofit POST endpoints behind the home screen: ads and pop-ups, newbie gifts,
 * nearby stores, tips, city lookup, version check, comment box, coupons and card purchase. Each
 * method only builds a Call, and nothing is sent until the caller executes or enqueues it. The
 * reply is unwrapped from the shared HttpResponse envelope. Paths begin with a slash, so Retrofit
 * resolves them from the host root of the base URL.
 */
package com.selvalor.api_service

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
import com.selvalor.network.base.HttpResponse

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface HomeApiService {

    @POST("/api/v1/app/adv_v2")
    fun getHomeAdvData(@Body req: HomeAdvReq): Call<HttpResponse<HomeAdResp>>

    /**
     * Same path as MemberApiService.getAd, but this method sends HomeAdReq and expects a list of
     * AdItemData.
     */
    @POST("/api/v1/app/ad")
    fun getHomeAdData(@Body req: HomeAdReq): Call<HttpResponse<ArrayList<AdItemData>>>

    @POST("/api/v1/app/send_newbie_gift_v2")
    fun getHomeNewGift(@Body req: HomeNewGiftReq): Call<HttpResponse<HomeNewGiftResp>>

    /**
     * Reuses HomeNewGiftReq as the request body rather than a separate pop-up request type.
     */
    @POST("/api/v1/app/pop_up_ad")
    fun getHomePopAdData(@Body req: HomeNewGiftReq): Call<HttpResponse<AdItemData>>

    /**
     * The payload is typed as Any, so no structured result is decoded beyond the envelope.
     */
    @POST("/api/v1/app/pop_up_submit")
    fun homePopSubmit(@Body req: HomePopSubmitReq): Call<HttpResponse<Any>>

    @POST("/api/v1/store/nearby")
    fun getHomeNearByStore(@Body req: HomeStoreReq): Call<HttpResponse<NearByStoreInfo>>

    @POST("/api/v1/app/tips")
    fun getHomeAppTips(@Body req: CommonReq): Call<HttpResponse<ArrayList<AppTipItemData>>>

    @POST("/api/v1/city/location")
    fun homeGetCityCode(@Body req: HomeGetCityCodeReq): Call<HttpResponse<HomeGetCityCodeResp>>

    @POST("/api/v1/app/check_version")
    fun homeCheckUpdateVersion(@Body req: CommonReq): Call<HttpResponse<HomeCheckVersionResp>>

    @POST("/api/v1/comment/pop_open")
    fun getHomeCommentBox(@Body req: CommonReq): Call<HttpResponse<HomeCommentResp>>

    @POST("/api/v1/comment/send_ticket")
    fun homeGetCoupon(@Body req: HomeGetCouponReq): Call<HttpResponse<Any>>

    @POST("/api/v1/cart/buy_card")
    fun fetchByCard(@Body req: HomeBuyCardReq): Call<HttpResponse<HomeBuyCardResp>>
}
