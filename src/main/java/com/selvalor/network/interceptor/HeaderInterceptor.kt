/*
 * Adds app, device, user, analytics and signature headers to each request that passes through this
 * OkHttp interceptor. It copies the request body into a buffer and decodes it as text. It then
 * signs that text together with the app key, user token and app code via SHA-256, so the signature
 * depends on the exact body bytes. Analytics preset properties are URL-encoded into their own
 * header, and the rebuilt request is handed on down the chain.
 */
package com.selvalor.network.interceptor

import com.selvalor.other.sensors.SensorsManager
import com.selvalor.utils.Logger
import com.selvalor.utils.MessageDigestUtils
import com.selvalor.utils.SpUtils
import com.selvalor.utils.UUIDUtils
import com.selvalor.utils.UserInfoUtils
import com.selvalor.utils.appCode
import com.selvalor.utils.appKey

import java.net.URLEncoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer

class HeaderInterceptor : Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body
        val buffer = Buffer()
        // A null body writes nothing, so the signed text is then empty.
        requestBody?.writeTo(buffer)
        val contentType = requestBody?.contentType()
        // Uses the charset the body declares, and falls back to UTF-8 when none is given.
        val charset: Charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

        val requestBuffer = buffer.readString(charset)

        val sensorJson = URLEncoder.encode(SensorsManager.getDefaultPreProperties(),"UTF-8")
        Logger.e("request---params--=",""+requestBuffer)
        Logger.e("request---sensor--=",""+sensorJson)

        // header() replaces any existing value of the same name rather than appending a second
        // one.
        val builder = request.newBuilder()
            .header("Authorization-AppKey", appKey)
            .header("Accept","application/json, text/plain, */*")
            .header("Content-Type","text/plain")
            .header("X-Request-Id", "${UUIDUtils.getUUID()}/${System.currentTimeMillis()}")
            .header("App-Platform", "android")
            .header("Authorization-Token",UserInfoUtils.getUserToken())
            .header("Authorization-Sign",signData(requestBuffer))
            .header("App-Version","v2.0.7")
            .header("App-DeviceID", UUIDUtils.getUUID())
            .header("Sensors-Req", sensorJson)
            .header("APP-RI-Token", SpUtils.getString("zenbedex_key"))
        return chain.proceed(builder.build())
    }

    // SHA-256 over app key, request body, user token and app code
    private fun signData(data:String):String{
        var temp = appKey + data + UserInfoUtils.getUserToken() + appCode
        return MessageDigestUtils.sha256(temp)
    }
}
