/*
 * Runs the launch splash: it fades in the logo, background and spinner, spins the spinner and
 * waits out a countdown. The countdown length comes from one of two resources, chosen by whether
 * the hasAds string is yes. A start interstitial can end the wait early: once onInterstitialLoaded
 * flags it, timer ticks call showStartAd, which cancels the timers and shows the ad, and closing
 * the ad moves on. If a timer finishes, showStartAd is tried again and MainActivity opens only
 * when no ad is shown. Pausing freezes the countdown, resuming swaps in a second timer for the
 * remaining time, and startNewActivity's flag limits the app to one MainActivity launch.
 */
package com.example.fansoundtemplate.activity;

import android.animation.ObjectAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.ads.FanAdsManager;
import com.example.fansoundtemplate.databinding.ActivityLoadingBinding;
import com.example.fansoundtemplate.helper.CountDownTimer;
import com.example.fansoundtemplate.helper.LocaleHelper;

import java.lang.reflect.Field;

public class LoadingActivity extends AppCompatActivity implements FanAdsManager.InterstitialAdListener {
    CountDownTimer mCountDownTimer;
    ActivityLoadingBinding viewBinding;
    long loadingTime;
    /**
     * Remaining milliseconds, copied from timer ticks, that startSecondTimer uses as its length
     * after a pause.
     */
    long loadingTime2;
    long tick;
    /**
     * Stays true until a timer finishes without showing the start ad, and gates the second timer
     * in onResume.
     */
    boolean showAppStart = true;
    CountDownTimer mCountDownTimerSecond = null;
    /**
     * Set by onPause so the next onResume knows the countdown was interrupted; showStartAd clears
     * it.
     */
    boolean resumeCounter = false;
    boolean startedActivity = false;
    /**
     * Set only when the interstitial named by the StartAd string reports that it has loaded.
     */
    boolean startAdLoaded;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            viewBinding = ActivityLoadingBinding.inflate(getLayoutInflater());
            setContentView(viewBinding.getRoot());
        } catch (Exception | OutOfMemoryError e) {
            Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        initLayouts();
        startAdLoaded = false;

        new FanAdsManager(this, true);
        if (FanAdsManager.getInstance() != null)
            FanAdsManager.getInstance().setInterstitialAdListener(this);

        if (getResources().getString(R.string.hasAds).equalsIgnoreCase("yes")) {
            loadingTime = getResources().getInteger(R.integer.loadingTimeHasAds);
        } else
            loadingTime = getResources().getInteger(R.integer.loadingTimeNoAds);
        loadingTime2 = loadingTime;

        RotateAnimation rotate = new RotateAnimation(
                0, 2000, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotate.setDuration(loadingTime);
        rotate.setRepeatCount(RotateAnimation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        viewBinding.loading.startAnimation(rotate);

        // Ticks arrive every hundredth of the loading time; for example, 5000 ms gives a tick
        // every 50 ms.
        mCountDownTimer = new CountDownTimer(loadingTime, loadingTime / 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // When the previous value is already under 2000 ms, it is set to 2000 instead of
                // to the remaining time.
                if (loadingTime2 < 2000) loadingTime2 = 2000; else loadingTime2 = millisUntilFinished;
                // The test reduces to millisUntilFinished >= 3000. With a 5000 ms loading time, a
                // loaded start ad is shown during the first 2000 ms; after that only the onFinish
                // attempt remains.
                if (loadingTime - millisUntilFinished <= loadingTime - 3000 && startAdLoaded)
                    showStartAd();
            }

            @Override
            public void onFinish() {
                // When showStartAd returns true, navigation is left to onInterstitialClose. With
                // no manager or no ad shown, the splash ends here.
                if (FanAdsManager.getInstance() == null || !FanAdsManager.getInstance().showStartAd(LoadingActivity.this)) {
                    showAppStart = false;
                    mCountDownTimer = null;
                    startNewActivity();
                }
            }
        }.start();

        setLockable();

        checkNotificationVisibility();
    }

    private void checkNotificationVisibility() {
        SharedPreferences sp = getSharedPreferences(getPackageName() + getString(R.string.settingSpName), Context.MODE_PRIVATE);
        // The id sits in the settings file FanSettingsActivity uses, under notificationKeys, and
        // reads as 0 when absent.
        int idNotification = sp.getInt(getString(R.string.notificationKeys), 0);

        // Only these two ids are cancelled; any other value, including the default 0, just logs.
        if (idNotification == 8745 || idNotification == 9128) {
            Log.v("CHECK_NOTIFICATION", "ENTER = " + idNotification);
            try {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // On API 26 and later, the channel is registered with low importance and public
                // lock-screen visibility before the cancel.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("SleepFanChannel", "Fan Example Channel", NotificationManager.IMPORTANCE_LOW);
                    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    notificationChannel.setShowBadge(true);
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                if (notificationManager == null)
                    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                notificationManager.cancel(idNotification);

                // Resetting to 0 makes the cancel run once per stored id. If an exception is
                // caught before this line, the id stays stored and the next launch tries again.
                sp.edit().putInt(getString(R.string.notificationKeys), 0).apply();

                Log.v("CHECK_NOTIFICATION", "FINISHED");
            } catch (Exception e) {
                Log.v("CHECK_NOTIFICATION", "EXCEPTION");
            }
        } else
            Log.v("CHECK_NOTIFICATION", "ELSE");

    }

    private void setLockable() {
        SharedPreferences sp = getSharedPreferences(getString(R.string.theme_sp_name), Context.MODE_PRIVATE);
        int imageCountNew = sp.getInt(getString(R.string.theme_number_total), 0);
        SharedPreferences.Editor editor = sp.edit();
        // Only index 0 is ever written, and only when the stored total was 0. A first launch with
        // 5 theme drawables writes prefix0 = false and a total of 5, while later launches write
        // just the total.
        for (int i = imageCountNew; i < countRes(getString(R.string.theme_prefix)); i++) {
            if (i < 1)
                editor.putBoolean(getString(R.string.theme_prefix) + i, false);
        }
        editor.putInt(getString(R.string.theme_number_total), countRes(getString(R.string.theme_prefix)));
        editor.apply();

    }

    public int countRes(String prefix) {
        // Counts R.drawable fields by reflection. A name counts when it starts with the prefix and
        // the next character is a digit, so with prefix p both p1 and p12 count but pa does not.
        Field[] drawables = R.drawable.class.getFields();
        int count = 0;
        for (Field f : drawables) {
            if (f.getName().startsWith(prefix)) {
                if (Character.isDigit(f.getName().charAt(prefix.length())))
                    count++;
            }
        }
        Log.v("THEME_TAG", "Count = " +count);
        return count;
    }

    private void startSecondTimer() {
        // The second timer ticks every 250 ms over the remaining loadingTime2 and keeps the same
        // 3000 ms rule for a loaded start ad.
        tick = 250;
        try {
            mCountDownTimerSecond = new CountDownTimer(loadingTime2, tick) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (loadingTime2 < 1000) loadingTime2 = 1000; else loadingTime2 = millisUntilFinished;
                    if (loadingTime - millisUntilFinished <= loadingTime - 3000 && startAdLoaded)
                        showStartAd();
                }

                @Override
                public void onFinish() {
                    if (FanAdsManager.getInstance() == null || !FanAdsManager.getInstance().showStartAd(LoadingActivity.this)) {
                        showAppStart = false;
                        mCountDownTimerSecond = null;
                        startNewActivity();
                    }
                }
            }.start();
        } catch (ArithmeticException e) {
            new CountDownTimer(1500, 750) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (FanAdsManager.getInstance() == null || !FanAdsManager.getInstance().showStartAd(LoadingActivity.this)) {
                        showAppStart = false;
                        mCountDownTimerSecond = null;
                        startNewActivity();
                    }
                }
            }.start();
        }
    }

    private void initLayouts() {

        ObjectAnimator.ofFloat(viewBinding.logo, "alpha", 0f, 1f)
                .setDuration(getResources().getInteger(R.integer.loading_logo_fade_in_duration))
                .start();
        ObjectAnimator.ofFloat(viewBinding.background, "alpha", 0f, 1f)
                .setDuration(getResources().getInteger(R.integer.loading_bg_fade_in_duration))
                .start();
        ObjectAnimator.ofFloat(viewBinding.loading, "alpha", 0f, 1f)
                .setDuration(getResources().getInteger(R.integer.loading_fan_fade_in_duration))
                .start();
    }

    public void startNewActivity() {
        // Both timer finishes and onInterstitialClose lead here, and the flag keeps MainActivity
        // from starting twice. finish then removes the splash from the back stack.
        if (!startedActivity) {
            startActivity(new Intent(this, MainActivity.class));
            startedActivity = true;
            finish();
        }
    }

    @Override
    public void onInterstitialLoaded(String interstitialName) {
        if (interstitialName.equalsIgnoreCase(getString(R.string.StartAd))) {
            startAdLoaded = true;
        }
    }

    @Override
    public void onInterstitialShow(String interstitialName) {

    }

    private void showStartAd() {
        if (FanAdsManager.getInstance() != null) {
            // Timers are cancelled and nulled first so that neither onFinish can also navigate
            // while the ad is up.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }
            if (mCountDownTimerSecond != null) {
                mCountDownTimerSecond.cancel();
                mCountDownTimerSecond = null;
            }
            resumeCounter = false;
            FanAdsManager.getInstance().showStartAd(this);
        }
    }

    @Override
    public void onInterstitialClose(String interstitialName) {
        startNewActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FanAdsManager.inApp = true;
        // An interrupted splash cancels the main timer and continues with startSecondTimer for the
        // remaining loadingTime2. Otherwise a paused main timer is resumed if it still exists.
        if (showAppStart && resumeCounter) {
            Log.e("TAG", "Second Counter Started");
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }
            startSecondTimer();
        } else {
            if (mCountDownTimer != null && resumeCounter)
                mCountDownTimer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        FanAdsManager.inApp = false;
        // Both timers are paused so the countdown cannot end while the splash is in the
        // background.
        if (mCountDownTimer != null) {
            mCountDownTimer.pause();
        }
        if (mCountDownTimerSecond != null) {
            mCountDownTimerSecond.pause();
        }
        resumeCounter = true;
    }

    /**
     * Back is ignored, so the splash ends only through a timer or the start ad.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The splash uses the stored Language from the Locale preferences, defaulting to en.
        super.attachBaseContext(LocaleHelper.wrap(newBase, newBase.getSharedPreferences("Locale", MODE_PRIVATE).getString("Language", "en")));
    }
}
