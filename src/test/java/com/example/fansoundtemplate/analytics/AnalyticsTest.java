/*
 * Walks through the fan screen, the theme picker and the main menu, and checks that each action
 * writes its expected analytics line. The lines are read from ShadowLog under the
 * FirebaseAnalytics tag and written as the event name followed by key=value parameters.
 */
package com.example.fansoundtemplate.analytics;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.fansoundtemplate.AppTestSupport;
import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.activity.PlaygroundActivity;
import com.example.fansoundtemplate.activity.ThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest extends AppTestSupport {

    private static void assertLogged(String event) {
        // Collects every message so that a failed check can print the whole log next to the
        // missing event.
        List<String> log = ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(item -> item.msg).collect(Collectors.toList());
        assertTrue(event + " not in " + log, log.contains(event));
    }

    @Test
    public void eventsOfTheJobsReachTheAnalyticsLogWithTheirParameters() throws Exception {
        PlaygroundActivity fan = fanScreenFromLauncher();
        assertLogged("activity_opened name_of_activity=PlayActivity");
        // Each speed button logs its own fan_active event with the matching speed.
        for (int button : new int[]{R.id.slowSpeedBtn, R.id.mediumSpeedBtn, R.id.fastSpeedBtn}) {
            fan.findViewById(button).performClick();
        }
        assertLogged("fan_active fan_speed=slow");
        assertLogged("fan_active fan_speed=medium");
        assertLogged("fan_active fan_speed=fast");

        ThemeActivity themes = themesFrom(fan);
        assertLogged("activity_opened name_of_activity=ThemeActivity");
        themes.findViewById(R.id.category1).performClick();
        assertLogged("categoryEvent category_number=1");
        // Applying theme 4 logs its number both as item_id and inside item_name.
        themes.setNewTheme(4);
        assertLogged("content_changed item_category=theme item_id=4 item_name=theme_4");

        Activity menu = launchApp();
        // The promo button opens a dialog, and its install button logs promoInstallClicked.
        menu.findViewById(R.id.promoBtn).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.installTextView).performClick();
        assertLogged("promoInstallClicked");
    }
}
