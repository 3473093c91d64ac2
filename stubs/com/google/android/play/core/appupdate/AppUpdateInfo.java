/*
 * Stand-in for the Play Core library (in-app review and in-app updates), which no reachable
 * registry serves: tasks complete on the main looper; the review flow succeeds; the app store
 * offers no update until a newer version is made available to it. No network.
 */
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final int availableVersionCode;
    private final int updateAvailability;

    AppUpdateInfo(int availableVersionCode, int updateAvailability) {
        this.availableVersionCode = availableVersionCode;
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE && appUpdateType == AppUpdateType.FLEXIBLE;
    }

    int availableVersionCode() {
        return availableVersionCode;
    }
}
