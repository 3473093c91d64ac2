/*
 * Tests the main menu as reached through the splash. Play and settings open their screens. The
 * promo dialog sends an install intent and turns into a thanks dialog once the promoted package is
 * installed. Back shows the exit ad before the menu closes. A flexible update shows the install
 * bar, installs, and brings the bar back after leaving mid-download. Update state sits in the
 * factory's static fields, which AppTestSupport clears before each test.
 */
package com.example.fansoundtemplate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.example.fansoundtemplate.AppTestSupport;
import com.example.fansoundtemplate.R;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest extends AppTestSupport {

    @Test
    public void playSettingsAndPromoOpenTheirScreens() {
        MainActivity main = launchApp();
        // clickAndFollow checks the class of each started activity, so both buttons are checked
        // from the same menu.
        clickAndFollow(main, main.viewBinding.playBtn, PlaygroundActivity.class);
        clickAndFollow(main, main.viewBinding.settingsBtn, SettingsActivity.class);

        main.viewBinding.promoBtn.performClick();
        Dialog promo = ShadowDialog.getLatestDialog();
        promo.findViewById(R.id.installTextView).performClick();
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install text opens an ACTION_VIEW intent whose data is the promo link.
        assertEquals(Uri.parse(main.getString(R.string.promoAppLink)), install.getData());

        PackageInfo timerApp = new PackageInfo();
        timerApp.packageName = main.getString(R.string.promoPackageName);
        // A package with the promo name is added to the shadow package manager, and onPause and
        // onResume are then called directly so the menu checks for it again.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(timerApp);
        main.onPause();
        main.onResume();
        assertFalse(promo.isShowing());
        // On resume, the open promo dialog closes and the button changes to the btn_promo_on art.
        assertEquals(R.drawable.btn_promo_on, shadowOf(main.viewBinding.promoBtn.getDrawable()).getCreatedFromResId());
        main.viewBinding.promoBtn.performClick();
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertNotNull(thanks.findViewById(R.id.enjoyTextView));
        thanks.findViewById(R.id.enjoyTextView).performClick();
        // Now the button opens the thanks dialog, which closes when its text is tapped.
        assertFalse(thanks.isShowing());
    }

    @Test
    public void backShowsTheExitAdThenCloses() {
        MainActivity main = launchApp();
        main.onBackPressed();
        // Back does not finish the menu at once; the menu finishes only once the looper runs the
        // queued exit-ad work.
        assertFalse(main.isFinishing());
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void flexibleUpdateDownloadsShowsTheInstallBarAndInstalls() throws Exception {
        // Store version 11 is made available before the app launches.
        AppUpdateManagerFactory.makeVersionAvailable(11);
        MainActivity main = launchApp();
        // The install bar shows on launch.
        assertEquals(View.VISIBLE, main.viewBinding.snackBarLikeLayout.getVisibility());

        main.viewBinding.installTextView.performClick();
        idleFor(500);
        // 500 ms after the install tap the bar is gone, and a fresh query below reports no update
        // available.
        assertEquals(View.GONE, main.viewBinding.snackBarLikeLayout.getVisibility());
        AppUpdateInfo[] info = new AppUpdateInfo[1];
        AppUpdateManagerFactory.create(main).getAppUpdateInfo().addOnSuccessListener(result -> info[0] = result);
        idle();
        assertEquals(UpdateAvailability.UPDATE_NOT_AVAILABLE, info[0].updateAvailability());

        // The user leaves while an update downloads; back on the menu, the install bar shows.
        AppUpdateManagerFactory.makeVersionAvailable(12);
        // The lifecycle is built by hand instead of with setup, so the looper can be stepped
        // before the menu is left.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        // One main-looper task runs at a time until the menu has stored its update info, so
        // leaving happens right after the query.
        while (field(again.get(), "appUpdateInfo") == null)
            shadowOf(Looper.getMainLooper()).runOneTask();
        again.pause().stop().restart().start().resume().visible();
        idleFor(500);
        // After a stop and restart and 500 ms of looper time, the install bar shows again.
        assertEquals(View.VISIBLE, again.get().viewBinding.snackBarLikeLayout.getVisibility());
    }
}
