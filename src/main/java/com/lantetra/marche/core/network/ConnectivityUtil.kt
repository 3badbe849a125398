package com.lantetra.marche.core.network

import android.content.Context
import android.net.ConnectivityManager
import com.fennemex.sdk.base.FennemexApplication

/**
 * Tells whether the device has a network connection, so a failed load can show the no-internet
 * page instead of a generic error.
 */
object ConnectivityUtil {

    object NetworkChecker {
        @Suppress("DEPRECATION")
        fun isConnected(): Boolean {
            val manager = FennemexApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.activeNetworkInfo?.isConnected == true
        }
    }

    val isConnected: Boolean
        get() = NetworkChecker.isConnected()

    fun isNetworkAvailable(): Boolean = NetworkChecker.isConnected()
}
