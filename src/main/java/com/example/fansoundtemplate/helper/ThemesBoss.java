/*
 * Resolves the current theme's colors, drawables and fan pivot point and applies them to the
 * screen's views. The theme number comes from shared preferences: a non-negative stored promo
 * number takes precedence over the regular one and also adds the promo prefix to resource names.
 * Each resource is found by building a name from a string-resource prefix, the optional promo
 * prefix and the theme number, then looking it up by name with getIdentifier. setThemeData applies
 * everything at once and loads images through Glide with caching turned off.
 */
package com.example.fansoundtemplate.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.example.fansoundtemplate.R;

import java.util.ArrayList;

public class ThemesBoss {
    private Context mContext;
    private SharedPreferences themeSp;
    /**
     * Each entry is an "x,y" string read at the index of the current theme number, so the array
     * needs an entry for every theme number in use, or the pivot getters throw
     * ArrayIndexOutOfBoundsException.
     */
    private String [] fanPivotCoordinate;
    /**
     * Promo counterpart of fanPivotCoordinate, read whenever a non-negative promo number is
     * stored.
     */
    private String [] promoFanPivotCoordinate;

    public ThemesBoss(Context mContext) {
        this.mContext = mContext;
        // Every theme number read goes through this private preferences file, whose name comes
        // from a string resource.
        themeSp = mContext.getSharedPreferences(getStringRes(R.string.theme_sp_name), Context.MODE_PRIVATE);
        fanPivotCoordinate = mContext.getResources().getStringArray(R.array.center_coordinate);
        promoFanPivotCoordinate = mContext.getResources().getStringArray(R.array.promo_center_coordinate);
    }

    private String getStringRes(int stringId){
        return mContext.getString(stringId);
    }

    private int getColorRes(int colorId){
        return ContextCompat.getColor(mContext,colorId);
    }
    /**
     * A stored promo number of 0 or more wins; a missing promo key (default -1) falls back to the
     * regular key, which defaults to 0. Example: promo missing and regular 3 gives 3; promo 2
     * gives 2 whatever the regular value is.
     */
    public int getThemeNumber() {
        int number;
        if (themeSp.getInt(getStringRes(R.string.theme_number_key_promo_),-1)<0) {
            number = themeSp.getInt(getStringRes(R.string.theme_number_key),0);
        } else {
            number = themeSp.getInt(getStringRes(R.string.theme_number_key_promo_),0);
        }
        return number;
    }

    public boolean isPromoFanPicked() {
        // Only -1 means "not picked" here, so a stored -2 counts as picked, while getThemeNumber
        // and the prefix checks treat every negative value as no promo.
        return themeSp.getInt(mContext.getString(R.string.theme_number_key_promo_), -1) != -1;
    }

    /**
     * Builds "<theme_color_prefix><promoPrefix><n>". With an empty promoPrefix and theme 2 the
     * name ends in "2". An unknown name gives id 0, and ContextCompat.getColor then throws
     * Resources.NotFoundException.
     */
    public int getThemeColor(String promoPrefix) {
        return getColorRes(mContext.getResources().getIdentifier(getStringRes(R.string.theme_color_prefix) + promoPrefix + getThemeNumber(),
                "color", mContext.getPackageName()));
    }
    /**
     * Uses the caller's pos in place of the stored theme number, so any theme's color can be read
     * without changing preferences.
     */
    public int getThemeColor(int pos, String promoTag) {
        return getColorRes(mContext.getResources().getIdentifier(getStringRes(R.string.theme_color_prefix) + promoTag + pos,
                "color", mContext.getPackageName()));
    }

