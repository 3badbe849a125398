// Stand-in for com.google.firebase.analytics.ktx (firebase-analytics-ktx, not served): the Firebase.analytics accessor.
// The FirebaseApp it would read its context from cannot start here (see FirebaseAnalytics), and the stand-in
// FirebaseAnalytics needs none.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(null)
