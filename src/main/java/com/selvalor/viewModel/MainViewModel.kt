/*
 * Fetches the short-link detail for a key through the repository on the view model's scope and
 * publishes the result to one LiveData, or null on failure.
 */
package com.selvalor.viewModel

import androidx.lifecycle.MutableLiveData
import com.selvalor.data.ShortUrlDetailResp
import com.selvalor.data.ShortUrlReq
import com.selvalor.network.ext.httpFailInfo
import com.selvalor.network.ext.httpFlow
import com.selvalor.network.ext.onSuccess
import com.selvalor.repository.UserInfoRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import retrofit2.await

class MainViewModel : BaseViewModel() {

    /**
     * Created on first use and then reused by every fetch.
     */
    private val userInfoRepository by lazy { UserInfoRepository() }

    /** 获取短链详情 */
    val shortUrlDetailData = MutableLiveData<ShortUrlDetailResp?>()
    /**
     * Each call starts its own request, so overlapping calls post in the order they finish.
     */
    fun fetchShortUrlDetail(key: String) {
        scope.launch {
            httpFlow {
                userInfoRepository.getShortUrlDetail(req = ShortUrlReq(short_key = key)).await()
            }.catch {
                it.httpFailInfo<Any>()
                // On failure observers are still notified, with null in place of a detail.
                shortUrlDetailData.postValue(null)
            }.onSuccess { res ->
                shortUrlDetailData.postValue(res)
            }
        }
    }

}
