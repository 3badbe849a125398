/*
 * Adds fixed client headers to each outgoing request and passes the rebuilt request down the
 * OkHttp chain. ApiClient registers it first among its interceptors, so the interceptors after it
 * see these headers.
 */
package com.lantetra.marche.core.network

import com.lantetra.marche.Marche
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor injecting default headers in every request.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a header the request already carries is kept
        // alongside the new one.
        val requestBuilder = chain.request().newBuilder().apply {
            addHeader(HeaderName.USER_AGENT.value, "${System.getProperty("http.agent")}")
            addHeader(HeaderName.X_CLIENT_TYPE.value, "android")
            addHeader(HeaderName.X_CLIENT_VERSION.value, "437")
            addHeader(HeaderName.X_SESSION_ID.value, Marche.density.toString())
        }
        return chain.proceed(requestBuilder.build())
    }
}
