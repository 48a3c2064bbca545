/*
 * Declares the Retrofit POST endpoints used by the member screen: ads, recommendations, the task
 * list and task-reward coupons, the community group, the member code and unread messages. Most
 * take the shared CommonReq, while ads, coupons and the member code send their own request types.
 * Every result arrives inside HttpResponse.
 */
package com.selvalor.api_service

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
import com.selvalor.network.base.HttpResponse

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface MemberApiService {

    @POST("/api/v1/app/ad")
    fun getAd(@Body req:AdReq): Call<HttpResponse<ArrayList<AdItem>>>

    /**
     * The payload is typed as Any, so no structured result is decoded.
     */
    @POST("/api/v1/task_center/send")
    fun getCoupon(@Body req:GetCoupon): Call<HttpResponse<Any>>

    @POST("/api/v1/app/rs_list")
    fun getRecommendList(@Body req:CommonReq): Call<HttpResponse<ArrayList<RecommendItem>>>

    @POST("/api/v1/task_center/task_list")
    fun getTaskList(@Body req:CommonReq): Call<HttpResponse<ArrayList<TaskListItem>>>

    @POST("/api/v1/user/community_group")
    fun getMainGroupInfo(@Body req:CommonReq): Call<HttpResponse<MainGroupInfo>>

    @POST("/api/v1/user/encrypted-dycode")
    fun getMemberInfo(@Body req:MemberReq): Call<HttpResponse<MemberInfoData>>

    @POST("/api/v1/message/unread")
    fun getMessageNotice(@Body req:CommonReq): Call<HttpResponse<MessageNotice>>

}
