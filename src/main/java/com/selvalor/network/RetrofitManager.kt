package com.selvalor.network

import com.selvalor.BuildConfig
import com.selvalor.network.interceptor.HeaderInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services: Gson bodies, OkHttp with the signing HeaderInterceptor.
 *
 * The base URL is BuildConfig.API_HOST unless the system property "selvalor.api.host" is set
 * (e.g. -Dselvalor.api.host=http://127.0.0.1:8080 for the backend stand-in in stubs/ on this
 * machine); it is read once, when the first service is created.
 */
object RetrofitManager {

    const val API_HOST_PROPERTY = "selvalor.api.host"

    private val retrofit: Retrofit by lazy {
        val host = System.getProperty(API_HOST_PROPERTY) ?: BuildConfig.API_HOST
        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl(if (host.endsWith("/")) host else "$host/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> createService(service: Class<T>): T = retrofit.create(service)
}
