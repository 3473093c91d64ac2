/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which no reachable registry serves: every
 * request fills and is reported on the main looper. No network.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