    /**
     * The lists are filled by index: imageViewList needs at least 14 views and fanLayersIV at
     * least 3, or get throws IndexOutOfBoundsException.
     */
    public void setThemeData(Window window,
                             ConstraintLayout footerHolder,
                             ArrayList<ImageView> imageViewList,
                             TextView holderTV,
                             ArrayList<ImageView> fanLayersIV) {

        String promoPrefix = "";
        // The same negative-means-no-promo rule as getThemeNumber keeps the prefix and the number
        // in agreement.
        int promoNumber = themeSp.getInt(mContext.getString(R.string.theme_number_key_promo_),-1);
        if (!(promoNumber < 0)){
            promoPrefix = mContext.getString(R.string.promo_prefix);
        }
        setTimerHolder(holderTV, promoPrefix);
        setStatusBarColor(window, getThemeColor(promoPrefix));
        footerHolder.setBackgroundColor(getThemeColor(promoPrefix));

        // A fresh time-based signature together with no disk or memory cache makes Glide reload
        // every drawable, so views never show the previous theme's cached bitmap.
        RequestOptions options = new RequestOptions()
                .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        Glide.with(mContext).setDefaultRequestOptions(options)
                .load(getResID(getStringRes(R.string.bg_fan_prefix) + promoPrefix + getThemeNumber()))
                .into(imageViewList.get(0));
        Glide.with(mContext).setDefaultRequestOptions(options)
                .load(getResID(getStringRes(R.string.btn_power_prefix) + promoPrefix + getThemeNumber()))
                .into(imageViewList.get(1));
        // Slots 2 to 4 share btn_prefix and differ only by the suffixes _1, _2 and _3.
        Glide.with(mContext).setDefaultRequestOptions(options)
                .load(getResID(getStringRes(R.string.btn_prefix) + promoPrefix + getThemeNumber() + "_1"))
                .into(imageViewList.get(2));
        Glide.with(mContext).setDefaultRequestOptions(options)
                .load(getResID(getStringRes(R.string.btn_prefix) + promoPrefix + getThemeNumber() + "_2"))
                .into(imageViewList.get(3));
        Glide.with(mContext).setDefaultRequestOptions(options)
                .load(getResID(getStringRes(R.string.btn_prefix) + promoPrefix + getThemeNumber() + "_3"))
                .into(imageViewList.get(4));
        // Slots 5 to 8 and slot 12 all receive the same btn_holder drawable.
        Glide.with(mContext).setDefaultRequestOptions(options)
                .load(getResID(getStringRes(R.string.btn_holder_prefix) + promoPrefix + getThemeNumber()))
                .into(imageViewList.get(5));
        Glide.with(mContext).setDefaultRequestOptions(options)
                .load(getResID(getStringRes(R.string.btn_holder_prefix) + promoPrefix + getThemeNumber()))
                .into(imageViewList.get(6));
        Glide.with(mContext).setDefaultRequestOptions(options)
                .load(getResID(getStringRes(R.string.btn_holder_prefix) + promoPrefix + getThemeNumber()))
                .into(imageViewList.get(7));
        Glide.with(mContext).setDefaultRequestOptions(options)
                .load(getResID(getStringRes(R.string.btn_holder_prefix) + promoPrefix + getThemeNumber()))
                .into(imageViewList.get(8));
        Glide.with(mContext).setDefaultRequestOptions(options)
                .load(getResID(getStringRes(R.string.btn_theme_prefix) + promoPrefix + getThemeNumber()))
                .into(imageViewList.get(9));
        Glide.with(mContext).setDefaultRequestOptions(options)
                .load(getResID(getStringRes(R.string.btn_timer_prefix) + promoPrefix + getThemeNumber()))
                .into(imageViewList.get(10));
        Glide.with(mContext).setDefaultRequestOptions(options)
                .load(getResID(getStringRes(R.string.btn_music_prefix) + promoPrefix + getThemeNumber()))
                .into(imageViewList.get(11));
        Glide.with(mContext).setDefaultRequestOptions(options)
                .load(getResID(getStringRes(R.string.btn_holder_prefix) + promoPrefix + getThemeNumber()))
                .into(imageViewList.get(12));
        Glide.with(mContext).setDefaultRequestOptions(options)
                .load(getResID(getStringRes(R.string.timer_icon_prefix) + promoPrefix + getThemeNumber()))
                .into(imageViewList.get(13));

        // The three fan layers use getFanIDRes, whose names put the promo prefix first.
        Glide.with(mContext).setDefaultRequestOptions(options)
                .load(getFanIDRes(0, promoPrefix)).into(fanLayersIV.get(0));
        Glide.with(mContext).setDefaultRequestOptions(options)
                .load(getFanIDRes(1, promoPrefix)).into(fanLayersIV.get(1));
        Glide.with(mContext).setDefaultRequestOptions(options)
                .load(getFanIDRes(2, promoPrefix)).into(fanLayersIV.get(2));
    }

