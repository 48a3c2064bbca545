/*
 * Builds a cold flow that asks the repository for the city code at the given latitude and
 * longitude. It emits the response data cast to HomeGetCityCodeResp, or null when the cast fails.
 * A missing network, an unsuccessful response or any call exception ends the flow with an
 * HttpThrowable. The trailing catch reports that error and still drives both popups, passing a
 * null location.
 */
package com.selvalor.viewModel

import com.selvalor.MainApplication
import com.selvalor.data.HomeGetCityCodeResp
import com.selvalor.data.LocationInfoData
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.base.HttpThrowable
import com.selvalor.network.ext.httpFailInfo
import com.selvalor.utils.NetworkUtil

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import retrofit2.await

fun HomeViewModel.cityCodeFlow(
    location: LocationInfoData,
): Flow<HomeGetCityCodeResp?> = flow {
    // A network type of 0 fails here, before any request is made.
    if (NetworkUtil.getNetworkType(MainApplication.getContext()) == 0) throw HttpThrowable(
        444,
        "no network"
    )
    try {
        when (
            val result = homeRepository.getCityCode(
                location.latitude,
                location.longitude
            ).await()
        ) {
            is HttpResponse -> if (result.success) {
                emit(result.data as? HomeGetCityCodeResp)
            } else throw  HttpThrowable(result.code, result.msg, result.data)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown unchanged so the collecting coroutine still stops.
        throw e
    } catch (e: Exception) {
        // Every other exception becomes code 444 with its message; the HttpThrowable above is not
        // an Exception and keeps its own code.
        throw HttpThrowable(444, e.message)
    }
}.catch {
    it.httpFailInfo<Any>()
    showLocationChangePop(null)
    getVersionUpdatePop()
}
