package com.example.fansoundtemplate;

import android.app.Application;
import android.content.pm.PackageManager;

/**
 * The application. It remembers whether the promoted timer app was found installed.
 */
public class ApplicationClass extends Application {
    public static boolean isTimerInstalled = false;

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
