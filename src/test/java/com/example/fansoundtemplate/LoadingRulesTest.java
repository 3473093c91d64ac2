/*
 * Robolectric tests of rules the splash screen follows. They check how countRes counts resources
 * by name prefix, and that the main menu still opens when the splash is paused and resumed with no
 * ad manager. They also check which stored notification id the splash cancels. Each test starts
 * from the static state that AppTestSupport resets before it runs.
 */
package com.example.fansoundtemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.fansoundtemplate.activity.LoadingActivity;
import com.example.fansoundtemplate.activity.MainActivity;
import com.example.fansoundtemplate.ads.FanAdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoadingRulesTest extends AppTestSupport {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void themeCountTakesOnlyPrefixAndDigitAndALaterRunLocksNothing() {
        // The theme total is already stored as 5, as after an earlier run.
        SharedPreferences themes = app.getSharedPreferences(app.getString(R.string.theme_sp_name), Context.MODE_PRIVATE);
        themes.edit().putInt(app.getString(R.string.theme_number_total), 5).apply();
        LoadingActivity splash = start(LoadingActivity.class);
        // countRes should find five resources named with the theme prefix and two named with
        // "lang_".
        assertEquals(5, splash.countRes(app.getString(R.string.theme_prefix)));
        assertEquals(2, splash.countRes("lang_"));
        // With the total already present, the run must not write the first theme's flag, unlike
        // the first run that StartTest checks.
        assertFalse(themes.contains(app.getString(R.string.theme_prefix) + 0));
    }

    @Test
    public void splashPausedAndResumedWithoutAdManagerStillOpensTheMenu() {
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class).create();
        // The instance is cleared after create, so start, resume, pause and resume all run with no
        // ad manager.
        FanAdsManager.instance = null;
        controller.start().resume().pause().resume();
        // 6000 ms of looper time is enough for the splash to start the next activity without any
        // ad help.
        idleFor(6000);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void onlyAStoredFanNotificationIdIsCancelled() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two notifications go out on one low-importance channel, under ids 9128 and 77, so each
        // id can be checked separately.
        manager.createNotificationChannel(new NotificationChannel("c", "c", NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(app, "c").setSmallIcon(R.mipmap.ic_notification).build();
        manager.notify(9128, notification);
        manager.notify(77, notification);
        SharedPreferences settings = app.getSharedPreferences(app.getPackageName() + app.getString(R.string.settingSpName), Context.MODE_PRIVATE);

        // A stored id of 77 must leave notification 77 in place after a splash run.
        settings.edit().putInt(app.getString(R.string.notificationKeys), 77).apply();
        start(LoadingActivity.class);
        assertNotNull(shadowOf(manager).getNotification(77));

        // A stored id of 9128 makes the splash cancel that notification and write 0 back under the
        // same key.
        settings.edit().putInt(app.getString(R.string.notificationKeys), 9128).apply();
        start(LoadingActivity.class);
        assertNull(shadowOf(manager).getNotification(9128));
        assertEquals(0, settings.getInt(app.getString(R.string.notificationKeys), -1));
    }
}
