/*
 * Declares Retrofit POST endpoints for the coupon and benefit screens. Each one sends its request
 * object as the body. Every method returns an unexecuted Call wrapping HttpResponse, so nothing is
 * sent until the caller executes or enqueues it.
 */
package com.selvalor.coupon.api_service

import com.selvalor.coupon.data.BenefitDetailReq
import com.selvalor.coupon.data.BenefitDetailResp
import com.selvalor.coupon.data.BenefitListResp
import com.selvalor.coupon.data.CouponBagReq
import com.selvalor.coupon.data.CouponHistoryReq
import com.selvalor.coupon.data.CouponHistoryResp
import com.selvalor.coupon.data.CouponListResp
import com.selvalor.coupon.data.CouponRuleReq
import com.selvalor.coupon.data.CouponRuleResp
import com.selvalor.coupon.data.CouponSubTapResp
import com.selvalor.coupon.data.PageReq
import com.selvalor.data.CommonReq
import com.selvalor.network.base.HttpResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CardCouponListApiService {

    /**
     * Paged through PageReq, and the result carries page and total counts.
     */
    @POST("/api/v1/benefit/card_list_v2")
    fun getBenefitCardList(@Body req: PageReq): Call<HttpResponse<BenefitListResp>>

    @POST("/api/v1/user_coupon/tab_list")
    fun getCouponSubTabList(@Body req: CommonReq): Call<HttpResponse<CouponSubTapResp>>


    @POST("/api/v1/user_coupon/tab_detail")
    fun getCouponBagList(@Body req: CouponBagReq): Call<HttpResponse<CouponListResp>>

    @POST("/api/v1/user_coupon/history")
    fun getCouponHistoryList(@Body req: CouponHistoryReq): Call<HttpResponse<CouponHistoryResp>>

    @POST("/api/v1/user_coupon/rule_v2")
    fun getCouponRule(@Body req: CouponRuleReq): Call<HttpResponse<CouponRuleResp>>

    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root.
     */
    @POST("api/v1/benefit/view")
    fun getBenefitDetail(@Body req: BenefitDetailReq): Call<HttpResponse<BenefitDetailResp>>
}
