/*
 * Serves ads from Google Mobile Ads (AdMob) and Unity Ads: an interstitial shown at launch, a
 * recurring interstitial paced by a counter, adaptive banners, native ads, and rewarded videos
 * that can fall back from one network to the other. One object is kept in a static field. Its
 * constructor reads config strings, initializes the SDK and starts the interstitial load chain.
 * Results reach the app through four optional listener interfaces, one of each kind held at a
 * time, so a listener set after an event misses it. Most entry points first require the hasAds
 * string resource to equal "yes", ignoring case, and each show method also requires the static
 * inApp flag.
 */
package com.example.fansoundtemplate.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.fansoundtemplate.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Only the first constructed object is registered and initialized; while instance is non-null a
 * later constructor call returns before setting any field, so callers reach the manager through
 * getInstance().
 */
public class FanAdsManager {

    /**
     * Used for every resource lookup and every ad load for the manager's lifetime.
     */
    private Context mContext;
    /**
     * Set by the first constructor call and cleared by exitApp, after which a new constructor call
     * initializes again.
     */
    public static FanAdsManager instance;

    // ############# Flags #############
    private int fireRate;
    /**
     * Counted up by showAd and compared with fireRate; it starts at fireRate - 1 so the first
     * eligible call shows an ad.
     */
    private int fireRateCounter;
    /**
     * Only ever set to true, so the reload in showAd's missing-ad branch runs at most once per
     * manager.
     */
    private boolean startedLoading = false;
    /**
     * True while the main interstitial is on screen; showAd does not count calls during that time.
     */
    private boolean interstitialIsShow = false;
    /**
     * Becomes true once a main interstitial has loaded; initInterstitialAd loads only while it is
     * false, and showAd counts calls only while it is true.
     */
    private boolean isInterstitialLoaded = false;
    /**
     * Set true by AdMob's reward callback and reported to the reward listener when the ad is
     * dismissed.
     */
    private boolean isRewardEarned;
    /**
     * Records which network served the last reward request: true for Unity, false for AdMob.
     */
    public static boolean isUnityPlayed = false;
    /**
     * The show methods show nothing while this is false; the constructor sets it to true.
     */
    public static boolean inApp = false;

    // ############# Ads #############
    private UnityAdsListener unityAdsListener;
    /**
     * Main interstitial, reloaded after each dismissal or failed show.
     */
    private InterstitialAd amInterstitialAd;
    /**
     * Launch interstitial; a new load is requested only while this is null.
     */
    private InterstitialAd amStartInterstitialAd;
    /**
     * Non-null means a rewarded AdMob ad is ready; it is cleared on show, failed show and
     * dismissal so the same object is not shown twice.
     */
    private RewardedAd mRewardedAdMobVideoAd = null;
    /**
     * Last native ad handed to the listener, or null when loading failed or no listener was set.
     */
    private NativeAd nativeAd;
    /**
     * Screen width in dp, used for the adaptive banner size. For example, 1080 px at density 2.625
     * gives 411.4, which truncates to 411.
     */
    private int bannerWidth;

    /**
     * When this equals "unity", ignoring case, showAdReward tries Unity first; any other value
     * makes it try AdMob first.
     */
    private String firstReward;

    // ############# Listeners #############
    private InterstitialAdListener interstitialAdListener;
    private RewardAdListener rewardAdListener;
    private BannerAdListener bannerAdListener;
    private NativeAdListener nativeAdListener;

    // #############  Reward Ad Listeners #############
    public interface RewardAdListener {
        void onRewardVideoStart(String placement);

        /**
         * isEarned is true for Unity only when the finish state is COMPLETED, and for AdMob only
         * when the reward callback fired during that showing.
         */
        void onRewardedVideoEnds(String placement, boolean isEarned);
    }

    /**
     * Replaces any previous reward listener; passing null stops reward callbacks.
     */
    public void setRewardAdListener(RewardAdListener listener) {
        this.rewardAdListener = listener;
    }

    // ############# Interstitial Listeners  #############
    public interface InterstitialAdListener {
        /**
         * placement is the StartAd or InterstitialAd string resource, depending on which AdMob
         * interstitial loaded.
         */
        void onInterstitialLoaded(String placement);

        void onInterstitialShow(String placement);

        /**
         * For Unity's default video, onInterstitialShow and onInterstitialClose receive the ExitAd
         * string as placement.
         */
        void onInterstitialClose(String placement);

    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.interstitialAdListener = listener;
    }


