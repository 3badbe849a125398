// Stand-in for com.chuckerteam.chucker.api.ChuckerInterceptor (Chucker HTTP inspector, not served here): passes
// every call through unchanged and records it in its collector.
package com.chuckerteam.chucker.api

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Passes each call on unchanged, recording only method, URL, status and peeked response body;
 * Chucker also stores request bodies and headers.
 */
class ChuckerInterceptor private constructor(
    private val collector: ChuckerCollector,
    private val maxContentLength: Long,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val body = try {
            response.peekBody(maxContentLength).string()
        } catch (e: Exception) {
            null
        }
        collector.onTransaction(
            ChuckerCollector.Transaction(System.currentTimeMillis(), request.method, request.url.toString(), response.code, body)
        )
        return response
    }

    class Builder(private val context: Context) {
        private var collector: ChuckerCollector? = null
        private var maxContentLength = 250000L

        fun collector(collector: ChuckerCollector) = apply { this.collector = collector }

        fun maxContentLength(length: Long) = apply { this.maxContentLength = length }

        fun build(): ChuckerInterceptor = ChuckerInterceptor(collector ?: ChuckerCollector(context), maxContentLength)
    }
}
