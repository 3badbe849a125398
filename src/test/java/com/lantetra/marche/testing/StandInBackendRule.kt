package com.lantetra.marche.testing

import android.app.Application
import com.fennemex.sdk.helpers.PreferenceKey
import com.fennemex.sdk.helpers.PreferenceStore
import com.lantetra.marche.Marche
import com.lantetra.marche.stub.StandInBackend
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * The stand-in backend of each test: the one that the app's hosts were pointed at before the Application was
 * created (com.lantetra.marche.TestMarche), or, for an application of another class, one started now.
 */
class StandInBackendRule : ExternalResource() {
    lateinit var backend: StandInBackend
        private set

    override fun before() {
        backend = started ?: startFor(RuntimeEnvironment.getApplication())
        started = null
    }

    override fun after() {
        backend.close()
    }

    companion object {
        /** The backend started for the Application being created, until a test's rule takes it */
        private var started: StandInBackend? = null

        /** Starts a fresh stand-in backend and points the app's hosts at it through their own settings */
        fun startFor(app: Application): StandInBackend {
            started?.close()
            return StandInBackend().start().also { backend ->
                started = backend
                // the Fennemex SDK reads its base URL from its preferences before each send
                PreferenceStore(app).sharedPreferences.edit().putString(PreferenceKey.BASE_URL_KEY.value, backend.baseUrl).commit()
                // the store's API, as the base-URL popup (/fn/internal?action=save-url) stores it
                if (app is Marche) {
                    com.lantetra.marche.core.network.PreferenceStore.init(app)
                    com.lantetra.marche.core.network.PreferenceStore.saveBaseUrl(backend.baseUrl)
                }
            }
        }
    }
}
