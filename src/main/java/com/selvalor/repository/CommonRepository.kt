/*
 * Builds Retrofit Call objects for the shared config and user-info endpoints, each sent with a
 * default CommonReq. The service is created on first use, and the caller must still execute or
 * enqueue the returned Call to reach the network.
 */
package com.selvalor.repository

import com.selvalor.api_service.CommonApiService
import com.selvalor.data.CommonConfigResp
import com.selvalor.data.CommonReq
import com.selvalor.data.UserInfoResp
import com.selvalor.network.RetrofitManager
import com.selvalor.network.base.HttpResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

class CommonRepository {

    private val apiService: CommonApiService by lazy {
        RetrofitManager.createService(CommonApiService::class.java)
    }

    suspend fun getCommonConfig(): Call<HttpResponse<CommonConfigResp>> {
        return withContext(Dispatchers.IO) { apiService.getCommonConfig(CommonReq()) }
    }

    suspend fun getUserInfo(): Call<HttpResponse<UserInfoResp>> {
        return withContext(Dispatchers.IO) { apiService.getUserInfo(CommonReq()) }
    }

}
