/*
 * Stand-in for Firebase Analytics, which no reachable registry serves: logEvent writes the event
 * name and its parameters to the Android log under the tag FirebaseAnalytics. No network.
 */
package com.google.firebase.ktx

object Firebase
