package com.lantetra.marche

import com.lantetra.marche.core.database.AppRoomDatabase
import com.lantetra.marche.core.image.ImageLoader
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.PreferenceStore
import java.util.UUID

/**
 * The application: sets up preferences, the API client, the image loader and the Room database
 * once per process, and keeps the screen density for the views that size themselves in dp.
 */
open class Marche : FennemexBaseApplication() {

    lateinit var database: AppRoomDatabase
        private set

    override fun onCreate() {
        super.onCreate()
        density = resources.displayMetrics.density

        // Preferences first: ApiClient reads its base URL and the interceptors the guest id there.
        PreferenceStore.init(this)
        ApiClient.init(this)
        ImageLoader.init(applicationContext)
        database = AppRoomDatabase.getInstance(this)
    }

    companion object {
        /** Pixels per dp, 1 until the application is created */
        var density: Float = 1f
            private set

        /** The guest id used when the server gives none, one per process */
        private val fallbackGuestId: String by lazy { UUID.randomUUID().toString() }

        val oneDp: Float
            get() = density

        fun density(): Float = density

        @JvmName("densityValue")
        fun getDensity(): Float = density

        fun screenScale(): Float = density

        fun getDefaultGuestId(): String? = fallbackGuestId
    }
}
