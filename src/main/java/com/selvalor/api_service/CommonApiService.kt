/*
 * Declares Retrofit POST endpoints for the user's profile and the app-wide config; each sends a
 * CommonReq body and returns an unexecuted Call wrapping the typed HttpResponse.
 */
package com.selvalor.api_service

import com.selvalor.data.CommonConfigResp
import com.selvalor.data.CommonReq
import com.selvalor.data.UserInfoResp
import com.selvalor.network.base.HttpResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CommonApiService {

    @POST("/api/v1/user/query_info")
    fun getUserInfo(@Body req:CommonReq): Call<HttpResponse<UserInfoResp>>

    @POST("/api/v1/app/config")
    fun getCommonConfig(@Body req:CommonReq): Call<HttpResponse<CommonConfigResp>>

}
