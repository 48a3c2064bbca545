/*
 * Fetches the member card summary through a lazily created Retrofit service and publishes it
 * through userCenterData. A failure posts null instead, so observers must handle a null value. On
 * success, the member level, points and coupon count are first pushed to SensorsManager as profile
 * and dynamic properties, and then the result is posted. getShortUrlDetail returns the Retrofit
 * Call without running it, leaving execution to the caller.
 */
package com.selvalor.repository

import androidx.lifecycle.MutableLiveData
import com.selvalor.api_service.UserApiService
import com.selvalor.data.CommonReq
import com.selvalor.data.MemberCardListData
import com.selvalor.data.ShortUrlDetailResp
import com.selvalor.data.ShortUrlReq
import com.selvalor.network.RetrofitManager
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.ext.httpFailInfo
import com.selvalor.network.ext.httpFlow
import com.selvalor.network.ext.onFail
import com.selvalor.network.ext.onSuccess
import com.selvalor.other.sensors.SensorsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import retrofit2.Call
import retrofit2.await

/**
 * 用户中心个人信息
 */
class UserInfoRepository {
    private val apiService: UserApiService by lazy { RetrofitManager.createService(UserApiService::class.java) }
    val userCenterData = MutableLiveData<MemberCardListData>()
    suspend fun getCardListData() {
        httpFlow {
            apiService.getCardList(CommonReq()).await()
        }.flowOn(Dispatchers.Main)
            .catch { e ->
                e.httpFailInfo<Any>()
                // postValue can be called off the main thread, and observers receive null as the
                // failure signal.
                userCenterData.postValue(null)
            }
            .onSuccess { result ->
                //sensor统计
                val memberLevelArray = arrayListOf("集享会员", "本品牌尊享", "非本品牌尊享", "Level3", "Level4")
                val totalProfileMap = hashMapOf<String, Any?>()
                val mLevel: Int = result?.member_level ?: -1
                // Only levels 0 to 4 index the five labels; for example, level 2 selects the third
                // entry. A missing result (-1) or a level of 5 and above records an empty
                // member_type instead of throwing.
                if (mLevel > -1 && mLevel < 5) {
                    totalProfileMap["member_type"] = memberLevelArray[mLevel]
                } else {
                    totalProfileMap["member_type"] = ""
                }
                totalProfileMap["current_member_integral_app"] = result?.total_point
                totalProfileMap["current_member_coupon_num"] =
                    result?.total_coupon_num
                SensorsManager.updateProfileSet(totalProfileMap)
                SensorsManager.updateDynamicProperty(totalProfileMap)
                userCenterData.postValue(result)
            }
    }

    
    /**
     * 获取短链接后的连接信息
     */
    suspend fun getShortUrlDetail(req: ShortUrlReq): Call<HttpResponse<ShortUrlDetailResp>> {
        return apiService.fetchShortUrlDetail(req)
    }
    
    
    
}
