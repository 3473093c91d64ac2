/*
 * Robolectric tests that reach each settings screen through the app's own buttons and check what
 * it stores, shows and starts. The fan switches are saved to shared preferences and read back by a
 * fresh activity. The light settings change the glow on the fan screen. The settings menu starts
 * store, share and privacy intents and shows ads, and back closes it only after the interstitial.
 * The language picker restarts the menu in the chosen locale. Navigation goes through helpers
 * inherited from AppTestSupport, and analytics is checked through log lines that ShadowLog
 * captures under the FirebaseAnalytics tag.
 */
package com.example.fansoundtemplate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fansoundtemplate.AppTestSupport;
import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.databinding.ActivityFanLightSettingsBinding;
import com.example.fansoundtemplate.databinding.ActivityPlayBinding;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest extends AppTestSupport {

    /**
     * The Robolectric application gives access to the same resources and preference files that the
     * activities under test use.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The file name is the package name joined to the settingSpName string. The assertions only
     * see the screens' saved values if this name matches the one those screens write to; otherwise
     * every read returns its default.
     */
    private SharedPreferences settings() {
        return app.getSharedPreferences(app.getPackageName() + app.getString(R.string.settingSpName), Context.MODE_PRIVATE);
    }

    /**
     * A RecyclerView that has not been laid out binds no holders, so the list is measured and laid
     * out at a fixed 720x1200 first. A position that does not fit in that height still has no
     * holder, and .itemView would then throw.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The match is exact on the whole message, so the event name and its key=value text must agree
     * character for character.
     */
    private static boolean logged(String event) {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(item -> item.msg.equals(event));
    }

    @Test
    public void fanSettingsSwitchesAreSavedAndShownAgain() throws Exception {
        ThemeActivity themes = themesFrom(fanScreenFromLauncher());
        FanSettingsActivity fanSettings = clickAndFollow(themes, themes.viewBinding.fanSettingsBtn, FanSettingsActivity.class);
        // The notification switch starts unchecked. Each click below turns one switch on, which
        // writes true under its key and logs one analytics event.
        assertFalse(fanSettings.viewBinding.showNotificationSwitchBtn.isChecked());
        fanSettings.viewBinding.showNotificationSwitchBtn.performClick();
        fanSettings.viewBinding.playSoundSwitchBtn.performClick();
        fanSettings.viewBinding.stayAwakeSwitchBtn.performClick();
        assertTrue(settings().getBoolean(app.getString(R.string.showNotificationKey), false));
        assertTrue(settings().getBoolean(app.getString(R.string.playSoundKey), false));
        assertTrue(settings().getBoolean(app.getString(R.string.stayAwakeKey), false));
        assertTrue(logged("showNotificationEvent isNotificationShown=true"));
        assertTrue(logged("playSoundInBackgroundEvent isSoundInBackgroundPlaying=true"));
        assertTrue(logged("stayAwakeEvent isDeviceAwake=true"));

        // A second click turns stay-awake back off. The fresh FanSettingsActivity must then show
        // the first two switches on and this one off, which proves the switches are read back from
        // storage.
        fanSettings.viewBinding.stayAwakeSwitchBtn.performClick();
        FanSettingsActivity again = start(FanSettingsActivity.class);
        assertTrue(again.viewBinding.showNotificationSwitchBtn.isChecked());
        assertTrue(again.viewBinding.playSoundSwitchBtn.isChecked());
        assertFalse(again.viewBinding.stayAwakeSwitchBtn.isChecked());
    }

    @Test
    public void lightSettingsDriveTheGlowOnTheFanScreen() throws Exception {
        PlaygroundActivity fan = fanScreenFromLauncher();
        ThemeActivity themes = themesFrom(fan);
        Intent open = clickThrough(themes, themes.viewBinding.glowSettingsBtn);
        ActivityController<FanLightSettingsActivity> controller = launch(FanLightSettingsActivity.class, open);
        FanLightSettingsActivity light = controller.get();
        // The binding is read with the reflective field helper. The colour chooser stays invisible
        // until the animation switch is toggled.
        ActivityFanLightSettingsBinding lb = field(light, "viewBinding");
        assertEquals(View.INVISIBLE, lb.chooseLightColorHolder.getVisibility());

        lb.enableAnimationSwitch.performClick();
        assertEquals(View.VISIBLE, lb.chooseLightColorHolder.getVisibility());
        // Picks the colour at adapter position 3. The stored value is the position and not the
        // colour; the fan screen maps it through R.array.rgb_colors.
        row(lb.lightColorRV, 3).performClick();
        // The preference values are asserted only after the pause, so this test expects them to be
        // written by then.
        controller.pause();
        assertEquals(3, settings().getInt(app.getString(R.string.chooseColorLightKey), -1));
        assertFalse(settings().getBoolean(app.getString(R.string.enableAnimationKey), true));

        ActivityPlayBinding b = field(fan, "viewBinding");
        // Returns through the theme screen to the fan screen. The slow speed button starts the
        // fan, and idleFor(1000) lets the glow run long enough for currentColor to take the picked
        // value.
        themes.onBackPressed();
        idle();
        backToFan(fan, themes);
        b.slowSpeedBtn.performClick();
        idleFor(1000);
        // Position 3 maps to the fourth entry of rgb_colors, and the glowing wings must hold that
        // exact int.
        int picked = app.getResources().getIntArray(R.array.rgb_colors)[3];
        assertEquals(picked, (int) field(b.glowingFanWings, "currentColor"));
        assertEquals(View.VISIBLE, b.glowingFanWings.getVisibility());

        // The light screen is resumed so that its switches can be used again after the earlier
        // pause.
        controller.resume();
        lb.enableAnimationSwitch.performClick();
        // Turning the light off also clears the animation switch and stores false for both keys.
        // The next click on the animation switch leaves it unchecked, so animation stays off while
        // the light is off.
        lb.enableLightSwitch.performClick();
        assertFalse(lb.enableAnimationSwitch.isChecked());
        assertFalse(settings().getBoolean(app.getString(R.string.enableLightKey), true));
        assertFalse(settings().getBoolean(app.getString(R.string.enableAnimationKey), true));
        lb.enableAnimationSwitch.performClick();
        assertFalse(lb.enableAnimationSwitch.isChecked());
        // Pausing and resuming the fan screen makes it re-read the settings, and the glow is then
        // GONE.
        fan.onPause();
        fan.onResume();
        assertEquals(View.GONE, b.glowingFanWings.getVisibility());
    }

    /**
     * Clicks the view and returns the intent that the click started, without launching it, so the
     * caller can launch it under its own controller.
     */
    private static Intent clickThrough(android.app.Activity from, View view) {
        view.performClick();
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void settingsOpenStoreShareAndPrivacyAndBackClosesAfterTheAd() {
        MainActivity main = launchApp();
        SettingsActivity settings = clickAndFollow(main, main.viewBinding.settingsBtn, SettingsActivity.class);
        String rate = app.getString(R.string.rateLink);

        settings.viewBinding.rateHolder.performClick();
        // Rate and more-apps each start an intent whose data is the link string from resources.
        assertEquals(Uri.parse(rate), shadowOf(settings).getNextStartedActivity().getData());
        settings.viewBinding.moreAppsHolder.performClick();
        assertEquals(Uri.parse(app.getString(R.string.moreAppsLink)), shadowOf(settings).getNextStartedActivity().getData());
        settings.viewBinding.shareHolder.performClick();
        // Share wraps an inner intent in ACTION_CHOOSER, and the inner intent's EXTRA_TEXT is the
        // same rate link.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(rate, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Both ad views are attached, but on this screen the banner layout stays GONE.
        assertTrue(settings.viewBinding.bannerLayout.getChildAt(0) instanceof AdView);
        assertTrue(settings.viewBinding.nativeAdHolder.getChildAt(0) instanceof NativeAdView);
        assertEquals(View.GONE, settings.viewBinding.bannerLayout.getVisibility());

        // Right after back the activity is not yet finishing; it finishes only once the main
        // looper runs, which is when the interstitial closes.
        settings.onBackPressed();
        assertFalse(settings.isFinishing());
        idle();
        assertTrue(settings.isFinishing());

        // The privacy text must contain exactly one URLSpan and use LinkMovementMethod, or the
        // link could not be tapped.
        PrivacyPolicyActivity privacy = clickAndFollow(settings, settings.viewBinding.privacyPolicyHolder, PrivacyPolicyActivity.class);
        assertTrue(privacy.viewBinding.txtPrivacyPolicyLink.getMovementMethod() instanceof LinkMovementMethod);
        CharSequence link = privacy.viewBinding.txtPrivacyPolicyLink.getText();
        assertEquals(1, ((Spanned) link).getSpans(0, link.length(), URLSpan.class).length);
    }

    @Test
    public void languagePickedAndSavedRestartsTheMenuInThatLanguage() {
        MainActivity main = launchApp();
        SettingsActivity settings = clickAndFollow(main, main.viewBinding.settingsBtn, SettingsActivity.class);
        LanguageActivity language = clickAndFollow(settings, settings.viewBinding.languageHolder, LanguageActivity.class);
        assertTrue(language.viewBinding.bannerLayout.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, language.viewBinding.bannerLayout.getVisibility());
        RecyclerView grid = language.viewBinding.rVLenguage;
        // Exactly two languages are listed, with position 0 marked as current. The save button
        // stays invisible until a different language is chosen.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(grid, 0).findViewById(R.id.img_select).getVisibility());
        assertEquals(View.GONE, row(grid, 1).findViewById(R.id.img_select).getVisibility());
        assertEquals(View.INVISIBLE, language.viewBinding.saveBtn.getVisibility());

        // Choosing row 1 moves the check mark to it and shows the save button.
        row(grid, 1).performClick();
        idle();
        assertEquals(View.VISIBLE, language.viewBinding.saveBtn.getVisibility());
        assertEquals(View.VISIBLE, row(grid, 1).findViewById(R.id.img_select).getVisibility());
        // Save finishes the picker and starts MainActivity with FLAG_ACTIVITY_CLEAR_TASK, so the
        // task restarts in the new locale.
        language.viewBinding.saveBtn.performClick();
        idle();
        assertTrue(language.isFinishing());
        Intent restart = shadowOf(language).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Launching that restart intent shows the menu and the settings screen in Spanish, so row
        // 1 is Spanish.
        MainActivity spanish = start(MainActivity.class, restart);
        assertEquals("Hay una nueva versión lista", spanish.viewBinding.newVersionIsReadyTextView.getText().toString());
        SettingsActivity ajustes = clickAndFollow(spanish, spanish.viewBinding.settingsBtn, SettingsActivity.class);
        assertEquals("Política de privacidad", ajustes.viewBinding.privacyPolicyTextView.getText().toString());

        LanguageActivity again = clickAndFollow(ajustes, ajustes.viewBinding.languageHolder, LanguageActivity.class);
        assertEquals(View.VISIBLE, row(again.viewBinding.rVLenguage, 1).findViewById(R.id.img_select).getVisibility());
        // Choosing row 0 and pressing back without saving keeps the stored language at "es" and
        // starts no activity.
        row(again.viewBinding.rVLenguage, 0).performClick();
        again.viewBinding.backBtn.performClick();
        idle();
        // The language is kept in the "Locale" file under "Language", and the test reads it with
        // "en" as the default.
        assertEquals("es", app.getSharedPreferences("Locale", Context.MODE_PRIVATE).getString("Language", "en"));
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
