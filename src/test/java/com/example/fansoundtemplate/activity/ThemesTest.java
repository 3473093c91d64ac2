/*
 * Robolectric tests of the theme picker and its effects on the fan screen. A locked theme is
 * unlocked through the reward dialog and then applied, and the fan screen's colours and drawables
 * are checked. Other tests cover how rows map to themes around the native ad row, how the centre
 * image pauses and resumes the orbiting category animators, and how a pick made on the
 * interstitial's turn closes the picker. Promo fans stay locked until a package is installed, and
 * the in-app review flow is counted across theme changes. Themes are read back from the
 * theme_sp_name preference file and from bitmap pixels that Glide loads off the main thread.
 */
package com.example.fansoundtemplate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fansoundtemplate.AppTestSupport;
import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.ads.FanAdsManager;
import com.example.fansoundtemplate.databinding.ActivityPlayBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest extends AppTestSupport {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Unlike the settings file, this preference file name has no package-name prefix.
     */
    private SharedPreferences themes() {
        return app.getSharedPreferences(app.getString(R.string.theme_sp_name), Context.MODE_PRIVATE);
    }

    /**
     * The list is laid out 4000 px tall so that every row, including the native ad row, is bound
     * and findViewHolderForAdapterPosition is never null.
     */
    private static View row(ThemeActivity themes, int position) {
        RecyclerView list = themes.viewBinding.themesRV;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Glide loads the art off the main thread: waits until the pixel shows the expected colour. */
    private static void assertArtColour(int expected, android.widget.ImageView view, int at) throws Exception {
        // A one-element array lets the lambda update the last sampled pixel. The pixel is read at
        // (at, at) and only once the drawable is a BitmapDrawable.
        int[] pixel = {0};
        waitFor(() -> {
            if (view.getDrawable() instanceof android.graphics.drawable.BitmapDrawable) {
                pixel[0] = ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap().getPixel(at, at);
            }
            return pixel[0] == expected;
        }, 3000);
        // Comparing hex strings makes a timeout fail with readable colour values instead of signed
        // ints.
        assertEquals(Integer.toHexString(expected), Integer.toHexString(pixel[0]));
    }

    private int footerColour(PlaygroundActivity fan) throws Exception {
        ActivityPlayBinding b = field(fan, "viewBinding");
        // This cast assumes the footer background is a ColorDrawable; any other drawable throws.
        return ((ColorDrawable) b.footerHolder.getBackground()).getColor();
    }

    @Test
    public void lockedThemeUnlocksByRewardThenPickingItReskinsTheFanScreen() throws Exception {
        PlaygroundActivity fan = fanScreenFromLauncher();
        ThemeActivity themes = themesFrom(fan);
        themes.viewBinding.category0.performClick();
        idle();
        // Category 0 opens a list of four rows. Position 2 is the native ad row, which the next
        // test confirms by finding unifiedNativeAdView there.
        assertEquals(View.VISIBLE, themes.viewBinding.themeListHolder.getVisibility());
        assertEquals(app.getString(R.string.category0Text), themes.viewBinding.categoryName.getText().toString());
        assertEquals(4, themes.viewBinding.themesRV.getAdapter().getItemCount());
        assertEquals(479, themes.viewBinding.themesRV.getAdapter().getItemViewType(2));

        // Tapping a locked theme opens the reward dialog instead of applying the theme, and the
        // lock stays visible.
        row(themes, 1).performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals(View.VISIBLE, row(themes, 1).findViewById(R.id.lockHolder).getVisibility());
        // Watching the reward stores false under theme_prefix + 1, which the default of true would
        // otherwise hide, and the row's lock becomes INVISIBLE.
        reward.findViewById(R.id.watchButtonHolder).performClick();
        idle();
        assertFalse(themes().getBoolean(app.getString(R.string.theme_prefix) + 1, true));
        assertEquals(View.INVISIBLE, row(themes, 1).findViewById(R.id.lockHolder).getVisibility());

        // Now that it is unlocked, the same tap applies the theme. The picker finishes with
        // RESULT_OK and stores theme number 1.
        row(themes, 1).performClick();
        idle();
        assertTrue(themes.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(themes).getResultCode());
        assertEquals(1, themes().getInt(app.getString(R.string.theme_number_key), -1));

        backToFan(fan, themes);
        ActivityPlayBinding b = field(fan, "viewBinding");
        // The background pixel at (5,5) takes the theme colour, and the fan layer pixel at
        // (100,100) takes the stroke colour.
        assertArtColour(ContextCompat.getColor(app, R.color.theme_color_1), b.appBG, 5);
        assertArtColour(ContextCompat.getColor(app, R.color.theme_stroke_color_1), b.fanLayer1, 100);
        assertEquals(ContextCompat.getColor(app, R.color.theme_color_1), footerColour(fan));
        assertEquals(ContextCompat.getColor(app, R.color.theme_stroke_color_1), b.timeTextView.getCurrentTextColor());
        assertEquals(R.drawable.timer_bg_1, shadowOf(b.timeTextView.getBackground()).getCreatedFromResId());
        b.slowSpeedBtn.performClick();
        // Only after the speed button is pressed does the pressed image show, and it must be the
        // theme's btn_pressed_1 drawable.
        assertEquals(R.drawable.btn_pressed_1, shadowOf(b.slowSpeedBtnPressed.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rowsAfterTheNativeAdPickTheRightTheme() throws Exception {
        // Theme 2 is unlocked in advance so that a tap applies it without the reward dialog.
        themes().edit().putBoolean(app.getString(R.string.theme_prefix) + 2, false).apply();
        ThemeActivity themes = themesFrom(fanScreenFromLauncher());
        themes.viewBinding.category0.performClick();
        idle();
        assertEquals(View.VISIBLE, row(themes, 2).findViewById(R.id.unifiedNativeAdView).getVisibility());
        // Row 3 comes after the ad at position 2, so it maps back to theme 2; without that shift
        // it would pick theme 3.
        row(themes, 3).performClick();
        assertEquals(2, themes().getInt(app.getString(R.string.theme_number_key), -1));
    }

    @Test
    public void centreImagePausesAndResumesTheOrbit() throws Exception {
        PlaygroundActivity fan = fanScreenFromLauncher();
        ActivityController<ThemeActivity> controller = launch(ThemeActivity.class, new Intent(fan, ThemeActivity.class));
        ThemeActivity themes = controller.get();
        // Robolectric caps an infinite animator's repeats, so the orbit is set going again here.
        for (ValueAnimator animator : themes.categoriesValueAnimator) animator.start();
        themes.viewBinding.centerImage.performClick();
        // The first tap pauses every category animator and the second tap resumes them all.
        for (ValueAnimator animator : themes.categoriesValueAnimator) assertTrue(animator.isPaused());
        themes.viewBinding.centerImage.performClick();
        for (ValueAnimator animator : themes.categoriesValueAnimator) assertFalse(animator.isPaused());
        clickAndFollow(themes, themes.viewBinding.glowSettingsBtn, FanLightSettingsActivity.class);

        // Back from fan settings, a pick whose turn shows the interstitial closes the theme screen.
        controller.pause();
        FanSettingsActivity settings = clickAndFollow(themes, themes.viewBinding.fanSettingsBtn, FanSettingsActivity.class);
        settings.onBackPressed();
        idle();
        controller.resume();
        // The counter is set to fireRate - 1 so that the next pick is the turn that shows the
        // interstitial. For example, with a fire rate of 3 it starts at 2, and after the ad it
        // must read 0.
        setField(FanAdsManager.getInstance(), "fireRateCounter", Integer.parseInt(app.getString(R.string.fireRate)) - 1);
        themes.viewBinding.category0.performClick();
        idle();
        row(themes, 0).performClick();
        idle();
        assertEquals(0, (int) field(FanAdsManager.getInstance(), "fireRateCounter"));
        assertTrue(themes.isFinishing());
    }

    @Test
    public void promoFansOpenOnlyOnceTheTimerAppIsInstalled() throws Exception {
        PlaygroundActivity fan = fanScreenFromLauncher();
        ActivityController<ThemeActivity> controller = launch(ThemeActivity.class,
                new Intent(fan, ThemeActivity.class));
        ThemeActivity themes = controller.get();
        // While the promo package is missing, the lock overlay shows, the promo fans have no click
        // listener and the unlocked area is dimmed to 0.4 alpha. Install opens promoAppLink.
        assertEquals(View.VISIBLE, themes.viewBinding.lockHolder.getVisibility());
        assertFalse(themes.viewBinding.promoFan0.hasOnClickListeners());
        assertEquals(0.4f, themes.viewBinding.unLockHolder.getAlpha(), 0f);
        themes.viewBinding.installTextView.performClick();
        Intent install = shadowOf(themes).getNextStartedActivity();
        assertEquals(Uri.parse(app.getString(R.string.promoAppLink)), install.getData());

        PackageInfo timerApp = new PackageInfo();
        timerApp.packageName = app.getString(R.string.promoPackageName);
        shadowOf(app.getPackageManager()).installPackage(timerApp);
        // The package check runs again on resume, so pausing and resuming after the install hides
        // the lock.
        controller.pause().resume();
        assertEquals(View.GONE, themes.viewBinding.lockHolder.getVisibility());

        ThemeActivity picker = themesFrom(fan);
        // Picking a promo fan stores its number under the promo key and not the theme key, and the
        // fan screen then uses the promo colours.
        picker.viewBinding.promoFan2.performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(2, themes().getInt(app.getString(R.string.theme_number_key_promo_), -1));
        backToFan(fan, picker);
        assertEquals(ContextCompat.getColor(app, R.color.theme_color_promo_2), footerColour(fan));
        assertArtColour(ContextCompat.getColor(app, R.color.theme_color_promo_2), ((ActivityPlayBinding) field(fan, "viewBinding")).appBG, 5);
    }

    @Test
    public void reviewIsOfferedOnEveryThirdThemeChange() throws Exception {
        PlaygroundActivity fan = fanScreenFromLauncher();
        // Each loop is one theme change applied and then a return to the fan screen.
        for (int change = 0; change < 4; change++) {
            ThemeActivity themes = themesFrom(fan);
            themes.setNewTheme(0);
            idle();
            backToFan(fan, themes);
        }
        // Each review launch writes one line under the ReviewManager tag. Four changes give a
        // count of 4 and two launches.
        long launches = ShadowLog.getLogsForTag("ReviewManager").size();
        assertEquals(2, launches);
        assertEquals(4, app.getSharedPreferences(app.getPackageName() + app.getString(R.string.inAppReviewSP), Context.MODE_PRIVATE)
                .getInt(app.getString(R.string.inAppReviewCountKey), 0));
    }
}
