/*
 * Home screen that sends the user to the play and settings screens, shows banner and native ads
 * through the shared FanAdsManager instance, promotes a companion app and runs a flexible in-app
 * update through the Play update library. The activity registers itself as the ad listener in
 * onCreate and again in every onResume, because the other screens set their own listeners on the
 * same instance. onBackPressed and onInterstitialClose share an "ExitAd" preference flag to decide
 * when back really finishes. isToShowUpdateDialog and appUpdateInfo are shared between the
 * update-info callback and startUpdateFlow, and the install listener is registered in onCreate and
 * onRestart and unregistered in onStop.
 */
package com.example.fansoundtemplate.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.fansoundtemplate.ApplicationClass;
import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.ads.FanAdsManager;
import com.example.fansoundtemplate.analytics.FanAnalytics;
import com.example.fansoundtemplate.databinding.ActivityMainBinding;
import com.example.fansoundtemplate.databinding.PromoTimerDialogBinding;
import com.example.fansoundtemplate.databinding.PromoTimerDialogThanksBinding;
import com.example.fansoundtemplate.helper.KotlinExtensionsKt;
import com.example.fansoundtemplate.helper.LocaleHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, FanAdsManager.InterstitialAdListener, FanAdsManager.BannerAdListener, FanAdsManager.NativeAdListener {

    /**
     * Stays null when inflation fails in onCreate, which is why onDestroy checks it before
     * touching the banner holder.
     */
    ActivityMainBinding viewBinding;
    //    Native


    private boolean nativeLoaded = false, nativeClicked = false;
    PackageManager packageManager;
    Dialog promoTimerDialog;
    /**
     * Request code passed to startUpdateFlowForResult.
     */
    private static int UPDATE_CODE = 8946;
    /**
     * Set to true when the update manager is created and set to false once the flow starts or an
     * update is found already in progress, so one update-info answer starts the flow at most once.
     */
    private boolean isToShowUpdateDialog;
    /**
     * Cached by the update-info callback so that startUpdateFlow can pass it to the manager.
     */
    private AppUpdateInfo appUpdateInfo;
    private AppUpdateManager appUpdateManager;
    FanAnalytics fanAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception or OutOfMemoryError while inflating shows a toast and finishes. The return
        // stops all listener, ad and update setup from running against a null binding.
        try {
            viewBinding = ActivityMainBinding.inflate(getLayoutInflater());
            setContentView(viewBinding.getRoot());
        } catch (Exception | OutOfMemoryError e) {
            Toast.makeText(this, getString(R.string.outOfMemoryError), Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }
//        Initialise Ads
        new FanAdsManager(this, false);
        if (FanAdsManager.getInstance() != null) {
            FanAdsManager.getInstance().setNativeAdListener(this);
            FanAdsManager.getInstance().setInterstitialAdListener(this);
            FanAdsManager.getInstance().setBannerAdListener(this);
            // Called here, ahead of onBackPressed, which later tries showUnityAd for the exit
            // flow.
            FanAdsManager.getInstance().loadUnityAd(MainActivity.this);
        }
        initListeners();
        fanAnalytics = new FanAnalytics();
        packageManager = getPackageManager();
        initAppUpdateManager();
    }

    private void initListeners() {
        viewBinding.playBtn.setOnClickListener(this);
        viewBinding.settingsBtn.setOnClickListener(this);
        viewBinding.promoBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.playBtn:
                fanAnalytics.activityOpenedEvent(FanAnalytics.playActivityName);
                startActivity(new Intent(this, PlaygroundActivity.class));
                break;
            case R.id.settingsBtn:
                fanAnalytics.activityOpenedEvent(FanAnalytics.settingsActivityName);
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.promoBtn:
                // The flag chooses between a thanks dialog and the install promo. onResume sets it
                // once the promo package is found on the device.
                if (ApplicationClass.isTimerInstalled)
                    showThanksDialog();
                else
                    showPromoDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True while this screen is in the foreground; onPause clears it.
        FanAdsManager.inApp = true;
        // Listeners are set again because SettingsActivity and PrivacyPolicyActivity point the
        // same shared instance at themselves. Without this, callbacks would go to the other screen
        // after returning here.
        if (FanAdsManager.getInstance() != null) {
            FanAdsManager.getInstance().setInterstitialAdListener(this);
            FanAdsManager.getInstance().setBannerAdListener(this);
            FanAdsManager.getInstance().setNativeAdListener(this);
            // After a native click, onNativeClicked has already requested a new ad, so this resume
            // skips the request once and resets the flag.
            if (!nativeClicked)
                FanAdsManager.getInstance().getNativeAd();
            else
                nativeClicked = false;
        }
        setBanner();
        // Three cases. If the companion was not known to be installed but is now found, set the
        // flag and close any open promo dialog. If it is not found but a promo dialog is still
        // open, close it. Otherwise, while it is absent, store -1 under the promo theme key.
        // Example: the user taps install, installs from the store and comes back; this resume
        // finds the package, sets the flag, dismisses the dialog and swaps the button image.
        if (!ApplicationClass.isTimerInstalled && ApplicationClass.isPackageInstalled(getString(R.string.promoPackageName), packageManager)) {
            ApplicationClass.isTimerInstalled = true;
            if (promoTimerDialog != null && promoTimerDialog.isShowing()) {
                promoTimerDialog.dismiss();
            }
        } else if (promoTimerDialog != null && promoTimerDialog.isShowing()) {
            promoTimerDialog.dismiss();
        } else if (!ApplicationClass.isTimerInstalled) {
            SharedPreferences themeSP = getSharedPreferences(getString(R.string.theme_sp_name), MODE_PRIVATE);
            SharedPreferences.Editor editor = themeSP.edit();
            // While the companion app is absent, this rewrites the key to -1 on every resume that
            // has no promo dialog open.
            editor.putInt(getString(R.string.theme_number_key_promo_), -1);
            editor.apply();
        }
        if (ApplicationClass.isTimerInstalled) {
            viewBinding.promoBtn.setImageResource(R.drawable.btn_promo_on);
        }

    }

    private void setBanner() {
        if (FanAdsManager.getInstance() != null) {
            // Destroy and clear the old banner first so the holder keeps a single banner child.
            // onDestroy and onBannerClicked cast child 0 to AdView.
            if (viewBinding.BannerHolder.getChildCount() > 0)
                ((AdView) viewBinding.BannerHolder.getChildAt(0)).destroy();
            viewBinding.BannerHolder.removeAllViews();
            FanAdsManager.getInstance().getBanner(this, viewBinding.BannerHolder);
            // The holder is shown right after the request. onNativeLoaded or onBannerFailedToLoad
            // may hide it again later.
            if (viewBinding.BannerHolder.getVisibility() != View.VISIBLE) {
                viewBinding.BannerHolder.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showThanksDialog() {
        // Kept as a local variable rather than in promoTimerDialog, so the dismiss logic in
        // onResume never touches it.
        Dialog promoTimerDialogThanks = new Dialog(this, R.style.CustomDialogTheme);
        PromoTimerDialogThanksBinding dialogThanksBinding = PromoTimerDialogThanksBinding.inflate(getLayoutInflater());
        promoTimerDialogThanks.setContentView(dialogThanksBinding.getRoot());
        dialogThanksBinding.enjoyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (promoTimerDialogThanks.isShowing()) {
                    promoTimerDialogThanks.dismiss();
                }
            }
        });
        promoTimerDialogThanks.show();
    }

    private void showPromoDialog() {
        // Replaced on every tap. onResume checks only the latest instance to dismiss it when the
        // user comes back.
        promoTimerDialog = new Dialog(this, R.style.CustomDialogTheme);
        PromoTimerDialogBinding dialogBinding = PromoTimerDialogBinding.inflate(getLayoutInflater());
        promoTimerDialog.setContentView(dialogBinding.getRoot());
        dialogBinding.installTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fanAnalytics.promoInstallClickedEvent();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.promoAppLink)));
                startActivity(intent);
            }
        });
        promoTimerDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        FanAdsManager.inApp = false;
    }

    @Override
    public void onBackPressed() {
        // The "ExitAd" flag controls the exit flow. The first back press tries the exit ad, and
        // closing that ad sets the flag and calls back again, which finishes.
        SharedPreferences sp = getSharedPreferences(getPackageName() + ".Exit", MODE_PRIVATE);
        // When showUnityAd returns false, or there is no manager instance, the activity finishes
        // on this same press without waiting for any callback.
        boolean isExitAd = sp.getBoolean("ExitAd", false);
        if (isExitAd)
            finish();
        else {
            if (FanAdsManager.getInstance() != null) {
                boolean isShown = FanAdsManager.getInstance().showUnityAd(this);
                if (!isShown)
                    finish();
            } else
                finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SharedPreferences sp = getSharedPreferences(getPackageName() + ".Exit", MODE_PRIVATE);
        // Resets the flag so that the first back press of the next launch tries the exit ad again,
        // because the preference outlives this activity.
        sp.edit().putBoolean("ExitAd", false).apply();
        // The binding is null when onCreate failed to inflate, so it is checked before the banner
        // is destroyed.
        if (viewBinding != null && viewBinding.BannerHolder.getChildCount() > 0)
            ((AdView) viewBinding.BannerHolder.getChildAt(0)).destroy();
        if (FanAdsManager.getInstance() != null)
            FanAdsManager.getInstance().exitApp();

    }

    @Override
    public void onInterstitialLoaded(String adType) {

    }

    @Override
    public void onInterstitialShow(String adType) {

    }

    @Override
    public void onInterstitialClose(String adType) {
        // Only closing the ad whose type matches the ExitAd string (compared ignoring case) sets
        // the flag and re-enters onBackPressed. Closing any other interstitial does nothing here.
        if (adType.equalsIgnoreCase(getString(R.string.ExitAd))) {
            SharedPreferences sp = getSharedPreferences(getPackageName() + ".Exit", MODE_PRIVATE);
            sp.edit().putBoolean("ExitAd", true).apply();
            onBackPressed();
        }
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
        // A fresh native_ad_small view is inflated for every loaded ad. If showNativeAD returns
        // true, the native ad replaces the banner. Otherwise, or when there is no manager, the
        // banner is shown and the native holder is hidden.
        if (FanAdsManager.getInstance() != null && FanAdsManager.getInstance().showNativeAD((NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_small, null), viewBinding.nativeAdHolder, unifiedNativeAd)) {
            nativeLoaded = true;
            viewBinding.BannerHolder.setVisibility(View.GONE);
        } else {
            nativeLoaded = false;
            viewBinding.BannerHolder.setVisibility(View.VISIBLE);
            viewBinding.nativeAdHolder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBannerClicked() {
        // When a banner view exists, a click replaces it with a new banner request through
        // setBanner.
        if (viewBinding.BannerHolder.getChildCount() > 0) {
            ((AdView) viewBinding.BannerHolder.getChildAt(0)).destroy();
            setBanner();
        }
    }

    @Override
    public void onBannerLoaded() {
        // A loaded banner is shown only when no native ad is displayed, so only one ad format is
        // on screen at a time.
        if (!nativeLoaded)
            viewBinding.BannerHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBannerFailedToLoad() {
        viewBinding.BannerHolder.setVisibility(View.GONE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate. It reads "Language" from the "Locale" preferences (default "en")
        // and wraps the base context, so every getString in this activity resolves in that locale.
        SharedPreferences sp = newBase.getSharedPreferences("Locale", Context.MODE_PRIVATE);
        String language = sp.getString("Language", "en");
        super.attachBaseContext(LocaleHelper.wrap(newBase, language));
    }

    private final InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState installState) {
            // Only the DOWNLOADED state shows the install prompt; every other install state is
            // ignored.
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateSnackBarLike();
            }
        }
    };

    private void initAppUpdateManager() {
        isToShowUpdateDialog = true;
        // Below Lollipop the method returns before creating the manager, so appUpdateManager stays
        // null, which onRestart and onStop check for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return;
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Two cases: an available update that allows FLEXIBLE is cached and its flow is
                // started if still pending, while a developer-triggered update already in progress
                // clears the flag and shows the install prompt directly. Any other availability
                // does nothing.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {

                    MainActivity.this.appUpdateInfo = appUpdateInfo;
                    if (isToShowUpdateDialog)
                        startUpdateFlow();
                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    isToShowUpdateDialog = false;
                    showUpdateSnackBarLike();
                }
            }
        });
        // Registered here in onCreate and again in onRestart; onStop unregisters it.
        appUpdateManager.registerListener(installStateUpdatedListener);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (appUpdateManager != null)
            appUpdateManager.registerListener(installStateUpdatedListener);
    }

    private void startUpdateFlow() {
        try {
            // The flag is cleared before the call, so a failed start is not retried by this
            // activity.
            isToShowUpdateDialog = false;
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, UPDATE_CODE);
        } catch (IntentSender.SendIntentException e) {
        }
    }

    private void showUpdateSnackBarLike() {
        // Shows the in-layout prompt. Tapping its install text hides the prompt and calls
        // completeUpdate, which asks Play to install the downloaded update. The click listener is
        // replaced each time the prompt is shown.
        KotlinExtensionsKt.setVisibility(viewBinding.snackBarLikeLayout, View.VISIBLE, 300L);
        viewBinding.installTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KotlinExtensionsKt.setVisibility(viewBinding.snackBarLikeLayout, View.GONE, 300L);
                appUpdateManager.completeUpdate();
            }
        });
    }

    @Override
    protected void onStop() {
        // Unregisters the listener before super.onStop, balancing the registration made in
        // onCreate or onRestart.
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
        super.onStop();
    }
}
