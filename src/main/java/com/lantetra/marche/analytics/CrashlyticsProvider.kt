package com.lantetra.marche.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashlyticsProvider {
    val crashlytics: FirebaseCrashlytics
        get() {
            return FirebaseCrashlytics.getInstance()
        }
}
