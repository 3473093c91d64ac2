/*
 * Shows three preference switches (notification, background sound, stay awake), saves each toggle
 * to a per-app preferences file and reports it to FanAnalytics. The layout is bound in onCreate.
 * If inflation runs out of memory, the screen shows an error toast and closes before any ads or
 * preferences are touched. Each onResume registers this activity as the banner, native and
 * interstitial listener on the shared FanAdsManager instance, asks for a native ad and reloads the
 * banner. The native and banner callbacks then decide which of the two stays visible. Leaving goes
 * through an interstitial when one is shown, and the activity finishes once that ad closes.
 */
package com.example.fansoundtemplate.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.ads.FanAdsManager;
import com.example.fansoundtemplate.analytics.FanAnalytics;
import com.example.fansoundtemplate.databinding.ActivityFanSettingsBinding;
import com.example.fansoundtemplate.helper.LocaleHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class FanSettingsActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, FanAdsManager.InterstitialAdListener, FanAdsManager.BannerAdListener, FanAdsManager.NativeAdListener {

    ActivityFanSettingsBinding viewBinding;
    SharedPreferences settingSP;
    FanAnalytics fanAnalytics;

    /**
     * Set when the native ad is clicked, so the next onResume skips one native request;
     * onNativeClicked has already asked for a fresh ad.
     */
    private boolean nativeClicked = false;
    /**
     * True while a native ad is displayed; onBannerLoaded reads it to keep the banner hidden
     * behind a shown native ad.
     */
    private boolean nativeLoaded = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            viewBinding = ActivityFanSettingsBinding.inflate(getLayoutInflater());
            setContentView(viewBinding.getRoot());
        } catch (OutOfMemoryError e) {
            Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        new FanAdsManager(this, false);

        // The file name is the package name plus the settingSpName string, the same file
        // LoadingActivity reads its notification id from.
        settingSP = getSharedPreferences(getPackageName() + getString(R.string.settingSpName), Context.MODE_PRIVATE);
        fanAnalytics = new FanAnalytics();

        initClickListeners();
        updateSwitchBtn();
    }

    private void updateSwitchBtn() {
        // Each switch starts from its stored value and is off when its key has never been written.
        viewBinding.showNotificationSwitchBtn.setChecked(settingSP.getBoolean(getString(R.string.showNotificationKey), false));
        viewBinding.playSoundSwitchBtn.setChecked(settingSP.getBoolean(getString(R.string.playSoundKey), false));
        viewBinding.stayAwakeSwitchBtn.setChecked(settingSP.getBoolean(getString(R.string.stayAwakeKey), false));
    }

    private void initClickListeners() {
        viewBinding.backBtn.setOnClickListener(this);

        viewBinding.showNotificationSwitchBtn.setOnCheckedChangeListener(this);
        viewBinding.playSoundSwitchBtn.setOnCheckedChangeListener(this);
        viewBinding.stayAwakeSwitchBtn.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backBtn) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // When showAd returns true an interstitial is on screen, so finishing is left to
        // onInterstitialClose; when it returns false the activity finishes at once.
        if (FanAdsManager.getInstance() != null && !FanAdsManager.getInstance().showAd(FanSettingsActivity.this))
            finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
        Runtime.getRuntime().gc();
        // The first child of bannerLayout is cast to AdView and destroyed, so the banner releases
        // its resources along with the screen.
        if (viewBinding != null && viewBinding.bannerLayout != null && viewBinding.bannerLayout.getChildCount() > 0)
            ((AdView) viewBinding.bannerLayout.getChildAt(0)).destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        FanAdsManager.inApp = true;
        if (FanAdsManager.getInstance() != null) {
            FanAdsManager.getInstance().setBannerAdListener(this);
            FanAdsManager.getInstance().setNativeAdListener(this);
            FanAdsManager.getInstance().setInterstitialAdListener(this);
        }
        // After a native click the ad was already re-requested in onNativeClicked, so this resume
        // only clears the flag and does not request again.
        if (FanAdsManager.getInstance() != null && !nativeClicked) {
            FanAdsManager.getInstance().getNativeAd();
        } else if (nativeClicked)
            nativeClicked = false;

        setBanner();
    }

    private void setBanner() {
        if (FanAdsManager.getInstance() != null) {
            // Any existing banner is destroyed and removed before getBanner fills the layout
            // again, so each resume starts from an empty banner layout.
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
        finish();
    }

    @Override
    public void onInterstitialLoaded(String interstitialName) {

    }

    @Override
    public void onNativeClicked() {
        if (FanAdsManager.getInstance() != null) {
            FanAdsManager.getInstance().getNativeAd();
            nativeClicked = true;
        }
    }

    @Override
    public void onNativeLoaded(NativeAd nativeContentAd) {
        // The small native layout is inflated unattached and passed with the holder to
        // showNativeAD. When that reports success the banner is hidden; otherwise the banner is
        // shown again and the holder is hidden.
        if (FanAdsManager.getInstance() != null && FanAdsManager.getInstance().showNativeAD((NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_small, null), viewBinding.nativeAdHolder, nativeContentAd)) {
            nativeLoaded = true;
            viewBinding.bannerLayout.setVisibility(View.GONE);
        } else {
            nativeLoaded = false;
            viewBinding.bannerLayout.setVisibility(View.VISIBLE);
            viewBinding.nativeAdHolder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBannerClicked() {
        // A clicked banner is replaced through setBanner, which requests a new one into the same
        // layout.
        if (viewBinding.bannerLayout.getChildCount() > 0) {
            ((AdView) viewBinding.bannerLayout.getChildAt(0)).destroy();
            setBanner();
        }
    }

    @Override
    public void onBannerLoaded() {
        // A loaded banner is shown only while no native ad is on screen.
        if (!nativeLoaded)
            viewBinding.bannerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBannerFailedToLoad() {
        viewBinding.bannerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        // Each switch id maps to its own preference key and analytics event. apply writes
        // asynchronously, and an id matching none of the three applies an unchanged editor.
        SharedPreferences.Editor editor = settingSP.edit();
        int id = compoundButton.getId();
        if (id == R.id.showNotificationSwitchBtn) {
            editor.putBoolean(getString(R.string.showNotificationKey), checked);
            fanAnalytics.showNotificationEvent(checked);
        } else if (id == R.id.playSoundSwitchBtn) {
            editor.putBoolean(getString(R.string.playSoundKey), checked);
            fanAnalytics.playSoundInBackgroundEvent(checked);
        } else if (id == R.id.stayAwakeSwitchBtn) {
            editor.putBoolean(getString(R.string.stayAwakeKey), checked);
            fanAnalytics.stayAwakeEvent(checked);
        }
        editor.apply();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale comes from the Language key of the Locale preferences, which LanguageActivity
        // writes. It defaults to en until a language is saved.
        super.attachBaseContext(LocaleHelper.wrap(newBase, newBase.getSharedPreferences("Locale", MODE_PRIVATE).getString("Language", "en")));
    }
}
