/*
 * Robolectric tests of the fan screen as the user reaches it from the main menu. They cover sound
 * loading and the speed buttons, the sleep timer and its dialog, and zen music behind a reward.
 * They also cover what pausing and resuming the screen does to playback, the timer, the wake lock
 * and the notifications. Options are written into the screen's preference file before it opens.
 * Private state is read through AppTestSupport's reflection helpers. Loading is driven by
 * reporting the three raw sounds to Robolectric's SoundPool shadow.
 */
package com.example.fansoundtemplate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.appcompat.widget.SwitchCompat;

import com.example.fansoundtemplate.AppTestSupport;
import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.ads.FanAdsManager;
import com.example.fansoundtemplate.databinding.ActivityPlayBinding;
import com.example.fansoundtemplate.helper.FanSpeed;
import com.example.fansoundtemplate.helper.TimerController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FanScreenTest extends AppTestSupport {

    /**
     * The application context that every test uses for preferences and system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private SharedPreferences settings() {
        // The file name is the package name followed by the settings name resource; the tests
        // write options here before a screen opens.
        return app.getSharedPreferences(app.getPackageName() + app.getString(R.string.settingSpName), Context.MODE_PRIVATE);
    }

    /** Main menu, then Play: the fan screen as the user reaches it. */
    private ActivityController<PlaygroundActivity> openFanScreen() {
        MainActivity main = start(MainActivity.class);
        // The screen opens from the menu's play button, so it gets the intent that the menu builds
        // rather than a bare one.
        main.viewBinding.playBtn.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PlaygroundActivity.class.getName(), next.getComponent().getClassName());
        return launch(PlaygroundActivity.class, next);
    }

    private static int art(ImageView view) {
        // Gives the drawable resource that the view's current image was created from, which shows
        // whether a button has its pressed or unpressed art.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static FanSpeed speed(PlaygroundActivity fan) throws Exception {
        return field(fan, "fanSpeed");
    }

    @Test
    public void fanLoadsSoundsAndRunsAtEachSpeed() throws Exception {
        // Stay awake is on and the timer is off, so the fan runs with no countdown to stop it.
        settings().edit().putBoolean(app.getString(R.string.stayAwakeKey), true)
                .putBoolean(app.getString(R.string.timerOptionKey), false).apply();
        PlaygroundActivity fan = openFanScreen().get();
        ActivityPlayBinding b = field(fan, "viewBinding");
        ShadowSoundPool pool = shadowOf((SoundPool) field(fan, "soundPool"));

        b.slowSpeedBtn.performClick();
        // A press before any sound has loaded leaves the fan OFF.
        assertEquals(FanSpeed.OFF, speed(fan));
        pool.notifyResourceLoaded(R.raw.slow, true);
        // With one of three sounds loaded, the text reads "1/3" and the bar stands at 1.
        assertEquals("1/3", b.progressTextView.getText().toString());
        assertEquals(1, b.progressLoadingSound.getProgress());
        pool.notifyResourceLoaded(R.raw.medium, true);
        pool.notifyResourceLoaded(R.raw.fast, true);
        assertEquals("3/3", b.progressTextView.getText().toString());
        // Once all three sounds are loaded, the loading overlay is removed from the layout.
        assertEquals(View.GONE, b.loadingSoundHolder.getVisibility());

        // The glow colour is sampled before starting, so the test can see that running the fan
        // changes it.
        int glowBefore = field(b.glowingFanWings, "currentColor");
        b.slowSpeedBtn.performClick();
        assertEquals(FanSpeed.SLOW, speed(fan));
        assertTrue(pool.wasResourcePlayed(R.raw.slow));
        assertEquals(Animation.INFINITE, b.fanLayer1.getAnimation().getRepeatCount());
        assertEquals(R.drawable.btn_pressed_0, art(b.slowSpeedBtnPressed));
        assertEquals(R.drawable.btn_pressed_0, art(b.onOffBtnPressed));
        // Running with stay awake on sets FLAG_KEEP_SCREEN_ON on the window.
        assertTrue((fan.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        idle();
        int glow = field(b.glowingFanWings, "currentColor");
        assertNotEquals(glowBefore, glow);
        // Slow changes the glow every 750 ms, and with the timer off it goes on past 100 minutes.
        idleFor(500);
        assertEquals(glow, (int) field(b.glowingFanWings, "currentColor"));
        idleFor(101 * 60_000);
        glow = field(b.glowingFanWings, "currentColor");
        // 750 ms is one full slow step, so the colour must now differ from the sample taken after
        // 101 minutes.
        idleFor(750);
        assertNotEquals(glow, (int) field(b.glowingFanWings, "currentColor"));

        b.mediumSpeedBtn.performClick();
        assertTrue(pool.wasResourcePlayed(R.raw.medium));
        assertEquals(R.drawable.btn_pressed_0, art(b.mediumSpeedBtnPressed));
        // Medium plays its own sound and puts slow's button back to holder art, so only the active
        // speed shows as pressed.
        assertEquals(R.drawable.btn_holder_0, art(b.slowSpeedBtnPressed));
        b.fastSpeedBtn.performClick();
        assertTrue(pool.wasResourcePlayed(R.raw.fast));
        assertEquals(FanSpeed.FAST, speed(fan));
        assertEquals(R.drawable.btn_holder_0, art(b.mediumSpeedBtnPressed));

        b.onOffBtn.performClick();
        assertEquals(FanSpeed.OFF, speed(fan));
        // Turning the fan off drops the wing animation's repeat count from INFINITE to 0, restores
        // both buttons' art and clears the keep-screen-on flag.
        assertEquals(0, b.fanLayer1.getAnimation().getRepeatCount());
        assertEquals(R.drawable.btn_holder_0, art(b.onOffBtnPressed));
        assertEquals(R.drawable.btn_holder_0, art(b.fastSpeedBtnPressed));
        assertEquals(0, fan.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        idleFor(2500);
        // The fast plays are counted after 2500 ms off, so the next press can be shown to add
        // exactly one.
        int fastPlays = pool.getResourcePlaybacks(R.raw.fast).size();

        b.onOffBtn.performClick();
        // The power button brings back the last speed, FAST, rather than a default speed, and
        // plays its sound once more.
        assertEquals(FanSpeed.FAST, speed(fan));
        assertEquals(fastPlays + 1, pool.getResourcePlaybacks(R.raw.fast).size());
    }

    @Test
    public void sleepTimerCountsDownWhileTheFanRunsAndStopsItAtZero() throws Exception {
        ActivityController<PlaygroundActivity> controller = openFanScreen();
        PlaygroundActivity fan = controller.get();
        ActivityPlayBinding b = field(fan, "viewBinding");
        loadSounds(fan);

        b.timerBtn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The timer switch is checked when the dialog first opens on a fresh install.
        assertTrue(((SwitchCompat) dialog.findViewById(R.id.timerSwitch)).isChecked());
        ((NumberPicker) dialog.findViewById(R.id.hoursNumberPicker)).setValue(0);
        ((NumberPicker) dialog.findViewById(R.id.minutesNumberPicker)).setValue(0);
        ((NumberPicker) dialog.findViewById(R.id.secondsNumberPicker)).setValue(3);
        // Saving closes the dialog, shows 00:00:03 and stores 3 under the seconds key.
        dialog.findViewById(R.id.saveBtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("00:00:03", b.timeTextView.getText().toString());
        assertEquals(3, settings().getInt(app.getString(R.string.timerSecondKey), -1));

        b.slowSpeedBtn.performClick();
        java.util.Set<String> shown = new java.util.HashSet<>();
        // The countdown runs in real time, so waitFor sleeps, idles the looper and collects every
        // text it sees for up to 8 seconds until the fan is OFF.
        waitFor(() -> {
            shown.add(b.timeTextView.getText().toString());
            return speed(fan) == FanSpeed.OFF;
        }, 8000);
        // Seeing both 00:00:02 and 00:00:01 shows one tick per second. At zero the fan stops and
        // the text goes back to the set time.
        assertTrue(shown.toString(), shown.contains("00:00:02") && shown.contains("00:00:01"));
        assertEquals(FanSpeed.OFF, speed(fan));
        assertEquals("00:00:03", b.timeTextView.getText().toString());

        // Running on while the screen is away, the timer's end removes its notification.
        settings().edit().putBoolean(app.getString(R.string.showNotificationKey), true)
                .putBoolean(app.getString(R.string.playSoundKey), true).apply();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        b.slowSpeedBtn.performClick();
        // With notifications and play sound on, pausing the screen keeps the countdown going and
        // posts notification 9128.
        controller.pause();
        assertNotNull(shadowOf(notifications).getNotification(9128));
        waitFor(() -> speed(fan) == FanSpeed.OFF, 8000);
        // The timer's end turns the fan off and leaves no notification posted.
        assertEquals(0, shadowOf(notifications).size());
        controller.resume();

        b.timerBtn.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((SwitchCompat) dialog.findViewById(R.id.timerSwitch)).setChecked(false);
        dialog.findViewById(R.id.saveBtn).performClick();
        // Turning the timer off hides its holder as INVISIBLE, which keeps its layout space, and
        // stores false for the option.
        assertEquals(View.INVISIBLE, b.timerHolder.getVisibility());
        assertFalse(settings().getBoolean(app.getString(R.string.timerOptionKey), true));
    }

    @Test
    public void zenMusicWithoutReadyRewardShowsToast() throws Exception {
        PlaygroundActivity fan = openFanScreen().get();
        ActivityPlayBinding b = field(fan, "viewBinding");
        loadSounds(fan);
        // Neither ad network has a reward to give.
        setStatic(Class.forName("com.unity3d.ads.UnityAds"), "ready", false);
        // With Unity not ready and no AdMob rewarded ad loaded, the watch button can only show the
        // no-ads toast.
        setField(FanAdsManager.getInstance(), "mRewardedAdMobVideoAd", null);
        b.musicBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.watchButtonHolder).performClick();
        idle();
        assertEquals(app.getString(R.string.no_ads_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void zenMusicUnlocksWithRewardThenPlaysAndPauses() throws Exception {
        PlaygroundActivity fan = openFanScreen().get();
        ActivityPlayBinding b = field(fan, "viewBinding");
        loadSounds(fan);

        b.musicBtn.performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.watchMusicDescText),
                ((android.widget.TextView) reward.findViewById(R.id.rewardVideoDescTextView)).getText().toString());
        // The host's ad gives its reward, so the watch button unlocks the music and starts the zen
        // player, and the music button shows pressed art.
        reward.findViewById(R.id.watchButtonHolder).performClick();
        idle();
        MediaPlayer zen = field(fan, "mediaPlayerZen");
        assertTrue(zen.isPlaying());
        assertEquals(R.drawable.btn_pressed_0, art(b.musicBtnBG));

        // A second press pauses the same player and restores the unpressed art.
        b.musicBtn.performClick();
        assertFalse(zen.isPlaying());
        assertEquals(R.drawable.btn_holder_0, art(b.musicBtnBG));

        PlaygroundActivity again = openFanScreen().get();
        ActivityPlayBinding b2 = field(again, "viewBinding");
        loadSounds(again);
        // Once unlocked, music on a new fan screen plays at once, and the latest dialog stays the
        // same because no reward dialog opens.
        Dialog before = ShadowDialog.getLatestDialog();
        b2.musicBtn.performClick();
        assertTrue(((MediaPlayer) field(again, "mediaPlayerZen")).isPlaying());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    /** The time left that the ongoing timer notification shows. */
    private String timeLeftShown(NotificationManager notifications) {
        Notification notification = shadowOf(notifications).getNotification(9128);
        android.widget.FrameLayout parent = new android.widget.FrameLayout(app);
        // contentView is a RemoteViews, so it is inflated under a throwaway parent before its time
        // text can be read.
        View shown = notification.contentView.apply(app, parent);
        return ((android.widget.TextView) shown.findViewById(R.id.timeNotificationTV)).getText().toString();
    }

    @Test
    public void leavingStopsOrKeepsPlaybackAndPostsTheNotification() throws Exception {
        // Zen music is unlocked in the theme preferences beforehand, so the music button plays
        // without the reward dialog.
        app.getSharedPreferences(app.getString(R.string.theme_sp_name), Context.MODE_PRIVATE).edit()
                .putBoolean(app.getString(R.string.zen_music_key), true).apply();
        // Notifications are on while play sound is still unset, so leaving the screen stops
        // playback.
        settings().edit().putBoolean(app.getString(R.string.showNotificationKey), true).apply();
        ActivityController<PlaygroundActivity> controller = openFanScreen();
        PlaygroundActivity fan = controller.get();
        ActivityPlayBinding b = field(fan, "viewBinding");
        loadSounds(fan);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        b.slowSpeedBtn.performClick();
        b.musicBtn.performClick();
        MediaPlayer zen = field(fan, "mediaPlayerZen");
        assertTrue(zen.isPlaying());

        controller.pause();
        // Pausing with play sound off stops the fan, the music and the timer, but notification
        // 9128 stays posted, and tapping it opens the fan screen.
        assertEquals(FanSpeed.OFF, speed(fan));
        assertFalse(zen.isPlaying());
        assertFalse(((TimerController) field(fan, "timerController")).isTimerIsOn());
        Notification timerNotification = shadowOf(notifications).getNotification(9128);
        assertNotNull(timerNotification);
        Intent tap = shadowOf(timerNotification.contentIntent).getSavedIntent();
        assertEquals(PlaygroundActivity.class.getName(), tap.getComponent().getClassName());

        controller.resume();
        // Resuming restores the slow speed, the music and the timer, and removes the notification.
        assertEquals(FanSpeed.SLOW, speed(fan));
        assertTrue(zen.isPlaying());
        assertTrue(((TimerController) field(fan, "timerController")).isTimerIsOn());
        assertEquals(0, shadowOf(notifications).size());

        b.musicBtn.performClick();
        controller.pause();
        controller.resume();
        assertEquals(FanSpeed.SLOW, speed(fan));
        // Music that the user paused stays paused across pause and resume; resuming brings back
        // only what was playing.
        assertFalse(zen.isPlaying());
        // The music is turned back on for the next check.
        b.musicBtn.performClick();

        settings().edit().putBoolean(app.getString(R.string.playSoundKey), true).apply();
        controller.pause();
        assertEquals(FanSpeed.SLOW, speed(fan));
        assertTrue(zen.isPlaying());
        // With play sound on, pausing keeps the fan and the music running and holds a wake lock.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        String first = timeLeftShown(notifications);
        waitFor(() -> !first.equals(timeLeftShown(notifications)), 3000);
        // Fixed-width hh:mm:ss text compares as time, so a later text that is smaller shows that
        // the notification counts down; for example "00:14:59" is less than "00:15:00".
        assertTrue(first.compareTo(timeLeftShown(notifications)) > 0);
        controller.resume();
        // Resuming releases the wake lock.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        // The theme screen pauses the zen music; back from it, the button plays the same player.
        ThemeActivity picker = themesFrom(fan);
        assertFalse(zen.isPlaying());
        // The fan screen is paused while the theme screen stays in front; theme 0 is then picked
        // and its result is sent back before the fan resumes.
        controller.pause();
        picker.setNewTheme(0);
        idle();
        backToFan(fan, picker);
        controller.resume();
        b.musicBtn.performClick();
        // After the theme screen, the music button plays the same MediaPlayer object that was
        // fetched earlier.
        assertTrue(zen.isPlaying());

        // With the timer option off, a paused screen posts notification 8745 instead of 9128; its
        // tap still opens the fan screen, and resuming removes it.
        settings().edit().putBoolean(app.getString(R.string.timerOptionKey), false).apply();
        ActivityController<PlaygroundActivity> plain = openFanScreen();
        plain.pause();
        Notification notification = shadowOf(notifications).getNotification(8745);
        assertEquals(PlaygroundActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        plain.resume();
        assertEquals(null, shadowOf(notifications).getNotification(8745));
    }
}
