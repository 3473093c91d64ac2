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
        clearStaticSet(Class.forName("com.unity3d.ads.UnityAds"), "listeners");
        Class<?> store = Class.forName("com.google.android.play.core.appupdate.AppUpdateManagerFactory");
        setStatic(store, "storeVersionCode", 0);
        setStatic(store, "downloadedVersionCode", 0);
        setStatic(store, "installedVersionCode", 0);
        clearStaticSet(store, "listeners");
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(4000, 0));
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static void clearStaticSet(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        ((java.util.Set<?>) field.get(null)).clear();
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    protected static void setField(Object owner, String name, Object value) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Sleeps and idles the main looper until the condition holds or the time runs out, for work
     * that real threads (Glide, java.util.Timer) post; tells whether the condition held.
     */
    protected static boolean waitFor(java.util.concurrent.Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        return condition.call();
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
     * The host reports the fan screen's three sounds loaded.
     */
    protected static org.robolectric.shadows.ShadowSoundPool loadSounds(Activity fan) throws Exception {
        org.robolectric.shadows.ShadowSoundPool pool = shadowOf((android.media.SoundPool) field(fan, "soundPool"));
        pool.notifyResourceLoaded(R.raw.slow, true);
        pool.notifyResourceLoaded(R.raw.medium, true);
        pool.notifyResourceLoaded(R.raw.fast, true);
        return pool;
    }

    /**
     * The launcher's way in: the splash runs, then the main menu it opens.
     */
    protected static com.example.fansoundtemplate.activity.MainActivity launchApp() {
        Activity splash = Robolectric.buildActivity(com.example.fansoundtemplate.activity.LoadingActivity.class).setup().get();
        idleFor(6000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return start(com.example.fansoundtemplate.activity.MainActivity.class, next);
    }

    /**
     * From the launcher to the fan screen, with its sounds loaded.
     */
    protected static com.example.fansoundtemplate.activity.PlaygroundActivity fanScreenFromLauncher() throws Exception {
        Activity main = launchApp();
        com.example.fansoundtemplate.activity.PlaygroundActivity fan =
                clickAndFollow(main, main.findViewById(R.id.playBtn), com.example.fansoundtemplate.activity.PlaygroundActivity.class);
        loadSounds(fan);
        return fan;
    }

    /**
     * The fan screen's theme button opens the theme screen.
     */
    protected static com.example.fansoundtemplate.activity.ThemeActivity themesFrom(Activity fan) {
        fan.findViewById(R.id.themeBtn).performClick();
        Intent next = shadowOf(fan).peekNextStartedActivityForResult().intent;
        org.junit.Assert.assertEquals(com.example.fansoundtemplate.activity.ThemeActivity.class.getName(), next.getComponent().getClassName());
        return start(com.example.fansoundtemplate.activity.ThemeActivity.class, next);
    }

    /**
     * The theme screen has closed: the fan screen gets its result.
     */
    protected static void backToFan(Activity fan, Activity themes) {
        Intent request;
        do {
            request = shadowOf(fan).getNextStartedActivityForResult().intent;
        } while (!themes.getClass().getName().equals(request.getComponent().getClassName()));
        shadowOf(fan).receiveResult(request, shadowOf(themes).getResultCode(), null);
        idle();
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
