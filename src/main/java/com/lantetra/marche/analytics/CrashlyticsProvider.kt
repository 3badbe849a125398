/*
 * Forwards log messages and exceptions to the Firebase Crashlytics default instance.
 */
package com.lantetra.marche.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashlyticsProvider {
    val crashlytics: FirebaseCrashlytics
        get() {
            return FirebaseCrashlytics.getInstance()
        }

    /** The provider itself, for callers that reach it as a singleton */
    val instance: CrashlyticsProvider
        get() = this

    /**
     * The instance property's getter already compiles to getInstance on the JVM, so this function
     * needs another JVM name to avoid a clash.
     */
    @JvmName("instanceOf")
    fun getInstance(): CrashlyticsProvider = this

    fun log(message: String) {
        crashlytics.log(message)
    }

    fun recordException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }

    fun logException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }
}
