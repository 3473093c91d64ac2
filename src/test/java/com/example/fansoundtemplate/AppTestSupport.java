package com.example.fansoundtemplate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.fansoundtemplate.ads.FanAdsManager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Host set-up shared by the tests: fresh static state, media info for the sound files, and helpers
 * that follow the app from one screen to the next as a user would.
 */
public abstract class AppTestSupport {

    @Before
    public void resetHost() throws Exception {
        FanAdsManager.instance = null;
        FanAdsManager.inApp = false;
        FanAdsManager.isUnityPlayed = false;
        ApplicationClass.isTimerInstalled = false;
        setStatic(Class.forName("com.unity3d.ads.UnityAds"), "initialized", false);
        setStatic(Class.forName("com.unity3d.ads.UnityAds"), "ready", false);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(4000, 0));
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return launch(type, intent).get();
    }

    protected static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /**
     * Clicks the view and starts the activity that the click opened.
     */
    protected static <T extends Activity> T clickAndFollow(Activity from, View view, Class<T> expected) {
        view.performClick();
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }
}
