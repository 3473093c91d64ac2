/*
 * Plain Robolectric tests, without AppTestSupport, for how ThemesBoss turns the stored theme and
 * promo numbers into resources, colours and pivot fractions. They also check how ThemesAdapter
 * places the native ad at position 2 and moves the rows after it.
 */
package com.example.fansoundtemplate.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.adapter.ThemesAdapter;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ThemeRulesTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Writes both numbers to the theme file before ThemesBoss is built. In these tests a promo
     * number of -1 means no promo fan is picked.
     */
    private void pick(int theme, int promo) {
        SharedPreferences themes = app.getSharedPreferences(app.getString(R.string.theme_sp_name), Context.MODE_PRIVATE);
        themes.edit().putInt(app.getString(R.string.theme_number_key), theme)
                .putInt(app.getString(R.string.theme_number_key_promo_), promo).apply();
    }

    @Test
    public void themeNamesColoursAndPivotFollowTheStoredTheme() {
        pick(3, -1);
        ThemesBoss boss = new ThemesBoss(app);
        assertEquals(3, boss.getThemeNumber());
        assertFalse(boss.isPromoFanPicked());
        // Resource names are built from the theme number, so theme 3 with part 1 resolves to
        // fan_3_1.
        assertEquals(R.drawable.fan_3_1, boss.getFanIDRes(1, ""));
        assertEquals(R.drawable.btn_pressed_3, boss.getBtnPressedImageResource());
        assertEquals(R.drawable.btn_holder_3, boss.getBtnNotPressedImageResource());
        assertEquals(ContextCompat.getColor(app, R.color.theme_color_3), boss.getThemeColor(""));
        // The two-argument form uses the theme number it is given, not the stored one.
        assertEquals(ContextCompat.getColor(app, R.color.theme_color_4), boss.getThemeColor(4, ""));
        // Pivots are fractions of a 720-wide reference: for theme 3, 360/720 is 0.5 and 340/720 is
        // about 0.472.
        assertEquals(360f / 720f, boss.getPivotX(), 1e-6);
        assertEquals(340f / 720f, boss.getPivotY(), 1e-6);
    }

    @Test
    public void aPickedPromoFanOverridesTheThemeForEveryLookup() {
        // Promo 2 overrides theme 3. getThemeNumber returns 2, every lookup uses the promo
        // resources, and the pivot becomes 370/720 (about 0.514) by 360/720 (0.5).
        pick(3, 2);
        ThemesBoss boss = new ThemesBoss(app);
        assertEquals(2, boss.getThemeNumber());
        assertTrue(boss.isPromoFanPicked());
        assertEquals(R.drawable.promo_fan_2_0, boss.getFanIDRes(0, app.getString(R.string.promo_prefix)));
        assertEquals(R.drawable.btn_pressed_promo_2, boss.getBtnPressedImageResource());
        assertEquals(R.drawable.btn_holder_promo_2, boss.getBtnNotPressedImageResource());
        assertEquals(ContextCompat.getColor(app, R.color.theme_color_promo_2), boss.getThemeColor(app.getString(R.string.promo_prefix)));
        assertEquals(370f / 720f, boss.getPivotX(), 1e-6);
        assertEquals(360f / 720f, boss.getPivotY(), 1e-6);
    }

    @Test
    public void theNativeAdTakesPositionTwoAndShiftsTheRowsAfterIt() {
        ThemesAdapter adapter = new ThemesAdapter(app);
        adapter.setThemeList(new ArrayList<>(Arrays.asList(0, 1, 2)));
        // Without an ad, the item count equals the list size and every row is ITEM.
        assertEquals(3, adapter.getItemCount());
        assertEquals(adapter.ITEM, adapter.getItemViewType(2));
        // Setting nativeAd adds one to the count, makes position 2 NATIVE_AD and leaves the rows
        // on both sides as ITEM.
        adapter.nativeAd = new NativeAd() {
        };
        assertEquals(4, adapter.getItemCount());
        assertEquals(adapter.ITEM, adapter.getItemViewType(1));
        assertEquals(adapter.NATIVE_AD, adapter.getItemViewType(2));
        assertEquals(adapter.ITEM, adapter.getItemViewType(3));
    }
}
