/*
 * Follows one full splash run. The start ad's close opens the main menu before any looper time
 * passes. The loading timeout then opens nothing more, and the splash finishes. The theme
 * preferences end with the first theme's flag written and a total of five themes.
 */
package com.example.fansoundtemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.example.fansoundtemplate.activity.LoadingActivity;
import com.example.fansoundtemplate.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void splashUnlocksFirstThemeAndOpensMainMenuOnce() {
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class).setup();
        LoadingActivity splash = controller.get();
        // The start ad loads at once, shows, and its close opens the menu before the loading time.
        idle();
        // Only idle() has run so far, so this intent comes from the ad close and not from the
        // loading time running out.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        idleFor(6000);
        // After another 6000 ms, no second start is queued, so the menu is opened exactly once.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());

        Context app = splash.getApplicationContext();
        android.content.SharedPreferences themes = app.getSharedPreferences(app.getString(R.string.theme_sp_name), Context.MODE_PRIVATE);
        // The default of true makes this fail when the key is missing, so the run must have
        // written the key with the value false.
        assertFalse(themes.getBoolean(app.getString(R.string.theme_prefix) + 0, true));
        assertEquals(5, themes.getInt(app.getString(R.string.theme_number_total), 0));
    }
}
