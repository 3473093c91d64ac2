/*
 * Tests for the FanAdsManager singleton. They check that the interstitial shows on every
 * fire-rate-th back press and is replaced when it fails to show, and that Unity serves the
 * interstitial when the AdMob one is gone. Rewards come from AdMob first and then from Unity, with
 * AdMob reloading about a minute later. Native ad texts are fitted to their views. Private manager
 * fields are read and overwritten by reflection through the field and setField helpers.
 */
package com.example.fansoundtemplate.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.fansoundtemplate.AppTestSupport;
import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.activity.FanSettingsActivity;
import com.example.fansoundtemplate.activity.MainActivity;
import com.example.fansoundtemplate.activity.PlaygroundActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTestSupport {

    /**
     * Each reward end is recorded as "placement:earned:network", where the network comes from the
     * static isUnityPlayed flag at the moment of the callback.
     */
    private final List<String> rewards = new ArrayList<>();

    /**
     * The listener ignores the start callback and records only the reward end.
     */
    private final FanAdsManager.RewardAdListener rewardListener = new FanAdsManager.RewardAdListener() {
        @Override
        public void onRewardVideoStart(String placement) {
        }

        @Override
        public void onRewardedVideoEnds(String placement, boolean isEarned) {
            rewards.add(placement + ":" + isEarned + ":" + (FanAdsManager.isUnityPlayed ? "unity" : "admob"));
        }
    };

    @Test
    public void interstitialShowsOnEveryFireRateThBackAndItsCloseFinishesTheScreen() throws Exception {
        // The loop runs 2 * fireRate + 1 back presses, which covers two full cycles plus the next
        // show.
        int fireRate = Integer.parseInt(launchApp().getString(R.string.fireRate));
        List<Boolean> shown = new ArrayList<>();
        for (int back = 0; back < 2 * fireRate + 1; back++) {
            FanSettingsActivity screen = start(FanSettingsActivity.class);
            screen.onBackPressed();
            // If the screen is still not finishing right after back, an interstitial is covering
            // it. After idle the screen finishes either way.
            shown.add(!screen.isFinishing());
            idle();
            assertTrue(screen.isFinishing());
        }
        // Seven presses imply a fire rate of 3, so the ad shows on presses 0, 3 and 6.
        assertEquals(List.of(true, false, false, true, false, false, true), shown);

        // An ad that fails to show is replaced by a new one.
        Object failed = field(FanAdsManager.getInstance(), "amInterstitialAd");
        FullScreenContentCallback callback = field(failed, "fullScreenContentCallback");
        callback.onAdFailedToShowFullScreenContent(new AdError(0, "The ad has already been shown"));
        idle();
        assertNotSame(failed, field(FanAdsManager.getInstance(), "amInterstitialAd"));
    }

    @Test
    public void interstitialFallsBackToUnityWhenTheAdMobAdIsGone() throws Exception {
        MainActivity main = launchApp();
        FanAdsManager ads = FanAdsManager.getInstance();
        // Without an AdMob interstitial, showAd still returns true, Unity shows the ExitAd
        // placement, and a new AdMob ad is loaded in the meantime.
        setField(ads, "amInterstitialAd", null);
        List<String> shows = new ArrayList<>();
        ads.setInterstitialAdListener(new FanAdsManager.InterstitialAdListener() {
            public void onInterstitialLoaded(String placement) {
            }

            public void onInterstitialShow(String placement) {
                shows.add(placement);
            }

            public void onInterstitialClose(String placement) {
            }
        });
        assertTrue(ads.showAd(main));
        idle();
        assertEquals(List.of(main.getString(R.string.ExitAd)), shows);
        assertNotNull(field(ads, "amInterstitialAd"));
    }

    @Test
    public void rewardComesFromAdMobFirstThenUnityAndAdMobReloadsAMinuteLater() throws Exception {
        PlaygroundActivity fan = fanScreenFromLauncher();
        FanAdsManager ads = FanAdsManager.getInstance();
        ads.setRewardAdListener(rewardListener);
        String reward = fan.getString(R.string.RewardVideo);

        // The first reward uses up the loaded AdMob ad, so the second call falls back to Unity.
        ads.showAdReward(fan);
        idle();
        assertFalse(ads.isAdMobRewardLoaded());
        ads.showAdReward(fan);
        idle();
        assertEquals(List.of(reward + ":true:admob", reward + ":true:unity"), rewards);

        // The AdMob reload waits about a minute: it is still not loaded at 59 s and is loaded by
        // 61 s.
        idleFor(59_000);
        assertFalse(ads.isAdMobRewardLoaded());
        idleFor(2_000);
        assertTrue(ads.isAdMobRewardLoaded());

        // With firstReward set to "unity", Unity serves even though AdMob is loaded, and the AdMob
        // ad stays loaded. The flag is cleared first so that the recorded network reflects this
        // show.
        setField(ads, "firstReward", "unity");
        FanAdsManager.isUnityPlayed = false;
        ads.showAdReward(fan);
        idle();
        assertEquals(reward + ":true:unity", rewards.get(2));
        assertTrue(ads.isAdMobRewardLoaded());
    }

    @Test
    public void nativeAdTextsAreTrimmedAndAMissingAdHidesTheHolder() {
        MainActivity main = launchApp();
        FanAdsManager ads = FanAdsManager.getInstance();
        // The ad supplies only a headline and a call to action; every other getter keeps its
        // default.
        NativeAd ad = new NativeAd() {
            @Override
            public CharSequence getHeadline() {
                return "A headline that runs past thirty characters";
            }

            @Override
            public CharSequence getCallToAction() {
                return "Install it now!";
            }
        };
        RelativeLayout holder = new RelativeLayout(main);
        NativeAdView view = (NativeAdView) LayoutInflater.from(main).inflate(R.layout.native_ad_small, null);
        assertTrue(ads.showNativeAD(view, holder, ad));
        // The 43-character headline is cut to its first 30 characters and then "..." is added.
        assertEquals("A headline that runs past thir...", ((TextView) view.getHeadlineView()).getText().toString());
        // The missing body becomes empty text.
        assertEquals("", ((TextView) view.getBodyView()).getText().toString());
        assertEquals("Install it now!", ((TextView) view.getCallToActionView()).getText().toString());
        assertEquals(view, holder.getChildAt(0));

        // A null ad hides the holder and returns false. A null holder also returns false.
        assertFalse(ads.showNativeAD(view, holder, null));
        assertEquals(android.view.View.GONE, holder.getVisibility());
        assertFalse(ads.showNativeAD(view, null, ad));
    }
}
