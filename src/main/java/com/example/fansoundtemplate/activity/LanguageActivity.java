/*
 * Lets the user pick an app language from a grid and, once the choice is saved, restarts the app
 * so it takes effect. onCreate reads the language codes from the languagesProgrammer array, finds
 * the position of the stored code and hands it to LanguageAdapter as the initial selection.
 * setLanguage then records a new choice in memory only and reveals the save button. Saving writes
 * the code to the Locale preferences and sets savedLanguage. Both back and save go through
 * onBackPressed, which may show an interstitial first, and only a saved choice restarts
 * MainActivity.
 */
package com.example.fansoundtemplate.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.adapter.LanguageAdapter;
import com.example.fansoundtemplate.ads.FanAdsManager;
import com.example.fansoundtemplate.databinding.ActivityLanguageBinding;
import com.example.fansoundtemplate.helper.LocaleHelper;
import com.google.android.gms.ads.AdView;

public class LanguageActivity extends AppCompatActivity implements View.OnClickListener, FanAdsManager.InterstitialAdListener, FanAdsManager.BannerAdListener {

    String currentLanguage;
    String[] languages;
    /**
     * Read by restartMainActivity to decide whether leaving restarts the app; save sets it and
     * back clears it.
     */
    boolean savedLanguage = false;

    ActivityLanguageBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            viewBinding = ActivityLanguageBinding.inflate(getLayoutInflater());
            setContentView(viewBinding.getRoot());
            initOnClickListeners();

        } catch (Exception | OutOfMemoryError e) {
            Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        languages = getResources().getStringArray(R.array.languagesProgrammer);
        currentLanguage = getSharedPreferences("Locale", MODE_PRIVATE)
                .getString("Language", "en");
        // The match ignores case. With languages {en, fr, de}, a stored FR gives index 1, while an
        // unknown code runs index up to 3.
        int index = 0;
        for (String language : languages) {
            if (language.equalsIgnoreCase(currentLanguage)) break;
            index++;
        }
        // Unknown language falls back to the first entry
        if (index >= languages.length) index = 0;

        viewBinding.rVLenguage.setHasFixedSize(true);
        // Lays the languages out in three columns.
        mLayoutManager = new GridLayoutManager(this, 3);
        viewBinding.rVLenguage.setLayoutManager(mLayoutManager);
        mAdapter = new LanguageAdapter(this, index);
        viewBinding.rVLenguage.setAdapter(mAdapter);


        new FanAdsManager(this, false);
    }


    private LanguageAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    private void initOnClickListeners() {
        viewBinding.backBtn.setOnClickListener(this);
        viewBinding.saveBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backBtn) {
            // Back discards any unsaved selection, so leaving does not restart MainActivity.
            savedLanguage = false;
            onBackPressed();
        } else if (id == R.id.saveBtn) {
            // Stores the code picked through setLanguage, or the one loaded in onCreate if none
            // was picked.
            SharedPreferences.Editor editor = getSharedPreferences("Locale", MODE_PRIVATE).edit();
            editor.putString("Language", currentLanguage);
            editor.apply();
            savedLanguage = true;
            onBackPressed();
        }
    }

    public void setLanguage(int positionSelectedLanguage) {
        // The position indexes languages directly, and the choice stays in memory until save is
        // pressed.
        viewBinding.saveBtn.setVisibility(View.VISIBLE);
        currentLanguage = languages[positionSelectedLanguage];
    }

    @Override
    public void onBackPressed() {

        // With no interstitial shown, the app restarts if a language was saved and this screen
        // finishes; otherwise onInterstitialClose does the same after the ad.
        if (FanAdsManager.getInstance() != null && !FanAdsManager.getInstance().showAd(this)) {
            restartMainActivity();
            finish();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // inApp follows this screen's foreground state: false on pause, true on resume.
        FanAdsManager.inApp = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        FanAdsManager.inApp = true;
        if (FanAdsManager.getInstance() != null) {
            FanAdsManager.getInstance().setBannerAdListener(this);
            FanAdsManager.getInstance().setInterstitialAdListener(this);
        }
        setBanner();
    }

    private void setBanner() {
        if (FanAdsManager.getInstance() != null) {
            // The old banner's AdView is destroyed before the layout is cleared and refilled by
            // getBanner.
            if (viewBinding.bannerLayout.getChildCount() > 0)
                ((AdView) viewBinding.bannerLayout.getChildAt(0)).destroy();
            viewBinding.bannerLayout.removeAllViews();
            FanAdsManager.getInstance().getBanner(this, viewBinding.bannerLayout);
            if (viewBinding.bannerLayout.getVisibility() != View.VISIBLE)
                viewBinding.bannerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onInterstitialShow(String interstitialName) {

    }

    @Override
    public void onInterstitialClose(String interstitialName) {
        restartMainActivity();
        finish();
    }

    @Override
    public void onInterstitialLoaded(String interstitialName) {

    }

    @Override
    public void onBannerClicked() {
        if (viewBinding.bannerLayout.getChildCount() > 0) {
            ((AdView) viewBinding.bannerLayout.getChildAt(0)).destroy();
            setBanner();
        }
    }

    @Override
    public void onBannerLoaded() {
        viewBinding.bannerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBannerFailedToLoad() {
        viewBinding.bannerLayout.setVisibility(View.GONE);
    }


    void restartMainActivity() {
        if (savedLanguage) {
            Intent mStartActivity = new Intent(this, MainActivity.class);
            // CLEAR_TASK combined with NEW_TASK empties the current task, so MainActivity starts
            // fresh and builds its context with the newly saved language.
            mStartActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mStartActivity);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        Runtime.getRuntime().gc();
        // Destroys the banner's AdView as the screen goes away.
        if (viewBinding != null && viewBinding.bannerLayout.getChildCount() > 0)
            ((AdView) viewBinding.bannerLayout.getChildAt(0)).destroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // This screen is itself shown in the currently stored language, or en when none is stored.
        super.attachBaseContext(LocaleHelper.wrap(newBase, newBase.getSharedPreferences("Locale", MODE_PRIVATE).getString("Language", "en")));
    }
}
