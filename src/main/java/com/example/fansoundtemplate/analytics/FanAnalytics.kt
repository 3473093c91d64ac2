/*
 * Sends app usage events to Firebase Analytics through one instance taken when the class is
 * constructed. Each method builds a fresh Bundle, puts its parameters under fixed keys and logs
 * one event, so the calls are independent and may come in any order. The companion constants hold
 * shared string values for activity names, content names, the unlock method and fan speed
 * arguments.
 */
package com.example.fansoundtemplate.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class FanAnalytics {

    private var firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    fun activityOpenedEvent(nameActivity: String) {
        val bundle = Bundle()
        bundle.putString("name_of_activity", nameActivity)
        firebaseAnalytics.logEvent("activity_opened", bundle)
    }

    /**
     * Logs content_changed with the position as item id, nameRes as category, and both joined as
     * item name. For example, nameRes "theme" with posRes 3 gives "theme_3".
     */
    fun newContentPickedEvent(posRes: Int, nameRes: String) {
        val bundle = Bundle()
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, posRes)
        bundle.putString(
            FirebaseAnalytics.Param.ITEM_NAME,
            nameRes + "_" + posRes
        )
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, nameRes)
        firebaseAnalytics.logEvent("content_changed", bundle)
    }

    /**
     * Records an unlock under Firebase's standard purchase event rather than a custom name. It
     * uses the same id, name and category layout as newContentPickedEvent, plus a method string
     * such as reward_video.
     */
    fun unlockedItemLogEvent(category: String, posRes: Int, method: String) {
        val bundle = Bundle()
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, posRes)
        bundle.putString(
            FirebaseAnalytics.Param.ITEM_NAME,
            category + "_" + posRes
        )
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)
        bundle.putString("method", method)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
    }

    fun timerStateChangedEvent(state: Boolean) {
        val bundle = Bundle()
        // The flag is sent as the string "on" or "off", not as a boolean like the later toggle
        // events.
        bundle.putString("timer_state", if (state) "on" else "off")
        firebaseAnalytics.logEvent("timer_changed", bundle)
    }

    /**
     * Logs with an empty Bundle, so only the event name itself is recorded;
     * promoInstallClickedEvent does the same.
     */
    fun zenMusicEvent() {
        val bundle = Bundle()
        firebaseAnalytics.logEvent("zen_music", bundle)
    }

    fun promoInstallClickedEvent() {
        val bundle = Bundle()
        firebaseAnalytics.logEvent("promoInstallClicked", bundle)
    }

    fun promoFanEvent(number: Int) {
        val bundle = Bundle()
        bundle.putInt("promo_fan_number", number)
        firebaseAnalytics.logEvent("promoFan", bundle)
    }

    fun categoryPickedEvent(number: Int) {
        val bundle = Bundle()
        bundle.putInt("category_number", number)
        firebaseAnalytics.logEvent("categoryEvent", bundle)
    }

    /**
     * This method and the next four send their state as a boolean parameter whose key is the
     * argument's name.
     */
    fun showNotificationEvent(isNotificationShown: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("isNotificationShown", isNotificationShown)
        firebaseAnalytics.logEvent("showNotificationEvent", bundle)
    }

    fun playSoundInBackgroundEvent(isSoundInBackgroundPlaying: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("isSoundInBackgroundPlaying", isSoundInBackgroundPlaying)
        firebaseAnalytics.logEvent("playSoundInBackgroundEvent", bundle)
    }

    fun stayAwakeEvent(isDeviceAwake: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("isDeviceAwake", isDeviceAwake)
        firebaseAnalytics.logEvent("stayAwakeEvent", bundle)
    }

    fun fanBackLightEvent(isOnBackLight: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("isOnBackLight", isOnBackLight)
        firebaseAnalytics.logEvent("fanBackLightEvent", bundle)
    }

    fun fanBackLightAnimationEvent(isOnBackLightAnimation: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("isOnBackLightAnimation", isOnBackLightAnimation)
        firebaseAnalytics.logEvent("fanBackLightAnimationEvent", bundle)
    }

    /**
     * The speed is passed as free text; fastFanSpeed, mediumFanSpeed and slowFanSpeed below are
     * the values defined for it.
     */
    fun fanActiveEvent(speed: String) {
        val bundle = Bundle()
        bundle.putString("fan_speed", speed)
        firebaseAnalytics.logEvent("fan_active", bundle)
    }

    companion object {
        const val rewardVideoMethod = "reward_video"

        const val themeResName = "theme"
        const val zenResName = "zen"
        const val themeResTimerPromoName = "timer_promo"

        const val themeActivityName = "ThemeActivity"
        const val playActivityName = "PlayActivity"
        const val settingsActivityName = "SettingsActivity"
        const val languageActivityName = "LanguageActivity"
        const val moreAppsName = "MoreApps"

        const val fastFanSpeed = "fast"
        const val mediumFanSpeed = "medium"
        const val slowFanSpeed = "slow"
    }

}
