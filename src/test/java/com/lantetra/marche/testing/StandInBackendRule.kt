package com.lantetra.marche.testing

import com.fennemex.sdk.helpers.PreferenceKey
import com.fennemex.sdk.helpers.PreferenceStore
import com.lantetra.marche.Marche
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.stub.StandInBackend
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * Starts a fresh stand-in backend for each test and points the app's hosts at it through their own settings,
 * before the test body runs (the Application already exists then).
 */
class StandInBackendRule : ExternalResource() {
    lateinit var backend: StandInBackend
        private set

    override fun before() {
        backend = StandInBackend().start()
        val app = RuntimeEnvironment.getApplication()
        // the Fennemex SDK reads its base URL from its preferences before each send
        PreferenceStore(app).sharedPreferences.edit().putString(PreferenceKey.BASE_URL_KEY.value, backend.baseUrl).commit()
        // the store's API, as the base-URL popup (/fn/internal?action=save-url) sets it
        if (app is Marche) ApiClient.saveBaseUrl(backend.baseUrl)
    }

    override fun after() {
        backend.close()
    }
}
