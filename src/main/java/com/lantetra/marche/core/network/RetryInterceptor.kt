package com.lantetra.marche.core.network

import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var tryCount = 0
        val maxLimit = 3
        val request = chain.request()
        var response = chain.proceed(request)

        // Repeat the request while it is unsuccessful, up to maxLimit more times
        while (!response.isSuccessful && tryCount < maxLimit) {
            tryCount++
            response.close()
            response = chain.proceed(request)
        }
        return response
    }
}
