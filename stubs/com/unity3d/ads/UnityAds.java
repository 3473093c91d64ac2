/*
 * Stand-in for the Unity Ads SDK 3.x, whose API this code calls and which no reachable registry
 * serves: initialize makes every placement ready on the main looper; show tells the listeners
 * start, then finish COMPLETED. No network.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Imitates Unity Ads in static state: show posts start then a COMPLETED finish to each added
 * listener, or SHOW_ERROR until initialize's posted ready flag is set.
 */
public final class UnityAds {
    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();
    private static boolean initialized = false;
    private static boolean ready = false;

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        SHOW_ERROR
    }

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId) {
        initialized = true;
        new Handler(Looper.getMainLooper()).post(() -> ready = true);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    /**
     * Ignores placementId, unlike Unity Ads, which reports readiness per placement.
     */
    public static boolean isReady(String placementId) {
        return ready;
    }

    public static void show(Activity activity, String placementId) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!ready) {
            handler.post(() -> {
                for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                    listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId + " is not ready");
                }
            });
            return;
        }
        handler.post(() -> {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) listener.onUnityAdsStart(placementId);
        });
        handler.post(() -> {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }
}
