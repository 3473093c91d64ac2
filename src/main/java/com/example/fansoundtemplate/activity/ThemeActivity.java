/*
 * Runs the theme picker screen: four category views orbit a centre image, and tapping one
 * cross-fades to a two-column grid of that category's themes. The chosen theme is saved to shared
 * preferences and returned as RESULT_OK. Locked themes open a dialog that plays a reward video,
 * and onRewardedVideoEnds unlocks the theme and refreshes its grid cell. A banner, a native ad
 * inside the grid and an interstitial on exit are coordinated through the FanAdsManager listener
 * callbacks. Four promo fans are enabled only when the promo package is installed. Whether
 * circleMenuHolder is GONE is the shared state that tells the back and ad handlers which view is
 * showing.
 */
package com.example.fansoundtemplate.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.fansoundtemplate.ApplicationClass;
import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.adapter.ThemesAdapter;
import com.example.fansoundtemplate.ads.FanAdsManager;
import com.example.fansoundtemplate.analytics.FanAnalytics;
import com.example.fansoundtemplate.databinding.ActivityThemeBinding;
import com.example.fansoundtemplate.databinding.RewardVideoDialogBinding;
import com.example.fansoundtemplate.helper.CountDownTimer;
import com.example.fansoundtemplate.helper.LocaleHelper;
import com.example.fansoundtemplate.helper.ThemesBoss;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ThemeActivity extends AppCompatActivity implements
        FanAdsManager.InterstitialAdListener,
        View.OnClickListener, FanAdsManager.BannerAdListener, FanAdsManager.NativeAdListener, FanAdsManager.RewardAdListener {
    ActivityThemeBinding viewBinding;
    ArrayList<ValueAnimator> categoriesValueAnimator;
    /**
     * One list of theme numbers per category, in category order, so showCategory's categoryNumber
     * indexes it directly.
     */
    private ArrayList<ArrayList<Integer>> themesMatrix;
    ArrayList<ImageView> promoFanList;
    ThemesAdapter themesAdapter;
    GridLayoutManager layoutManager;
    PackageManager packageManager;
    /**
     * Fade durations in milliseconds; the view being revealed fades in over 600 and the view being
     * hidden fades out over 400.
     */
    final long revealTime = 600;
    final long hideTime = 400;
    ThemesBoss themesBoss;
    /**
     * positionWatching is the grid position to refresh after a reward; positionUnlock is the theme
     * number used for the unlock key and the dialog colour. Both are set by watchRV and read when
     * the reward video ends.
     */
    int positionWatching, positionUnlock;
    FanAnalytics fanAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If inflating runs out of memory, the screen closes at once; the early return leaves
        // viewBinding null, which onDestroy checks for.
        try {
            viewBinding = ActivityThemeBinding.inflate(getLayoutInflater());
            setContentView(viewBinding.getRoot());
        } catch (OutOfMemoryError e) {
            Toast.makeText(this, getString(R.string.outOfMemoryError), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        themesBoss = new ThemesBoss(this);
        packageManager = getPackageManager();

        // load ads
        new FanAdsManager(this,false);
        // The manager is reached through getInstance after construction, and every use is guarded
        // because it may be null.
        if (FanAdsManager.getInstance() != null) {
            // ads listener
            FanAdsManager.getInstance().setInterstitialAdListener(this);
            FanAdsManager.getInstance().setBannerAdListener(this);
            FanAdsManager.getInstance().setNativeAdListener(this);
            FanAdsManager.getInstance().setRewardAdListener(this);
            // load unity
            FanAdsManager.getInstance().loadUnityAd(this);
            // The reward ad is requested only if one is not already loaded, so reopening the
            // screen does not request a second one.
            if (!FanAdsManager.getInstance().isAdMobRewardLoaded())
                FanAdsManager.getInstance().loadAdMobRewardAd();
        }
        // init
        fanAnalytics = new FanAnalytics();
        initViews();
        // recyclerView
        viewBinding.themesRV.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(this, 2);
        viewBinding.themesRV.setLayoutManager(layoutManager);
        themesAdapter = new ThemesAdapter(this);
        viewBinding.themesRV.setAdapter(themesAdapter);
        // Change animations are turned off so notifyItemChanged after an unlock redraws the cell
        // in place instead of cross-fading it.
        if (viewBinding.themesRV.getItemAnimator() != null) {
            ((SimpleItemAnimator) viewBinding.themesRV.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // RESULT_CANCELED is the default until setNewTheme or setNewPromoTheme replaces it with
        // RESULT_OK.
        setResult(RESULT_CANCELED);
        categoriesValueAnimator = new ArrayList<>();
        ArrayList<ConstraintLayout> categories = new ArrayList<>();
        categories.add(viewBinding.category0);
        categories.add(viewBinding.category1);
        categories.add(viewBinding.category2);
        categories.add(viewBinding.category3);
        // Each category starts its orbit circle_angle_offset degrees after the previous one, so
        // the four are spaced around the circle; if the offset were 90, they would start at 0, 90,
        // 180 and 270.
        int rotationOffset = 0;
        int offsetValue = getResources().getInteger(R.integer.circle_angle_offset);
        for (ConstraintLayout category :
                categories) {
            final ValueAnimator categoriesValueAnimatorSingle = animatePlanet(category, TimeUnit.SECONDS.toMillis(7), rotationOffset);
            categoriesValueAnimator.add(categoriesValueAnimatorSingle);
            categoriesValueAnimatorSingle.start();
            rotationOffset += offsetValue;
            category.setOnClickListener(this);
        }
        viewBinding.centerImage.setOnClickListener(this);
        viewBinding.fanSettingsBtn.setOnClickListener(this);
        viewBinding.glowSettingsBtn.setOnClickListener(this);
        // theme matrix
        fillThemeMatrix();
    }

    /**
     * Looks up the array resources named category_prefix plus 0, 1, 2 and so on until a name has
     * no resource. If arrays exist for indexes 0 to 3, the lookup for index 4 returns 0 and the
     * matrix holds four lists. If index 0 is missing, the matrix stays empty.
     */
    private void fillThemeMatrix() {
        themesMatrix = new ArrayList<>();
        int categoryResourceId = getResources().getIdentifier(getString(R.string.category_prefix) + 0, "array", getPackageName());
        if (categoryResourceId == 0) return;
        for (int i = 0; ; i++) {
            int[] categoryN = getResources().getIntArray(categoryResourceId);
            ArrayList<Integer> categoryNArrayList = new ArrayList<>();
            for (int n : categoryN) {
                categoryNArrayList.add(n);
            }
            themesMatrix.add(categoryNArrayList);
            categoryResourceId = getResources().getIdentifier(getString(R.string.category_prefix) + (i + 1), "array", getPackageName());
            if (categoryResourceId == 0) break;
        }

    }

    /**
     * Builds an endlessly repeating linear animator whose value goes from offset to offset + 359
     * over the given duration. Each frame writes the value into the view's circle-constraint
     * angle, which moves it around its anchor, and also rotates the view by the same angle. The
     * layout params must be set again for the new angle to be laid out.
     */
    private ValueAnimator animatePlanet(ConstraintLayout category, long duration, int offset) {
        // Animate planets
        ValueAnimator categoryValueAnimator = ValueAnimator.ofInt(offset, offset + 359);

        categoryValueAnimator.addUpdateListener(valueAnimator -> {
            // Update each view's circular angle
            final int angle = (int) valueAnimator.getAnimatedValue();
            final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) category.getLayoutParams();
            params.circleAngle = angle;
            category.setLayoutParams(params);
            category.setRotation(angle);
        });
        categoryValueAnimator.setDuration(duration); // 7000
        categoryValueAnimator.setInterpolator(new LinearInterpolator());
        categoryValueAnimator.setRepeatMode(ValueAnimator.RESTART);
        categoryValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        return categoryValueAnimator;
    }

    /**
     * All category animators are paused and resumed together, so callers test only the first one's
     * paused state.
     */
    private void resumeValueAnimator() {
        // categoriesValueAnimator
        for (ValueAnimator valueAnimator :
                categoriesValueAnimator) {
            valueAnimator.resume();
        }
    }

    private void pauseValueAnimator() {
        // categoriesValueAnimator
        for (ValueAnimator valueAnimator :
                categoriesValueAnimator) {
            valueAnimator.pause();
        }
    }

    private void initViews() {
        promoFanList = new ArrayList<>();
        promoFanList.add(viewBinding.promoFan0);
        promoFanList.add(viewBinding.promoFan1);
        promoFanList.add(viewBinding.promoFan2);
        promoFanList.add(viewBinding.promoFan3);
    }

    /**
     * Passing null removes the click listeners, which is how onResume makes the promo fans
     * unresponsive while the promo app is missing.
     */
    private void setPromoFansListeners(ThemeActivity themeActivity) {
        for (ImageView promoFan :
                promoFanList) {
            promoFan.setOnClickListener(themeActivity);
        }
    }

    /**
     * The lookup is installed only when a native ad arrives, because only then does the adapter
     * return NATIVE_AD items.
     */
    private void setSpanSizeLookup() {
        final GridLayoutManager gridLayoutManager = layoutManager;
        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    final int viewType = themesAdapter.getItemViewType(position);
                    // the native ad item spans the whole row
                    return viewType == themesAdapter.NATIVE_AD ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * nativeClicked marks that onNativeClicked has already requested a new native ad, so the next
     * restartAd skips its own request. nativeLoaded records whether the grid currently holds a
     * native ad, which decides whether the banner is hidden over the grid.
     */
    private boolean nativeClicked = false, nativeLoaded = false;

    @Override
    public void onInterstitialLoaded(String from) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // inApp is a static flag on the manager, so whichever screen resumes last sets it.
        FanAdsManager.inApp = false;
        pauseValueAnimator();
    }

    /**
     * When returning from a clicked native ad, a replacement was already requested in
     * onNativeClicked, so this only clears the flag once. In every case the banner is rebuilt.
     */
    private void restartAd() {
        if (FanAdsManager.getInstance() != null && !nativeClicked) {
            FanAdsManager.getInstance().getNativeAd();
        } else if (nativeClicked) {
            nativeClicked = false;
        }
        setBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FanAdsManager.inApp = true;
        // The listeners are set again on resume because the manager is shared and another screen
        // may have replaced them.
        if (FanAdsManager.getInstance() != null) {
            FanAdsManager.getInstance().setInterstitialAdListener(this);
            FanAdsManager.getInstance().setBannerAdListener(this);
            FanAdsManager.getInstance().setNativeAdListener(this);
            FanAdsManager.getInstance().setRewardAdListener(this);
        }
        resumeValueAnimator();
        restartAd();
        // isTimerInstalled is a static cache: once the promo package is found, later resumes skip
        // the package lookup.
        if (ApplicationClass.isTimerInstalled) {
            viewBinding.lockHolder.setVisibility(View.GONE);
            viewBinding.unLockHolder.setAlpha(1f);
            setPromoFansListeners(this);
        } else if (ApplicationClass.isPackageInstalled(getString(R.string.promoPackageName), packageManager)) {
            ApplicationClass.isTimerInstalled = true;
            viewBinding.lockHolder.setVisibility(View.GONE);
            viewBinding.unLockHolder.setAlpha(1f);
            viewBinding.installTextView.setOnClickListener(null);
            setPromoFansListeners(this);
        } else {
            // With the promo app missing, the lock is shown, the unlocked area is dimmed unless it
            // is already fully opaque, and tapping install opens the promo link.
            if (viewBinding.lockHolder.getVisibility() == View.GONE) {
                viewBinding.lockHolder.setVisibility(View.VISIBLE);
            }
            if (viewBinding.unLockHolder.getAlpha() != 1f) {
                viewBinding.unLockHolder.setAlpha(0.4f);
            }
            viewBinding.installTextView.setOnClickListener(this);
            setPromoFansListeners(null);
        }
    }

    /**
     * The previous banner's AdView is destroyed before it is removed, then a new one is requested
     * into the empty holder. The cast assumes the holder's first child is the AdView that
     * getBanner placed there.
     */
    private void setBanner() {
        if (FanAdsManager.getInstance() != null) {
            if (viewBinding.BannerHolder.getChildCount() > 0)
                ((AdView) viewBinding.BannerHolder.getChildAt(0)).destroy();
            viewBinding.BannerHolder.removeAllViews();
            FanAdsManager.getInstance().getBanner(this, viewBinding.BannerHolder);
            if (viewBinding.BannerHolder.getVisibility() != View.VISIBLE)
                viewBinding.BannerHolder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A GONE circle menu means the theme grid is showing, so back cross-fades to the menu instead
     * of leaving. Otherwise an interstitial is tried: if showAd returns true, closing happens
     * later in onInterstitialClose; if not, the screen finishes now.
     */
    @Override
    public void onBackPressed() {
        if (viewBinding.circleMenuHolder.getVisibility() == View.GONE) {
            if (nativeLoaded) viewBinding.BannerHolder.setVisibility(View.VISIBLE);
            // Returns early when no animators were created, since the next line reads the first
            // one.
            if (categoriesValueAnimator.size() == 0) return;
            // return to main
            if (categoriesValueAnimator.get(0).isPaused()) {
                resumeValueAnimator();
            }
            viewBinding.circleMenuHolder.setAlpha(0f);
            viewBinding.circleMenuHolder.setVisibility(View.VISIBLE);
            viewBinding.circleMenuHolder.animate()
                    .alpha(1f)
                    .setDuration(revealTime)
                    .setListener(null);

            viewBinding.themeListHolder.setAlpha(1f);
            viewBinding.themeListHolder.animate()
                    .alpha(0f)
                    .setDuration(hideTime)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            viewBinding.themeListHolder.setVisibility(View.GONE);
                            // The grid scrolls back to the top only after it is hidden, so the
                            // next category opens at its start.
                            viewBinding.themesRV.scrollToPosition(0);
                        }
                    });
        } else {
            if (FanAdsManager.getInstance() == null || !FanAdsManager.getInstance().showAd(this)) {
                finish();
            }
        }
    }

    @Override
    public void onInterstitialClose(String from) {
        finish();
    }

    /**
     * Writes -1 to the promo key to clear any promo theme, and the chosen position to the theme
     * key. The circle menu is set INVISIBLE rather than GONE, so the onBackPressed that follows
     * takes its exit branch (interstitial or finish) instead of returning to the menu.
     */
    public void setNewTheme(int position) {
        fanAnalytics.newContentPickedEvent(position, FanAnalytics.themeResName);

        SharedPreferences themeSharedPreference = getSharedPreferences(getString(R.string.theme_sp_name), MODE_PRIVATE);
        SharedPreferences.Editor promoEditor = themeSharedPreference.edit();
        promoEditor.putInt(getString(R.string.theme_number_key_promo_), -1);
        promoEditor.putInt(getString(R.string.theme_number_key), position);
        promoEditor.apply();

        setResult(RESULT_OK);
        viewBinding.circleMenuHolder.setVisibility(View.INVISIBLE);
        onBackPressed();
    }

    /**
     * Stores the two positions for onRewardedVideoEnds and opens a dialog whose card is tinted
     * with the locked theme's colour.
     */
    public void watchRV(int translatedPosition, int thatPositionLock) {
        positionWatching = translatedPosition;
        positionUnlock = thatPositionLock;
        // bottom dialog start
        final Dialog dialogImagePreview = new Dialog(this,R.style.CustomDialogTheme);
        RewardVideoDialogBinding rewardVideoDialogBinding = RewardVideoDialogBinding.inflate(getLayoutInflater());
        dialogImagePreview.setContentView(rewardVideoDialogBinding.getRoot());

        // mutate() gives this card its own drawable state, so the colour change does not affect
        // other views that share the background resource.
        GradientDrawable gd = (GradientDrawable) rewardVideoDialogBinding.cardViewPreview.getBackground().mutate();
        SharedPreferences promoSharedPreference = getSharedPreferences(getString(R.string.theme_sp_name), MODE_PRIVATE);
        int themePromoNumber = promoSharedPreference.getInt(getString(R.string.theme_number_key_promo_), -1);
        if (themePromoNumber >= 0) {
            getString(R.string.promo_prefix);
        }
        int color = themesBoss.getThemeColor(positionUnlock, "");
        gd.setColor(color);

        rewardVideoDialogBinding.rewardVideoDescTextView.setText(getString(R.string.watchDescText));
        rewardVideoDialogBinding.watchButtonHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes only when a reward ad is ready and shown. If none is ready, it
                // stays open with a toast so the user can try again.
                if (FanAdsManager.getInstance() != null &&
                        FanAdsManager.getInstance().checkIfRewardIsReady()) {
                    FanAdsManager.getInstance().showAdReward(ThemeActivity.this);
                    dialogImagePreview.dismiss();
                } else {
                    Toast.makeText(ThemeActivity.this,
                            getString(R.string.no_ads_text),
                            Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        dialogImagePreview.show();
        // bottom dialog end
    }

    @Override
    public void onRewardedVideoEnds(String from, boolean finished) {
        // Only a completed video from the RewardVideo source unlocks anything. It writes false
        // under theme_prefix plus positionUnlock, logs the unlock and refreshes the watched cell.
        // Any other ending shows a warning toast.
        if (from.equalsIgnoreCase(getString(R.string.RewardVideo)) && finished) {
            SharedPreferences themeSharedPreference = getSharedPreferences(getString(R.string.theme_sp_name), MODE_PRIVATE);
            SharedPreferences.Editor promoEditor = themeSharedPreference.edit();
            promoEditor.putBoolean(getString(R.string.theme_prefix) + positionUnlock, false);
            promoEditor.apply();

            fanAnalytics.unlockedItemLogEvent(FanAnalytics.themeResName, positionUnlock, FanAnalytics.rewardVideoMethod);

            // CountDownTimer that cooperate with our positionWatching.
            if (FanAdsManager.isUnityPlayed) {
                countDownToNotifyRV();
            } else {
                themesAdapter.notifyItemChanged(positionWatching);
            }
        } else {
            Toast.makeText(this, getString(R.string.video_ad_warring_text), Toast.LENGTH_LONG).show();
        }

        // The flag is cleared on every ending, so a later reward from another source is not
        // delayed by mistake.
        FanAdsManager.isUnityPlayed = false;
    }

    /**
     * Refreshes the watched cell once the 400 ms countdown finishes. post() queues the refresh on
     * the RecyclerView's UI thread message queue.
     */
    private void countDownToNotifyRV() {
        new CountDownTimer(400,200) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                viewBinding.themesRV.post(() -> themesAdapter.notifyItemChanged(positionWatching));
            }
        }.start();
    }

    @Override
    public void onRewardVideoStart(String from) {

    }

    /**
     * Requests a replacement native ad as soon as one is clicked and sets nativeClicked so
     * restartAd does not request another on return.
     */
    @Override
    public void onNativeClicked() {
        if (FanAdsManager.getInstance() != null) {
            FanAdsManager.getInstance().getNativeAd();
            nativeClicked = true;
        }
    }

    @Override
    public void onNativeLoaded(NativeAd nativeContentAd) {
        if (nativeContentAd != null) {
            setSpanSizeLookup();
            themesAdapter.nativeAd = nativeContentAd;
            themesAdapter.notifyDataSetChanged();
            nativeLoaded = true;
            if (viewBinding.circleMenuHolder.getVisibility() != View.VISIBLE) {
                viewBinding.BannerHolder.setVisibility(View.GONE);
            }
        } else {
            if (themesAdapter.nativeAd != null) themesAdapter.nativeAd = null;
            nativeLoaded = false;
            setBanner();
        }
    }

    @Override
    public void onBannerClicked() {
        if (viewBinding.BannerHolder.getChildCount() > 0) {
            ((AdView) viewBinding.BannerHolder.getChildAt(0)).destroy();
            setBanner();
        }
    }

    @Override
    public void onBannerLoaded() {
        // The banner is shown only over the circle menu; over the grid, onNativeLoaded may have
        // hidden it.
        if (viewBinding.circleMenuHolder.getVisibility() == View.VISIBLE) {
            viewBinding.BannerHolder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBannerFailedToLoad() {
        viewBinding.BannerHolder.setVisibility(View.GONE);
    }

    @Override
    public void onInterstitialShow(String from) {

    }


    @Override
    protected void onDestroy() {
        // viewBinding can be null here when onCreate returned early after running out of memory.
        if (viewBinding != null && viewBinding.BannerHolder.getChildCount() > 0) {
            ((AdView) viewBinding.BannerHolder.getChildAt(0)).destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences sharedPrefs = newBase.getSharedPreferences("Locale", Context.MODE_PRIVATE);
        String lang = sharedPrefs.getString("Language", "en");
        super.attachBaseContext(LocaleHelper.wrap(newBase, lang));
    }

    @Override
    public void onClick(View v) {
        // Category ids map to indexes 0 to 3 of themesMatrix; promo fan ids map to promo positions
        // 0 to 3.
        switch (v.getId()) {
            case R.id.category0:
                viewBinding.categoryName.setText(getString(R.string.category0Text));
                showCategory(0);
                break;
            case R.id.category1:
                viewBinding.categoryName.setText(getString(R.string.category1Text));
                showCategory(1);
                break;
            case R.id.category2:
                viewBinding.categoryName.setText(getString(R.string.category2Text));
                showCategory(2);
                break;
            case R.id.category3:
                viewBinding.categoryName.setText(getString(R.string.category3Text));
                showCategory(3);
                break;
            case R.id.centerImage:
                // The centre image toggles the orbit, pausing all animators if the first is
                // running and resuming all if it is paused.
                if (categoriesValueAnimator.size() == 0) return;
                if (categoriesValueAnimator.get(0).isPaused()) {
                    resumeValueAnimator();
                } else {
                    pauseValueAnimator();
                }
                break;
            case R.id.fanSettingsBtn:
                startActivity(new Intent(this, FanSettingsActivity.class));
                break;
            case R.id.glowSettingsBtn:
                startActivity(new Intent(this, FanLightSettingsActivity.class));
                break;
            case R.id.installTextView:
                fanAnalytics.promoInstallClickedEvent();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.promoAppLink))));
                break;
            case R.id.promoFan_0:
                setNewPromoTheme(0);
                break;
            case R.id.promoFan_1:
                setNewPromoTheme(1);
                break;
            case R.id.promoFan_2:
                setNewPromoTheme(2);
                break;
            case R.id.promoFan_3:
                setNewPromoTheme(3);
                break;
        }
    }

    /**
     * Loads the category's themes into the grid and cross-fades from the menu to the grid. The
     * menu becomes GONE and its animators pause only when its fade ends, and GONE is the state
     * onBackPressed checks.
     */
    private void showCategory(int categoryNumber) {
        fanAnalytics.categoryPickedEvent(categoryNumber);
        themesAdapter.setThemeList(themesMatrix.get(categoryNumber));
        if (nativeLoaded) viewBinding.BannerHolder.setVisibility(View.GONE);

        viewBinding.themeListHolder.setAlpha(0f);
        viewBinding.themeListHolder.setVisibility(View.VISIBLE);
        viewBinding.themeListHolder.animate()
                .alpha(1f)
                .setDuration(revealTime)
                .setListener(null);

        viewBinding.circleMenuHolder.setAlpha(1f);
        viewBinding.circleMenuHolder.animate()
                .alpha(0f)
                .setDuration(hideTime)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        viewBinding.circleMenuHolder.setVisibility(View.GONE);
                        pauseValueAnimator();
                    }
                });
    }

    /**
     * Stores only the promo position under the promo key and leaves the regular theme key
     * unchanged. The INVISIBLE menu then makes onBackPressed take its exit branch with RESULT_OK,
     * as in setNewTheme.
     */
    public void setNewPromoTheme(int position) {
        fanAnalytics.newContentPickedEvent(position, FanAnalytics.themeResTimerPromoName);
        fanAnalytics.promoFanEvent(position);

        SharedPreferences promoSharedPreference = getSharedPreferences(getString(R.string.theme_sp_name), MODE_PRIVATE);
        SharedPreferences.Editor promoEditor = promoSharedPreference.edit();
        promoEditor.putInt(getString(R.string.theme_number_key_promo_), position);
        promoEditor.apply();

        setResult(RESULT_OK);
        viewBinding.circleMenuHolder.setVisibility(View.INVISIBLE);
        onBackPressed();
    }

}
