/*
 * Declares two Retrofit POST endpoints. The user-center call returns the member card list from a
 * CommonReq, and the other resolves a short URL into its long form from a ShortUrlReq.
 */
package com.selvalor.api_service

import com.selvalor.data.CommonReq
import com.selvalor.data.MemberCardListData
import com.selvalor.data.ShortUrlDetailResp
import com.selvalor.data.ShortUrlReq
import com.selvalor.network.base.HttpResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface UserApiService {
    @POST("/api/v1/user/center")
    fun getCardList(@Body req:CommonReq):Call<HttpResponse<MemberCardListData>>

    @POST("/api/v1/short_url/get_long_url")
    fun fetchShortUrlDetail(@Body req:ShortUrlReq):Call<HttpResponse<ShortUrlDetailResp>>

}
