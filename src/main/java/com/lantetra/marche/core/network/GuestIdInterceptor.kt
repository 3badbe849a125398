/*
 * Adds the x-guest-id header to each request except those to "/fn/init". The id is read from
 * PreferenceStore, or fetched once and saved there.
 */
package com.lantetra.marche.core.network

import com.lantetra.marche.Marche
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class GuestIdInterceptor : Interceptor {

    /**
     * A stored id wins. Otherwise initGuest runs synchronously: a 200 response saves its
     * x-guest-id header, and any other code saves Marche's default id. The store is then read
     * again.
     */
    private fun getGuestId(): String? {
        return PreferenceStore.guestId ?: runBlocking {
            val response = ApiClient.getApiService().initGuest().execute()
            if (response.code() == 200) {
                PreferenceStore.saveValue(value = response.headers()[HeaderName.X_GUEST_ID.value])
            } else {
                PreferenceStore.saveValue(value = Marche.getDefaultGuestId())
            }
            PreferenceStore.guestId
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // Requests to the init path skip both the header and the guest-id lookup.
        if (request.url.encodedPath != "/fn/init") {
            getGuestId()?.let {
                builder.addHeader(
                    HeaderName.X_GUEST_ID.value,
                    it
                )
            }
        }
        return chain.proceed(builder.build())
    }
}
