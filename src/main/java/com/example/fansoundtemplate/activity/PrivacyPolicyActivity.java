/*
 * Shows the privacy policy body and link with clickable links, and puts an interstitial in front
 * of leaving the screen. A back press asks the shared ad manager to show an ad and finishes at
 * once if none is shown; otherwise onInterstitialClose finishes the screen when the ad closes.
 */
package com.example.fansoundtemplate.activity;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.ads.FanAdsManager;
import com.example.fansoundtemplate.databinding.ActivityPrivacyPolicyBinding;

public class PrivacyPolicyActivity extends AppCompatActivity implements FanAdsManager.InterstitialAdListener {
    ActivityPrivacyPolicyBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            viewBinding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
            setContentView(viewBinding.getRoot());
        } catch (Exception | OutOfMemoryError e) {
            Toast.makeText(this, getString(R.string.outOfMemoryError), Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }
        // Registers as the interstitial listener only here, so whichever screen registers later
        // receives the close callbacks from then on.
        new FanAdsManager(this, false);
        if (FanAdsManager.getInstance()!=null)
            FanAdsManager.getInstance().setInterstitialAdListener(this);
        // LinkMovementMethod makes the link spans in both texts respond to taps.
        viewBinding.txtPrivacyPolicyBody.setMovementMethod(LinkMovementMethod.getInstance());
        viewBinding.txtPrivacyPolicyLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onBackPressed() {
        if (FanAdsManager.getInstance()!= null) {
            // If showAd returns false the screen finishes immediately. Otherwise finishing waits
            // for onInterstitialClose.
            if (!FanAdsManager.getInstance().showAd(this))
                finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        FanAdsManager.inApp = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the app as in the foreground while this screen is resumed; onPause clears the
        // flag.
        FanAdsManager.inApp = true;
    }

    @Override
    public void onInterstitialLoaded(String adType) {

    }

    @Override
    public void onInterstitialShow(String adType) {

    }

    @Override
    public void onInterstitialClose(String adType) {
        // Closing any interstitial type finishes this screen, whatever triggered the ad.
        finish();
    }
}
