/*
 * Sends the device's FCM token to the server through the shared ApiClient and starts that client
 * first if it is not yet set up. The call runs in the background, and only transport failures are
 * recorded, to Crashlytics.
 */
package com.lantetra.marche.core.network

import android.content.Context
import com.lantetra.marche.analytics.CrashlyticsProvider
import com.lantetra.marche.core.network.models.authentication.LoginBody
import com.lantetra.marche.core.network.models.common.DOResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class LoginHelper {
    companion object {
        @JvmStatic
        fun login(context: Context, token: String) {
            // init is synchronized and checks the flag again, so two racing callers still build
            // the client only once.
            if (!ApiClient.isInitialized) ApiClient.init(context)

            val call = ApiClient.apiService.updateFcmToken(LoginBody(token))

            call.enqueue(object : Callback<DOResponse<Any>> {
                override fun onFailure(call: Call<DOResponse<Any>>, t: Throwable) {
                    // HTTP error codes arrive in onResponse instead and are ignored there.
                    CrashlyticsProvider.crashlytics.recordException(t)
                }

                override fun onResponse(call: Call<DOResponse<Any>>, response: Response<DOResponse<Any>>) {
                    // do nothing
                }
            })
        }
    }
}
