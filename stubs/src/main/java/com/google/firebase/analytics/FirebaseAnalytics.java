// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics 21.3.0 is served only as an empty
// wrapper; its measurement classes are not served). Logs each event instead of sending it; needs no context.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FA", "Logging event: " + name + ", params: " + params);
    }
}
