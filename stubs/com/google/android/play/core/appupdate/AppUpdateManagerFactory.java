/*
 * Stand-in for the Play Core library (in-app review and in-app updates), which no reachable
 * registry serves: tasks complete on the main looper; the review flow succeeds; the app store
 * offers no update until a newer version is made available to it. No network.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AppUpdateManagerFactory {
    /**
     * The version the app store offers; 0 until makeVersionAvailable is called.
     */
    private static int storeVersionCode = 0;
    private static int downloadedVersionCode = 0;
    private static int installedVersionCode = 0;
    private static final Set<InstallStateUpdatedListener> listeners = new LinkedHashSet<>();

    private AppUpdateManagerFactory() {
    }

    /**
     * Puts a newer version of the app in the stand-in app store.
     */
    public static void makeVersionAvailable(int versionCode) {
        storeVersionCode = versionCode;
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                int current = Math.max(installedVersionCode, appVersionCode(context));
                int availability;
                if (downloadedVersionCode > current) {
                    availability = UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
                } else if (storeVersionCode > current) {
                    availability = UpdateAvailability.UPDATE_AVAILABLE;
                } else {
                    availability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
                }
                return new Task<>(new AppUpdateInfo(storeVersionCode, availability));
            }

            @Override
            public void registerListener(InstallStateUpdatedListener listener) {
                listeners.add(listener);
            }

            @Override
            public void unregisterListener(InstallStateUpdatedListener listener) {
                listeners.remove(listener);
            }

            /**
             * A flexible update downloads at once; the listeners then hear DOWNLOADED.
             */
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) {
                if (!appUpdateInfo.isUpdateTypeAllowed(appUpdateType)) return false;
                downloadedVersionCode = appUpdateInfo.availableVersionCode();
                notifyListeners(InstallStatus.DOWNLOADED);
                return true;
            }

            @Override
            public Task<Void> completeUpdate() {
                if (downloadedVersionCode > installedVersionCode) {
                    installedVersionCode = downloadedVersionCode;
                    notifyListeners(InstallStatus.INSTALLED);
                }
                return new Task<>(null);
            }
        };
    }

    private static void notifyListeners(int installStatus) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
                listener.onStateUpdate(new InstallState(installStatus));
            }
        });
    }

    private static int appVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