    // ############# Native Listeners  #############
    public interface NativeAdListener {

        /**
         * Also called with null when loading fails, so one callback covers both outcomes.
         */
        void onNativeLoaded(NativeAd nativeAd);

        void onNativeClicked();
    }

    public void setNativeAdListener(NativeAdListener listener) {
        this.nativeAdListener = listener;
    }


    // ############# Banner Listeners #############
    public interface BannerAdListener {

        void onBannerLoaded();

        void onBannerFailedToLoad();

        void onBannerClicked();
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.bannerAdListener = listener;
    }


    // #############  Build Methods #############
    public static FanAdsManager getInstance() {
        // Null before the first construction and after exitApp.
        return instance;
    }

    /**
     * isStart selects the launch interstitial, whose load then starts the main one, or the main
     * interstitial alone.
     */
    public FanAdsManager(Context context, boolean isStart) {

        if (instance != null) {
            return;
        }
        mContext = context;
        instance = this;

        try {
            // The SDK is initialized only when ads are on and an app ID is configured; a missing
            // resource here is logged and construction continues.
            if (context.getResources().getString(R.string.hasAds).equalsIgnoreCase("yes")
                    && mContext.getString(R.string.AdMobAppID).length() > 0) {
                MobileAds.initialize(mContext);
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // The fireRate resource must hold a decimal integer, or Integer.parseInt throws
        // NumberFormatException. It should be at least 1: with 0 the counter moves from -1 to 0
        // and matches once, then climbs past it and never matches again.
        fireRate = Integer.parseInt(mContext.getString(R.string.fireRate));
        // Example with fireRate 3: the counter starts at 2, the first eligible call makes it 3 and
        // shows, and it resets to 0, so calls make it 1, 2, 3 and every third call shows after
        // that.
        fireRateCounter = fireRate - 1;

        inApp = true;
        // Starts true, but the AdMob rewarded flow sets it false as each ad is shown, before any
        // reward can arrive.
        isRewardEarned = true;
        isUnityPlayed = false;

        unityAdsListener = new UnityAdsListener();

        firstReward = mContext.getString(R.string.firstRewardVideo);

        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        float dpWidth = displayMetrics.widthPixels / density;
        bannerWidth = (int) dpWidth;


        if (mContext.getResources().getString(R.string.hasAds).equalsIgnoreCase("yes")) {

            // Both paths end up loading the main interstitial: the launch path does so from its
            // load callbacks, once the launch ad loads or fails.
            if (isStart) {
                loadAMStartInterstitial();
            } else {
                initInterstitialAd();
            }
        }

    }

    //############  START Interstitial  ########################
    private void loadAMStartInterstitial() {

        if (mContext.getResources().getString(R.string.hasAds).equalsIgnoreCase("yes")) {

            AdRequest adRequest = new AdRequest.Builder().build();

            // Skips the load if a launch ad is already held, so repeated calls do not replace it.
            if (amStartInterstitialAd == null) {

                InterstitialAd.load(mContext, mContext.getString(R.string.startAM), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                Log.v("INTERSTITIAL_START_AM", "Loaded");
                                amStartInterstitialAd = interstitialAd;

                                if (interstitialAdListener != null) {
                                    interstitialAdListener.onInterstitialLoaded(mContext.getResources().getString(R.string.StartAd));
                                }
                                // The main interstitial is requested only after the launch ad has
                                // loaded, so the two loads run one after the other.
                                initInterstitialAd();
                                // Show and dismiss events are relayed to the interstitial listener
                                // with the StartAd placement.
                                amStartInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent();
                                        Log.v("INTERSTITIAL_START_AM", "Opened");

                                        if (interstitialAdListener != null) {
                                            interstitialAdListener.onInterstitialShow(mContext.getResources().getString(R.string.StartAd));
                                        }

                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        Log.v("INTERSTITIAL_START_AM", "Closed");

                                        if (interstitialAdListener != null) {
                                            interstitialAdListener.onInterstitialClose(mContext.getResources().getString(R.string.StartAd));
                                        }
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        super.onAdImpression();
                                    }
                                });
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                Log.v("INTERSTITIAL_START_AM", "Error: " + loadAdError.getMessage());
                                // Even when the launch ad fails, the main interstitial load still
                                // starts, so showAd has an ad to work with later.
                                amStartInterstitialAd = null;
                                isInterstitialLoaded = false;
                                initInterstitialAd();
                            }
                        });

            }
        }
    }

    /**
     * Returns true once the launch ad was asked to show, and false when ads are off, inApp is
     * false or no launch ad has loaded, so the caller can go on without it.
     */
    public boolean showStartAd(Activity activity) {

        if (mContext.getResources().getString(R.string.hasAds).equalsIgnoreCase("yes") && inApp) {

            if (amStartInterstitialAd != null) {
                amStartInterstitialAd.show(activity);
                return true;
            }
        }
        return false;
    }

    //############  END Interstitial  ########################

    //############ START Main Interstitial  ########################
    private void loadAMInterstitial() {

        // No hasAds check here: each caller has already checked it before this chain starts.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(mContext, mContext.getString(R.string.interstitialM), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        Log.v("INTERSTITIAL_START_AM", "Loaded");
                        // Once set, this flag lets showAd count calls; failed loads later clear
                        // only amInterstitialAd, which sends showAd to its Unity branch.
                        isInterstitialLoaded = true;
                        amInterstitialAd = interstitialAd;

                        if (interstitialAdListener != null) {
                            interstitialAdListener.onInterstitialLoaded(mContext.getResources().getString(R.string.InterstitialAd));
                        }

                        amInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                interstitialIsShow = false;
                                // A failed show clears the on-screen flag and requests a fresh ad
                                // at once.
                                loadAMInterstitial();

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                Log.v("INTERSTITIAL_START_AM", "Opened");
                                interstitialIsShow = true;

                                if (interstitialAdListener != null) {
                                    interstitialAdListener.onInterstitialShow(mContext.getResources().getString(R.string.InterstitialAd));
                                }

                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                Log.v("INTERSTITIAL_START_AM", "Closed");
                                // The next ad is requested as soon as the current one closes,
                                // before the listener hears of the close.
                                loadAMInterstitial();
                                interstitialIsShow = false;

                                if (interstitialAdListener != null) {
                                    interstitialAdListener.onInterstitialClose(mContext.getResources().getString(R.string.InterstitialAd));
                                }
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.v("INTERSTITIAL_START_AM", "Error: " + loadAdError.getMessage());
                        // With the ad cleared, the next turn that showAd reaches goes to Unity's
                        // default video instead.
                        amInterstitialAd = null;
                        interstitialIsShow = false;
                    }
                });

    }

    /**
     * Requests a main interstitial only while none has ever loaded.
     */
    void initInterstitialAd() {

        if (!isInterstitialLoaded) {
            loadAMInterstitial();
        }
    }

    /**
     * Returns true only when an ad was asked to show. Example with fireRate 1: the counter starts
     * at 0, and each eligible call raises it to 1, matches, resets it to 0 and shows.
     */
    public boolean showAd(Activity activity) {

        if (mContext.getResources().getString(R.string.hasAds).equalsIgnoreCase("yes") && inApp) {

            if (isInterstitialLoaded) {

                // Calls made while the interstitial is on screen are not counted, so they do not
                // use up a turn.
                if (!interstitialIsShow) {

                    fireRateCounter++;

                    if (fireRate == fireRateCounter) {

                        // The counter resets before choosing a network, so a turn is used up even
                        // when Unity has nothing ready.
                        fireRateCounter = 0;

                        if (amInterstitialAd != null) {
                            amInterstitialAd.show(activity);
                            return true;
                        } else {

                            // When no AdMob ad is held on this turn, one reload is requested and
                            // Unity's default video is tried in its place.
                            if (!startedLoading) {
                                startedLoading = true;
                                loadAMInterstitial();
                            }
                            return showUnityAd(activity);
                        }

                    }
                }
            } else {
                // With no main ad loaded yet, this call starts a load and returns false without
                // counting.
                initInterstitialAd();
            }

        }
        return false;
    }

    //############  END Main Interstitial  ########################


    //############ Mini Banner (Ads)  ########################
    private AdView loadBanner(Activity activity) {

        // A new AdView is built on each call; when ads are off it is returned empty, with no unit
        // ID and no request.
        AdView adView = new AdView(activity);

        if (mContext.getResources().getString(R.string.hasAds).equalsIgnoreCase("yes")) {

            adView.setAdUnitId(activity.getResources().getString(R.string.bannerAM));
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, bannerWidth));
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.v("ADS_ROBIN_NOTE", "Banner Failed " + loadAdError.getMessage());
                    if (bannerAdListener != null) {
                        bannerAdListener.onBannerFailedToLoad();
                    }
                }


                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.v("ADS_ROBIN_NOTE", "Banner Clicked");
                    if (bannerAdListener != null) {
                        bannerAdListener.onBannerClicked();
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.v("ADS_ROBIN_NOTE", "Banner Loaded");
                    if (bannerAdListener != null) {
                        bannerAdListener.onBannerLoaded();
                    }
                }
            });
            adView.loadAd(new AdRequest.Builder().build());

        }

        return adView;
    }

    /**
     * The holder must hold only the banner: its first child is cast to AdView, so any other view
     * there throws ClassCastException. The old banner is destroyed before a new one replaces it.
     */
    public void getBanner(Activity activity, RelativeLayout banner) {

        if (banner != null) {
            if (banner.getChildCount() > 0)
                ((AdView) banner.getChildAt(0)).destroy();
            banner.removeAllViews();
            banner.addView(loadBanner(activity));
        }
    }

    /**
     * Rebuilds the banner only when the holder already has one; an empty or null holder is left
     * untouched.
     */
    public void bannerClick(Activity activity, RelativeLayout banner) {

        if (banner != null && banner.getChildCount() > 0) {
            AdView adView = (AdView) banner.getChildAt(0);
            adView.destroy();
            banner.removeAllViews();
            banner.addView(loadBanner(activity));
        }
    }

    //############ Mini Banner Ends (Ads)  ########################


    // ############# Native (Ads)  #############
    public void getNativeAd() {

        // Loads a native ad only when ads are on; the result arrives later through
        // NativeAdListener.
        if (mContext.getResources().getString(R.string.hasAds).equalsIgnoreCase("yes")) {
            createNativeAd();
        }
    }

    private void createNativeAd() {

        AdLoader.Builder builder = new AdLoader.Builder(mContext, mContext.getString(R.string.nativeAM));

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd loadedNativeAd) {

                // A loaded ad is kept only if a listener exists to receive it; otherwise it is
                // dropped.
                if (nativeAdListener != null) {
                    Log.v("ADS_ROBIN_NOTE", "onNativeAdLoaded");
                    nativeAd = loadedNativeAd;
                    nativeAdListener.onNativeLoaded(nativeAd);
                } else {
                    nativeAd = null;
                }
            }
        });

        // Places the AdChoices icon in the ad's top-right corner.
        builder.withNativeAdOptions(new NativeAdOptions.Builder()
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                .build());

        builder.withAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if (nativeAdListener != null) {
                    nativeAdListener.onNativeClicked();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.v("ADS_ROBIN_NOTE: ", String.valueOf(loadAdError.getCode()));
                // A failure is reported through onNativeLoaded(null), so listeners must handle a
                // null ad.
                nativeAd = null;
                if (nativeAdListener != null) {
                    nativeAdListener.onNativeLoaded(nativeAd);
                }
            }


        }).build().loadAd(new AdRequest.Builder().build());
    }

    // ####### show Native Ad #####
    public boolean showNativeAD(NativeAdView adView, RelativeLayout holder, NativeAd ad) {

        // A null holder returns false before any view is changed.
        if (holder == null) return false;

        if (adView != null && ad != null) {

            // The ad layout must contain these IDs; a missing view comes back null and its text
            // step is skipped. The headline, body and call-to-action views must be TextViews, or
            // the casts below throw.
            adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
            adView.setMediaView(adView.findViewById(R.id.contentad_image));
            adView.setBodyView(adView.findViewById(R.id.contentad_body));
            adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));

            TextView headText = (TextView) adView.getHeadlineView();
            if (headText != null) {
                // Text is cut to 30 characters for the headline, 90 for the body and 15 for the
                // button.
                headText.setText(reformatText(ad.getHeadline(), 30));
            }
            TextView bodyText = (TextView) adView.getBodyView();
            if (bodyText != null) {
                bodyText.setText(reformatText(ad.getBody(), 90));
            }
            TextView callText = (TextView) adView.getCallToActionView();
            if (callText != null) {
                callText.setText(reformatText(ad.getCallToAction(), 15));
            }

            // The ad is attached only after its asset views are registered and filled.
            adView.setNativeAd(ad);

            holder.removeAllViews();

            holder.setVisibility(View.VISIBLE);

            holder.addView(adView);

            return true;
        } else {

            // With no ad or no view to show, the holder is hidden instead of being left empty.
            holder.setVisibility(View.GONE);

            return false;
        }

    }

    /**
     * Null becomes an empty string, and text no longer than leng is returned unchanged. For
     * example, "Install Now Free Today" with leng 15 becomes "Install Now Fre...", which is leng
     * plus 3 characters.
     */
    private CharSequence reformatText(CharSequence text, int leng) {

        if (text != null) {

            if (text.length() > leng) {
                return text.subSequence(0, leng) + "...";
            } else {
                return text;
            }

        } else {
            return "";
        }

    }


    // ############# Unity ADs #############
    public void loadUnityAd(Context context) {

        // Unity is initialized with the passed context, but the game ID and the hasAds switch are
        // read from mContext.
        if (mContext.getResources().getString(R.string.hasAds).equalsIgnoreCase("yes")) {

            if (unityAdsListener == null) {
                unityAdsListener = new UnityAdsListener();
            }

            // Initialization and adding the listener happen only once; later calls do nothing
            // while Unity reports itself initialized.
            if (!UnityAds.isInitialized()) {

                Log.v("UNITY_ADS", "isInitialized_Video");
                UnityAds.initialize(context, context.getString(R.string.exitUnity));
                UnityAds.addListener(unityAdsListener);
            }
        }
    }

    public boolean showUnityAd(Activity activity) {

        // Only the DefaultVideo placement is shown here; returns true when Unity reported it ready
        // and show was called.
        if (mContext.getResources().getString(R.string.hasAds).equalsIgnoreCase("yes") && inApp) {

            if (UnityAds.isReady(mContext.getString(R.string.DefaultVideo))) {
                Log.v("UNITY_ADS", "isShow_Video");
                UnityAds.show(activity, mContext.getString(R.string.DefaultVideo));
                return true;
            }

        }
        return false;
    }

    /**
     * Routes Unity events by placement: DefaultVideo goes to the interstitial listener as ExitAd,
     * RewardVideo goes to the reward listener, and any other placement is only logged or ignored.
     */
    private class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String placementId) {
            Log.v("UNITY_ADS", "Ready");
        }

        @Override
        public void onUnityAdsStart(String placementId) {

            if (placementId.equalsIgnoreCase(mContext.getResources().getString(R.string.DefaultVideo))
                    && interstitialAdListener != null) {
                interstitialAdListener.onInterstitialShow(mContext.getResources().getString(R.string.ExitAd));
            } else if (placementId.equalsIgnoreCase(mContext.getResources().getString(R.string.RewardVideo))
                    && rewardAdListener != null) {
                rewardAdListener.onRewardVideoStart(mContext.getResources().getString(R.string.RewardVideo));
            }
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

            if (placementId.equalsIgnoreCase(mContext.getResources().getString(R.string.DefaultVideo))
                    && interstitialAdListener != null) {
                interstitialAdListener.onInterstitialClose(mContext.getResources().getString(R.string.ExitAd));
            } else if (placementId.equalsIgnoreCase(mContext.getResources().getString(R.string.RewardVideo))
                    && rewardAdListener != null) {
                // Only COMPLETED counts as earned; a skipped or errored video reports false.
                boolean isEarn = (UnityAds.FinishState.COMPLETED == finishState);
                rewardAdListener.onRewardedVideoEnds(mContext.getResources().getString(R.string.RewardVideo), isEarn);
            }


        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            Log.v("UNITY_ADS", "Error: " + message);
        }
    }

    // ############# Check if Ads is ready #############
    public boolean checkIfRewardIsReady() {

        // True when ads are on and either network holds a ready rewarded ad.
        return mContext.getResources().getString(R.string.hasAds).equalsIgnoreCase("yes") &&
                (isAdMobRewardLoaded() || isUnityRewardLoaded());

    }

    //################################ Unity ADS Ends ################################

    //################################ Admob ADS #####################################
    public boolean isAdMobRewardLoaded() {

        // Readiness here means only that a loaded ad object is held; it is cleared as soon as that
        // ad starts showing.
        return mContext.getResources().getString(R.string.hasAds).equalsIgnoreCase("yes") &&
                (mRewardedAdMobVideoAd != null);

    }

    private boolean isUnityRewardLoaded() {

        if (mContext.getResources().getString(R.string.hasAds).equalsIgnoreCase("yes")) {
            // Asks Unity whether the RewardVideo placement is ready.
            return UnityAds.isReady(mContext.getString(R.string.RewardVideo));
        }
        return false;
    }

    /**
     * Tries the preferred network first and then the other; if neither is ready nothing is shown
     * and no listener is called.
     */
    public void showAdReward(Activity activity) {

        if (mContext.getResources().getString(R.string.hasAds).equalsIgnoreCase("yes") && inApp) {

            if (firstReward.equalsIgnoreCase("unity")) {
                if (isUnityRewardLoaded()) {
                    isUnityPlayed = true;
                    UnityAds.show(activity, mContext.getString(R.string.RewardVideo));
                } else if (mRewardedAdMobVideoAd != null && isAdMobRewardLoaded()) {
                    showAdMobRewardAd(activity);
                    isUnityPlayed = false;
                }
            } else {
                if (mRewardedAdMobVideoAd != null && isAdMobRewardLoaded()) {
                    showAdMobRewardAd(activity);
                    isUnityPlayed = false;
                } else if (isUnityRewardLoaded()) {
                    isUnityPlayed = true;
                    UnityAds.show(activity, mContext.getString(R.string.RewardVideo));
                }
            }
        }

    }

    /**
     * The app must call this once to get the first rewarded ad; each show, failed show or
     * dismissal then schedules a new load 60 seconds later.
     */
    public void loadAdMobRewardAd() {

        if (mContext.getResources().getString(R.string.hasAds).equalsIgnoreCase("yes")) {

            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(mContext, mContext.getString(R.string.rewardedVideoAM), adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.v("ADMOB_REWARD_AD", "onAdFailedToLoad +" + loadAdError.getMessage());
                    mRewardedAdMobVideoAd = null;
                }

                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    mRewardedAdMobVideoAd = rewardedAd;
                    Log.v("ADMOB_REWARD_AD", "onAdLoaded");

                    mRewardedAdMobVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            Log.v("ADMOB_REWARD_AD", "Ad was shown.");
                            // Clearing the ad here makes the readiness checks return false while
                            // the ad plays.
                            mRewardedAdMobVideoAd = null;
                            // Reset at the start of each showing so that only a reward earned in
                            // this showing counts: show sets false, the reward callback sets true,
                            // and dismissal reports the value.
                            isRewardEarned = false;
                            waitToLoadNewAdMobRewardAd();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.
                            Log.v("ADMOB_REWARD_AD", "Ad failed to show " + adError.getMessage());

                            mRewardedAdMobVideoAd = null;
                            isRewardEarned = false;
                            waitToLoadNewAdMobRewardAd();

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {

                            Log.v("ADMOB_REWARD_AD", "Ad was dismissed.");

                            if (rewardAdListener != null) {
                                // The earned value is reported before the reset just below.
                                rewardAdListener.onRewardedVideoEnds(mContext.getResources().getString(R.string.RewardVideo), isRewardEarned);
                            }

                            mRewardedAdMobVideoAd = null;
                            isRewardEarned = false;
                            waitToLoadNewAdMobRewardAd();


                        }
                    });

                }
            });
        }
    }


    /**
     * Callers must ensure mRewardedAdMobVideoAd is non-null, since show() is called on it without
     * a check.
     */
    void showAdMobRewardAd(Activity activity) {

        if (mContext.getResources().getString(R.string.hasAds).equalsIgnoreCase("yes")) {

            mRewardedAdMobVideoAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Log.v("ADMOB_REWARD_AD", "The user earned the reward.");
                    isRewardEarned = true;
                }
            });

        } else {
            Log.v("ADMOB_REWARD_AD", "The rewarded ad wasn't ready yet.");
        }
    }

    private void waitToLoadNewAdMobRewardAd() {

        // Counts down 60 seconds with ticks every 30 seconds; the ticks do nothing, and only
        // onFinish starts the reload.
        CountDownTimer loadTimer = new CountDownTimer(60 * 1000, 30 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                loadAdMobRewardAd();
            }
        };
        loadTimer.start();
    }

    //################################ Admob ADS Ends ###############################
    public void exitApp() {
        // Only the static reference is cleared; the object and its loaded ads stay with anyone
        // still holding it, and the next constructor call initializes a fresh manager.
        instance = null;
    }

}
