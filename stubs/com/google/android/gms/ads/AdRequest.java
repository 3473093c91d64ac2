/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which no reachable registry serves: every
 * request fills and is reported on the main looper. No network.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
