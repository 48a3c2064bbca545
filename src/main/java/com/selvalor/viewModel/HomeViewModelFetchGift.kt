/*
 * Requests a coupon of the given type and, on success, lets HomeGiftCollector post true to
 * homeGiftFlag. The inner flow emits the response data, or Unit when that is null, so a successful
 * call without data still counts as success. Errors first reach httpFlowHandler. The later catch,
 * which reports the error and posts false, only sees what that handler throws.
 */
package com.selvalor.viewModel

import com.selvalor.MainApplication
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.base.HttpThrowable
import com.selvalor.network.ext.httpFailInfo
import com.selvalor.network.ext.httpFlowHandler
import com.selvalor.network.ext.onSuccess
import com.selvalor.repository.MemberRepository
import com.selvalor.utils.NetworkUtil

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.await

suspend fun HomeViewModel.fetchGift(type: Int?) {
    fun couponFlow(): Flow<Any> = flow {
        if (NetworkUtil.getNetworkType(MainApplication.getContext()) == 0) throw HttpThrowable(
            444,
            "no network"
        )
        try {
            when (
                val result = MemberRepository().getCoupon(type).await()
            ) {
                is HttpResponse -> if (result.success) emit(result.data ?: Unit) else throw  HttpThrowable(
                    result.code,
                    result.msg,
                    result.data
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Every other exception here is rethrown with code 444 and only its message. The
            // HttpThrowable thrown above is not an Exception and keeps its own code.
            throw HttpThrowable(444, e.message)
        }
    }
    // The first flowOn runs only the request on IO. The second moves the httpFlowHandler step
    // between them onto Main.
    couponFlow().flowOn(Dispatchers.IO)
        .catch(httpFlowHandler())
        .flowOn(Dispatchers.Main)
        .catch {
            it.httpFailInfo<Any>()
            homeGiftFlag.postValue(false)
        }
        .onSuccess(HomeGiftCollector(this@fetchGift))
}
