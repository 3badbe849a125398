package com.lantetra.marche.core.network

import android.content.Context
import com.lantetra.marche.analytics.CrashlyticsProvider
import com.lantetra.marche.core.network.models.authentication.LoginBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class LoginHelper {
    companion object {
        @JvmStatic
        fun login(context: Context, token: String) {
            // Initializes on demand; init does nothing if it has already run.
            if (!ApiClient.isInitialized) ApiClient.init(context)

            val call = ApiClient.apiService.updateFcmToken(LoginBody(token))

            // The reply is ignored: failures are only recorded, and any response, error codes
            // included, is dropped.
            call.enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    CrashlyticsProvider.crashlytics.recordException(t)
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // do nothing
                }
            })
        }
    }
}
