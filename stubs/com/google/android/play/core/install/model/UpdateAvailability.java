/*
 * Stand-in for the Play Core library (in-app review and in-app updates), which no reachable
 * registry serves: tasks complete on the main looper; the review flow succeeds; the app store
 * offers no update until a newer version is made available to it. No network.
 */
package com.google.android.play.core.install.model;

public final class UpdateAvailability {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public static final int DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3;

    private UpdateAvailability() {
    }
}
