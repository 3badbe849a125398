/*
 * Decodes batches of analytics events and sends them to Mixpanel. trackEncodedEvents decodes the
 * payload in the background, parses each event's properties with the shared parser and passes them
 * to track, which adds lifetime value on purchases and fetches the user profile on identify before
 * recording the event. Profile fields are written only when present.
 */
package com.lantetra.marche.analytics.mixpanel

import android.content.Context
import android.os.Bundle
import android.util.Base64
import com.lantetra.marche.analytics.AnalyticsEventType
import com.lantetra.marche.analytics.BaseTracker
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.useraccount.UserInfo
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class MixpanelTracker(context: Context) : BaseTracker() {
    private val mixPanelToken = "YOUR_MIXPANEL_TOKEN"
    private var mixpanelApi = MixpanelAPI.getInstance(context, mixPanelToken, false)

    private fun trackLifetimeValue(lifetimeValue: Double?) {
        if (lifetimeValue == null) {
            return;
        }
        // Increments rather than sets, so LTV accumulates across purchases; a null value leaves it
        // unchanged.
        mixpanelApi.people.increment(LTV_KEY, lifetimeValue)
    }

    private fun track(event: String?, properties: HashMap<String, Any>) {
        if (event == AnalyticsEventType.PURCHASE.type) {
            // The purchase value is read from the "value" property, e.g. "19.99" adds 19.99 to
            // LTV; a missing value skips the increment, while non-numeric text throws and is
            // caught by trackEncodedEvents.
            val value: Double? = properties["value"]?.toString()?.toDouble()
            trackLifetimeValue(value)
        } else if (event == AnalyticsEventType.IDENTIFY.type) {
            // The profile fetch is asynchronous, so the event below is tracked before the profile
            // is updated.
            fetchUserInfo(ApiClient.getApiService())

        }
        mixpanelApi.track(event, JSONObject(properties.toMap()))
    }

    override fun trackEncodedEvents(data: String) {
        // Runs on GlobalScope, so this returns at once and the work is not tied to any lifecycle.
        GlobalScope.launch {
            try {
                val decodedData = Base64.decode(data, Base64.URL_SAFE)
                val decodedString = String(decodedData)
                // The payload is URL-safe Base64 of a JSON array whose objects hold an "event"
                // name and a "feed" property array.
                val events = JSONArray(decodedString)

                val eventsLength = events.length()
                for (index in 0 until eventsLength) {
                    val event = events.getJSONObject(index)
                    val eventName = event.getString("event")
                    val trackingProperties = event.getJSONArray("feed")

                    val properties = parseTrackingProperties(trackingProperties)
                    track(eventName, properties)
                }
            } catch (e: Exception) {
                val bundle = Bundle()
                bundle.putString("StringBase64", e.message)
                Firebase.analytics.logEvent("ParsingFailed", bundle)
            }
        }
    }

    fun identify(userId: String) {
        mixpanelApi.identify(userId)
    }

    fun reset() {
        mixpanelApi.reset()
    }

    fun setBirthday(birthday: String?) {
        birthday?.let {
            // The escaped dollar sign makes the key the literal text, not a string template.
            mixpanelApi.people.set("\$birthday", birthday)
        }

    }

    fun fetchUserInfo(marcheAPIService: ApiService) {
        marcheAPIService.userInfo.enqueue(object : ApiClient.ApiCallback<DOResponse<UserInfo>>() {
            override fun onError(data: DOResponse<UserInfo>?, error: Error) {
                handleError(data, error)
            }

            override fun onSuccess(data: DOResponse<UserInfo>?) {
                handleResponse(data)
            }

            private fun handleError(userResponse: DOResponse<UserInfo>?, error: Error) {
            }

            private fun handleResponse(response: DOResponse<UserInfo>?) {
                if (response != null && response.isSuccess) {
                    val userInfo = response.data
                    userInfo?.let {
                        setUserProfile(it.name, it.email, it.phone)
                        setBirthday(it.birthday)
                    }
                }
            }
        })
    }

    fun setUserProfile(name: String?, email: String?, phone: String?) {

        name?.let {
            mixpanelApi.people.set("\$name", name)
        }

        email?.let {
            mixpanelApi.people.set("\$email", email)
        }

        phone?.let {
            mixpanelApi.people.set("\$phone", phone)
        }

    }

    companion object {
        private const val LTV_KEY = "LTV"
    }
}
