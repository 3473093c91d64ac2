/*
 * Settings screen whose rows open the language screen, the store rating page, a share chooser, the
 * privacy policy and a more-apps link. Like the home screen, it shows either a banner or a native
 * ad through the shared FanAdsManager. It registers itself as that manager's listener in each
 * onResume and passes exits through an interstitial. nativeLoaded and nativeClicked coordinate
 * which ad is visible and when a new native ad is requested.
 */
package com.example.fansoundtemplate.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.ads.FanAdsManager;
import com.example.fansoundtemplate.analytics.FanAnalytics;
import com.example.fansoundtemplate.databinding.ActivitySettingsBinding;
import com.example.fansoundtemplate.helper.LocaleHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener, FanAdsManager.InterstitialAdListener, FanAdsManager.BannerAdListener, FanAdsManager.NativeAdListener {
    ActivitySettingsBinding viewBinding;
    /**
     * Set when a native ad is clicked, so the next onResume skips one native request, because
     * onNativeClicked already made one.
     */
    private boolean nativeClicked = false;
    /**
     * True while a native ad is displayed. onBannerLoaded reads it to keep the banner hidden.
     */
    private boolean nativeLoaded = false;
    SharedPreferences settingSP;
    FanAnalytics fanAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only OutOfMemoryError is caught here. Any other exception from inflation propagates out
        // of onCreate.
        try {
            viewBinding = ActivitySettingsBinding.inflate(getLayoutInflater());
            setContentView(viewBinding.getRoot());
        } catch (OutOfMemoryError e) {
            Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        new FanAdsManager(this, false);
        settingSP = getSharedPreferences(getPackageName() + getString(R.string.settingSpName), MODE_PRIVATE);
        fanAnalytics = new FanAnalytics();
        initClickListeners();


    }

    private void initClickListeners() {
        viewBinding.backBtn.setOnClickListener(this);
        viewBinding.languageHolder.setOnClickListener(this);
        viewBinding.rateHolder.setOnClickListener(this);
        viewBinding.shareHolder.setOnClickListener(this);
        viewBinding.privacyPolicyHolder.setOnClickListener(this);
        viewBinding.moreAppsHolder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shareHolder:
                // Shares the app name as the subject and the rating link as the body.
                shareToAll(getString(R.string.app_name), getString(R.string.rateLink));
                break;
            case R.id.rateHolder:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rateLink))));
                break;
            case R.id.backBtn:
                // The back button goes through onBackPressed, so it follows the same interstitial
                // exit flow as the system back key.
                onBackPressed();
                break;
            case R.id.languageHolder:
                fanAnalytics.activityOpenedEvent(FanAnalytics.languageActivityName);
                startActivity(new Intent(this, LanguageActivity.class));
                break;
            case R.id.privacyPolicyHolder:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
            case R.id.moreAppsHolder:
                fanAnalytics.activityOpenedEvent(FanAnalytics.moreAppsName);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.moreAppsLink))));
        }
    }

    public void shareToAll(String subject, String body) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // NEW_TASK and CLEAR_TASK are set on the inner send intent, which is then wrapped in a
        // chooser titled by the shareLinkText string.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.shareLinkText)));
    }

    @Override
    public void onBackPressed() {
        if (FanAdsManager.getInstance() != null) {
            // If showAd returns false the screen finishes at once. If an ad is shown,
            // onInterstitialClose finishes the screen when the ad closes.
            if (!FanAdsManager.getInstance().showAd(this))
                finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
        Runtime.getRuntime().gc();
        // The binding is null when inflation failed, so it is checked before the banner in
        // bannerLayout is destroyed.
        if (viewBinding != null && viewBinding.bannerLayout.getChildCount() > 0)
            ((AdView) viewBinding.bannerLayout.getChildAt(0)).destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FanAdsManager.inApp = true;
        // Listeners are set again on every resume because MainActivity also sets itself on the
        // same shared instance.
        if (FanAdsManager.getInstance() != null) {
            FanAdsManager.getInstance().setInterstitialAdListener(this);
            FanAdsManager.getInstance().setNativeAdListener(this);
            FanAdsManager.getInstance().setBannerAdListener(this);
        }
        // Case trace: with a manager and no prior click, a native ad is requested. After a click,
        // the flag is reset without a request, because onNativeClicked already made one. With no
        // manager and no click, nothing happens.
        if (FanAdsManager.getInstance() != null && !nativeClicked)
            FanAdsManager.getInstance().getNativeAd();
        else if (nativeClicked)
            nativeClicked = false;

        setBanner();
    }

    private void setBanner() {
        if (FanAdsManager.getInstance() != null) {
            // The old banner is destroyed and removed first so the layout holds a single AdView
            // child, which onDestroy and onBannerClicked cast from index 0.
            if (viewBinding.bannerLayout.getChildCount() > 0)
                ((AdView) viewBinding.bannerLayout.getChildAt(0)).destroy();
            viewBinding.bannerLayout.removeAllViews();
            FanAdsManager.getInstance().getBanner(this, viewBinding.bannerLayout);
            if (viewBinding.bannerLayout.getVisibility() != View.VISIBLE) {
                viewBinding.bannerLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onInterstitialLoaded(String adType) {

    }

    @Override
    public void onInterstitialShow(String adType) {

    }

    @Override
    public void onInterstitialClose(String adType) {
        // Any closed interstitial finishes this screen, including the one shown by onBackPressed.
        finish();
    }

    @Override
    public void onNativeClicked() {
        if (FanAdsManager.getInstance() != null) {
            FanAdsManager.getInstance().getNativeAd();
            nativeClicked = true;
        }
    }

    @Override
    public void onNativeLoaded(NativeAd unifiedNativeAd) {
        // Each loaded ad gets a newly inflated native_ad_small view. Success hides the banner.
        // Failure, or no manager, shows the banner and hides the native holder.
        if (FanAdsManager.getInstance() != null && FanAdsManager.getInstance().showNativeAD((NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_small, null), viewBinding.nativeAdHolder, unifiedNativeAd)) {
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
        // When a banner view exists, a click replaces it with a fresh banner request.
        if (viewBinding.bannerLayout.getChildCount() > 0) {
            ((AdView) viewBinding.bannerLayout.getChildAt(0)).destroy();
            setBanner();
        }
    }

    @Override
    public void onBannerLoaded() {
        // A banner becomes visible only when no native ad is displayed, so the two formats never
        // show together.
        if (!nativeLoaded)
            viewBinding.bannerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBannerFailedToLoad() {
        viewBinding.bannerLayout.setVisibility(View.GONE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate. It applies the "Language" preference from "Locale" (default "en")
        // to the base context so this screen's strings use the chosen language.
        SharedPreferences sp = newBase.getSharedPreferences("Locale", Context.MODE_PRIVATE);
        String language = sp.getString("Language", "en");
        super.attachBaseContext(LocaleHelper.wrap(newBase, language));
    }
}
