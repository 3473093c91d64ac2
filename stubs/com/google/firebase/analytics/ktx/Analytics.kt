/*
 * Stand-in for Firebase Analytics, which no reachable registry serves: logEvent writes the event
 * name and its parameters to the Android log under the tag FirebaseAnalytics. No network.
 */
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics()
