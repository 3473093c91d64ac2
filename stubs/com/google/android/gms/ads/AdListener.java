/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which no reachable registry serves: every
 * request fills and is reported on the main looper. No network.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
