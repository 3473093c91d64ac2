/*
 * Stand-in for the Unity Ads SDK 3.x, whose API this code calls and which no reachable registry
 * serves: initialize makes every placement ready on the main looper; show tells the listeners
 * start, then finish COMPLETED. No network.
 */
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
