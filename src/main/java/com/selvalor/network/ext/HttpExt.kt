/*
 * Wraps network requests so that the offline check, IO threading and failure handling happen in
 * one place. Each helper checks NetworkUtil's network type first and treats an HttpResponse whose
 * success is false the same as an HttpFailInfo. http returns only data or null, syncHttp returns
 * an HttpResult, and the two flow builders emit data or throw an HttpThrowable. Flow failures are
 * logged by handleHttpFail before reaching collectors, and onFail turns them into HttpFailInfo
 * through httpFailInfo.
 */
package com.selvalor.network.ext

import android.util.Log
import com.selvalor.MainApplication
import com.selvalor.network.base.HttpFailInfo
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.base.HttpResult
import com.selvalor.network.base.HttpThrowable
import com.selvalor.utils.NetworkUtil
import com.selvalor.utils.UserInfoUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**Returns null when there is no network, the request throws or the response is not successful.*/
suspend inline fun <T> http(crossinline requestAction: suspend () -> HttpResponse<T>?): T? {
    if(NetworkUtil.getNetworkType(MainApplication.getContext()) == 0) return null
    // Any Exception from the request becomes null, so callers cannot tell a thrown error from an
    // unsuccessful response.
    val result = withContext(Dispatchers.IO) {
        try {
            requestAction()
        } catch (t: Exception) {
            null
        }
    }
    return if (result != null && result.success) {
        result.data
    } else {
        null
    }
}

suspend inline fun <T> syncHttp(crossinline requestAction: suspend () -> HttpResult<T>): HttpResult<T> {
    if(NetworkUtil.getNetworkType(MainApplication.getContext()) == 0) {
        // Network type 0 counts as offline; this path uses code -1, while the flow builders use
        // 444.
        return HttpFailInfo(code = -1, msg = "错误提示")
    }
    val result = withContext(Dispatchers.IO) {
        try {
            requestAction()
        } catch (t: Exception) {
            // The exception is logged first, then converted by httpFailInfo, which also resets the
            // user token on code 40107.
            handleHttpFail(t)
            t.httpFailInfo<T>()
        }
    }
    return when(result){
        is HttpFailInfo -> HttpFailInfo(result.code, result.msg, result.data)
        is HttpResponse -> if(result.success) result else HttpFailInfo(result.code, result.msg, result.data)
    }
}

fun <T> httpFlow(requestAction: suspend () -> HttpResult<T>): Flow<T?> = flow {
    if(NetworkUtil.getNetworkType(MainApplication.getContext()) == 0) {
        throw HttpThrowable(444, "no network")
    } else {
        try {
            val result = requestAction()
            if (result is HttpFailInfo) {
                throw HttpThrowable(result.code, result.msg, result.data)
            } else if (result is HttpResponse && !result.success) {
                throw HttpThrowable(result.code, result.msg, result.data)
            } else if (result is HttpResponse) {
                emit(result.data)
            }
        } catch (t: CancellationException) {
            throw t
        } catch (t: Exception) {
            // Any other exception here is rewrapped with code 444 and its message only. The
            // HttpThrowable just thrown above is not an Exception, so it keeps the server's code
            // and data.
            throw HttpThrowable(444, t.message)
        }
    }
}.flowOn(Dispatchers.IO).catch {
    handleHttpFail(it)
    throw it
}.flowOn(Dispatchers.Main)

fun <T> retrofitFlow(requestAction: suspend () -> HttpResult<T>): Flow<T?> = flow {
    if(NetworkUtil.getNetworkType(MainApplication.getContext()) == 0) {
        throw HttpThrowable(444, "no network")
    }

    // Unlike httpFlow, an exception thrown here is not rewrapped, so it reaches catch with its own
    // type and message.
    val result = requestAction.invoke()
    if (result is HttpFailInfo) {
        throw HttpThrowable(result.code, result.msg, result.data)
    } else if (result is HttpResponse) {
        if (!result.success) {
            throw HttpThrowable(result.code, result.msg, result.data)
        }
        emit(result.data)
    }
}.flowOn(Dispatchers.IO).catch {
    handleHttpFail(it)
    throw it
}.flowOn(Dispatchers.Main)

/**
 * Runs transform, and any upstream operators without their own flowOn, on IO.
 */
fun <T, R> Flow<T>.responseMap(transform: suspend (value: T) -> R): Flow<R> = map(transform).flowOn(Dispatchers.IO)

/**
 * Catch action for request flows: reports the failure, then passes it on downstream.
 */
fun <T> httpFlowHandler(): suspend FlowCollector<T>.(Throwable) -> Unit = {
    handleHttpFail(it)
    throw it
}

/**
 * The error is consumed: action gets the HttpFailInfo, and the flow then completes normally.
 */
fun <T> Flow<T>.onFail(action: (HttpFailInfo<T>) -> Unit): Flow<T> = catch { action(it.httpFailInfo()) }

/**
 * The empty catch swallows any upstream error, so the collector sees only emitted values.
 */
suspend fun <T> Flow<T>.onSuccess(collector: FlowCollector<T>) = catch { }.collect(collector)


suspend fun handleHttpFail(t: Throwable) {
    Log.e("TAG", "handleHttpFail: " + t.message)
    if (t is HttpThrowable) {
        when (t.code) {
            401 -> {

            }
            400 -> {

            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> Throwable.httpFailInfo(): HttpFailInfo<T> = if (this is HttpThrowable) {
    // Codes 40003 and 40107 drop the server message, and other codes keep it. data is cast to T
    // unchecked, so a wrong type fails only where it is used.
    if(code == 40003){
        HttpFailInfo(code, null, data as T?)
    }else if(code == 40107){
        UserInfoUtils.resetUserToken()
        HttpFailInfo(code, null, data as T?)
    }else{
        HttpFailInfo(code, message, data as T?)
    }
} else {
    // Any other throwable yields this fixed message with HttpFailInfo's default code.
    HttpFailInfo(msg = "数据请求失败")
}
