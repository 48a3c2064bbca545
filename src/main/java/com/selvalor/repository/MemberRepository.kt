/*
 * Builds Retrofit Calls for the member center: member info, group info, recommendations, tasks,
 * banner ads, coupons and message notices. Each method moves to Dispatchers.IO, gets the Call from
 * a MemberApiService created on first use, and returns it without executing it. Requests that
 * depend on location use an empty city code when no current location is known.
 */
package com.selvalor.repository

import com.selvalor.api_service.MemberApiService
import com.selvalor.data.AdItem
import com.selvalor.data.AdReq
import com.selvalor.data.CommonReq
import com.selvalor.data.GetCoupon
import com.selvalor.data.MainGroupInfo
import com.selvalor.data.MemberInfoData
import com.selvalor.data.MemberReq
import com.selvalor.data.MessageNotice
import com.selvalor.data.RecommendItem
import com.selvalor.data.TaskListItem
import com.selvalor.network.RetrofitManager
import com.selvalor.network.base.HttpResponse
import com.selvalor.other.location.LocationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

class MemberRepository {

    private val apiService: MemberApiService by lazy {
        RetrofitManager.createService(MemberApiService::class.java)

    }

    /**
     * When called without an argument, MemberReq is built with a null cardNo.
     */
    suspend fun getMemberInfoData(cardNo: String? = null): Call<HttpResponse<MemberInfoData>> {
        return withContext(Dispatchers.IO) { apiService.getMemberInfo(MemberReq(cardNo)) }
    }

    suspend fun getMainGroupInfo(): Call<HttpResponse<MainGroupInfo>> {
        return withContext(Dispatchers.IO) { apiService.getMainGroupInfo(CommonReq()) }
    }

    suspend fun getRecommendList(): Call<HttpResponse<ArrayList<RecommendItem>>> {
        return withContext(Dispatchers.IO) { apiService.getRecommendList(CommonReq()) }
    }

    suspend fun getTaskList(): Call<HttpResponse<ArrayList<TaskListItem>>> {
        return withContext(Dispatchers.IO) { apiService.getTaskList(CommonReq()) }
    }

    suspend fun getAdList(): Call<HttpResponse<ArrayList<AdItem>>> {
        return withContext(Dispatchers.IO) {
            // Requests only the member_center_banner placement, for the current city or an empty
            // city code when the location is unknown.
            apiService.getAd(
                AdReq(
                    LocationUtils.currentLocation?.cityCode ?: "",
                    arrayListOf("member_center_banner")
                )
            )
        }
    }

    /**
     * A null type is forwarded unchanged inside GetCoupon, next to the city code.
     */
    suspend fun getCoupon(type: Int?): Call<HttpResponse<Any>> = withContext(Dispatchers.IO) {
        apiService.getCoupon(
            GetCoupon(
                LocationUtils.currentLocation?.cityCode ?: "", type
            )
        )
    }

    suspend fun getMessageNotice(): Call<HttpResponse<MessageNotice>> = withContext(Dispatchers.IO) {
        apiService.getMessageNotice(CommonReq())
    }
}