    private void setStatusBarColor(Window window, int colorID) {
        // Only runs on API 21 and above; older devices keep the default status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This flag must be set for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(colorID);
        }
    }

    private void setTimerHolder(TextView holderTV, String promoPrefix) {
        // The text color is looked up by the stroke-color name, and the background by the
        // bg-drawable name; both names use the promo prefix and the theme number.
        int colorID = (mContext.getResources().getIdentifier(getStringRes(R.string.theme_stroke_color_prefix) + promoPrefix + getThemeNumber(), "color", mContext.getPackageName()));
        holderTV.setTextColor(ContextCompat.getColor(mContext, colorID));
        holderTV.setBackgroundResource(mContext.getResources().getIdentifier(getStringRes(R.string.theme_bg_prefix) + promoPrefix + getThemeNumber(),
                "drawable", mContext.getPackageName()));
    }

    /**
     * Applies the same promo rule as setThemeData and returns the raw drawable id, which is 0 if
     * no drawable has that name.
     */
    public int getBtnNotPressedImageResource(){
        String promoPrefix = "";
        int promoNumber = themeSp.getInt(mContext.getString(R.string.theme_number_key_promo_),-1);
        if (!(promoNumber < 0)){
            promoPrefix = mContext.getString(R.string.promo_prefix);
        }
        return mContext.getResources().getIdentifier(getStringRes(R.string.btn_holder_prefix) + promoPrefix + getThemeNumber(), "drawable", mContext.getPackageName());
    }
    /**
     * Pressed-state counterpart of getBtnNotPressedImageResource, built from btn_pressed_prefix.
     */
    public int getBtnPressedImageResource() {
        String promoPrefix = "";
        int promoNumber = themeSp.getInt(mContext.getString(R.string.theme_number_key_promo_), -1);
        if (!(promoNumber < 0)){
            promoPrefix = mContext.getString(R.string.promo_prefix);
        }
        return (mContext.getResources().getIdentifier(getStringRes(R.string.btn_pressed_prefix) + promoPrefix + getThemeNumber(),
                "drawable", mContext.getPackageName()));
    }
    /**
     * getIdentifier returns 0 for an unknown name rather than throwing, so the catch only handles
     * other exceptions, showing a short toast and returning 0.
     */
    private int getResID(String resourceName) {
        try {
            return mContext.getResources().getIdentifier(resourceName, "drawable", mContext.getPackageName());
        } catch (Exception e) {
            Toast.makeText(mContext, mContext.getString(R.string.outOfMemoryError),Toast.LENGTH_SHORT).show();
            return 0; // No resource found
        }
    }

    public int getFanIDRes(int pos, String promoPrefix){
        // Name order is "<promoPrefix><fan_prefix><n>_<pos>", unlike the other names, where the
        // promo prefix follows the prefix; with no promo and theme 1, layer 2 ends in "1_2".
        return mContext.getResources().getIdentifier(promoPrefix + getStringRes(R.string.fan_prefix) + getThemeNumber() + "_" + pos, "drawable",mContext.getPackageName());
    }

    /**
     * Reads the x part of the theme's "x,y" entry as a fraction of 720. It returns 0.5 when the
     * entry has no parts, and throws NumberFormatException for a non-numeric part.
     */
    public float getPivotX() {
        String[] splitAxis;
        float value = 0.5f;
        String promoPrefix = "";
        int promoNumber = themeSp.getInt(mContext.getString(R.string.theme_number_key_promo_), -1);
        if (promoNumber >= 0) {
            promoPrefix = mContext.getString(R.string.promo_prefix);
        }
        String pivot;

        // An empty prefix means no promo is stored, so the regular coordinate array is used.
        if (promoPrefix.equalsIgnoreCase("")) {
            pivot = fanPivotCoordinate[getThemeNumber()];
        } else {
            pivot = promoFanPivotCoordinate[getThemeNumber()];
        }
        splitAxis = pivot.split(",");
        if (splitAxis != null && splitAxis.length > 0) {
            // Example: entry "360,540" gives 360 / 720 = 0.5.
            value = Float.parseFloat(splitAxis[0]) / 720.0f;
        }
        return value;
    }
    /**
     * Same as getPivotX, but uses the second part and needs at least two parts; "360,540" gives
     * 540 / 720 = 0.75, and "360" alone gives the default 0.5.
     */
    public float getPivotY() {
        String[] splitAxis;
        float value = 0.5f;
        String promoPrefix = "";
        int promoNumber = themeSp.getInt(mContext.getString(R.string.theme_number_key_promo_), -1);
        if (promoNumber >= 0) {
            promoPrefix = mContext.getString(R.string.promo_prefix);
        }
        String pivot;

        if (promoPrefix.equalsIgnoreCase("")) {
            pivot = fanPivotCoordinate[getThemeNumber()];
        } else {
            pivot = promoFanPivotCoordinate[getThemeNumber()];
        }
        splitAxis = pivot.split(",");
        if (splitAxis != null && splitAxis.length > 1) {
            value = Float.parseFloat(splitAxis[1]) / 720.0f;
        }
        return value;
    }
}
