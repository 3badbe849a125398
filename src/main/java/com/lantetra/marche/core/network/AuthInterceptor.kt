/*
 * Adds an "Authorization: Bearer" header to each request when AuthManager holds a token.
 * AuthManager is initialised, blocking, on every call.
 */
package com.lantetra.marche.core.network

import android.content.Context
import com.lantetra.marche.authentication.AuthManager
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val builder = request.newBuilder()

        // Ensure AuthManager is initialized
        AuthManager.initBlocking(context)

        // Get token synchronously
        val token = AuthManager.authToken

        // Without a token the request goes out without the header.
        if (token != null) {
            builder.addHeader(HeaderName.AUTHORIZATION.value, "Bearer $token")
        }

        return chain.proceed(builder.build())
    }
}
