/*
 * Serves the coupon screens through a lazily created Retrofit service. Each suspend method builds
 * a request body from its arguments, gets a Call on the IO dispatcher and returns it without
 * executing it. The methods share only the service instance, so they can be called in any order.
 * The caller must execute or enqueue each returned Call and read its HttpResponse.
 */
package com.selvalor.coupon.repository

import com.selvalor.coupon.api_service.CardCouponListApiService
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
import com.selvalor.network.RetrofitManager
import com.selvalor.network.base.HttpResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call

/**
 * 获取可用卡券 用户的优惠券
 */
class CardCouponListRepository {

    /**
     * Built on first access, then reused by every method of this instance; the default lazy mode
     * synchronizes that first creation.
     */
    private val apiService: CardCouponListApiService by lazy {
        RetrofitManager.createService(CardCouponListApiService::class.java)
    }


    // 优惠券列表类型标签
    suspend fun getCouponSubTabList(): Call<HttpResponse<CouponSubTapResp>> {
        // Only creating the Call runs on the IO dispatcher; the request is sent when the caller
        // executes it.
        return withContext(Dispatchers.IO){
            apiService.getCouponSubTabList(CommonReq())
        }
    }


    // 优惠券列表
    suspend fun getCouponList(
        type: Int?, page: Int?
    ): Call<HttpResponse<CouponListResp>> {
        return withContext(Dispatchers.IO){
            // No page size is sent here, unlike the benefit and history lists.
            apiService.getCouponBagList(
                CouponBagReq(
                    type, page
                )
            )
        }
    }


    // 兑换与权益卡列表
    suspend fun getBenefitCardList(
        page: Int?
    ): Call<HttpResponse<BenefitListResp>> {
        return withContext(Dispatchers.IO){
            // Page size is fixed at 10, so only the page number comes from the caller.
            apiService.getBenefitCardList(
                PageReq(
                    page, 10
                )
            )
        }
    }


    // 优惠券历史记录列表
    suspend fun getCouponHistoryList(
        type: Int?, page: Int?
    ): Call<HttpResponse<CouponHistoryResp>> {
        return withContext(Dispatchers.IO){
            apiService.getCouponHistoryList(
                CouponHistoryReq(
                    type, page, 10
                )
            )
        }
    }


    // 兑换与权益卡的详情
    suspend fun getBenefitDetail(
        req: String?
    ): Call<HttpResponse<BenefitDetailResp>> {
        return withContext(Dispatchers.IO){
            // The caller's string becomes the request's benefit_type.
            apiService.getBenefitDetail(
                BenefitDetailReq(
                    benefit_type = req
                )
            )
        }
    }

    // 优惠券使用规则
    suspend fun getCouponRule(req: CouponRuleReq): Call<HttpResponse<CouponRuleResp>> {
        return withContext(Dispatchers.IO){
            // The caller's request object is passed through unchanged.
            apiService.getCouponRule(req)
        }
    }
}
