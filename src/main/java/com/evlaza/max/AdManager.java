package com.evlaza.max;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;

import common.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton over AppLovin MAX: SDK start-up, the interstitial and rewarded ads, and the banner and
 * MREC views. Each show request's callback receives that show's events, and the next ad is loaded
 * once a show ends.
 */
public class AdManager {
    /** Passed to onDisplayFailed when no ad is ready to show. */
    private static final int ERROR_NOT_READY = -1;

    private static AdManager instance;

    private boolean debug;
    private AppLovinSdk sdk;
    private AdConfig config;
    private MaxInterstitialAd interstitialAd;
    private MaxRewardedAd rewardedAd;
    private final List<MaxAdView> adViews = new ArrayList<>();
    private final FullScreenListener interstitialListener = new FullScreenListener("interstitial", () -> {
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        }
    });
    private final FullScreenListener rewardedListener = new FullScreenListener("rewarded", () -> {
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }
    });

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Debug builds turn on the SDK's verbose logging at the next init.
     */
    public void init(boolean debug) {
        this.debug = debug;
    }

    /**
     * Starts the SDK; once it is initialised the interstitial and rewarded ads are created and
     * loaded, and then listener is called.
     */
    public void init(Activity activity, AdConfig config, AppLovinSdk.SdkInitializationListener listener) {
        this.config = config;
        sdk = AppLovinSdk.getInstance(activity);
        sdk.getSettings().setVerboseLogging(debug);
        sdk.setMediationProvider("max");
        sdk.initializeSdk(configuration -> {
            Logger.d("AppLovin SDK initialized");
            interstitialAd = new MaxInterstitialAd(config.interstitialUnitId, activity);
            interstitialAd.setListener(interstitialListener);
            interstitialAd.loadAd();
            rewardedAd = MaxRewardedAd.getInstance(config.rewardUnitId, activity);
            rewardedAd.setListener(rewardedListener);
            rewardedAd.loadAd();
            if (listener != null) {
                listener.onSdkInitialized(configuration);
            }
        });
    }

    /**
     * True once the SDK has been initialised.
     */
    public boolean isReady() {
        return sdk != null && sdk.isInitialized();
    }

    /**
     * Adds a full-width banner to container at index and loads it; null before init.
     */
    public MaxAdView createBanner(Activity activity, FrameLayout container, int index,
                                  boolean collapsible, AdViewListener listener) {
        if (!isReady()) {
            Logger.e("createBanner: ads not initialized");
            return null;
        }
        // The stand-in view has no collapsible mode, so the flag is only logged.
        Logger.d("createBanner collapsible %s", collapsible);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 50), Gravity.CENTER);
        return createAdView(activity, config.bannerUnitId, container, index, params, listener);
    }

    /**
     * Adds a 300x250 MREC to container at index and loads it; without auto its refresh is stopped.
     * Null before init.
     */
    public MaxAdView createMrec(Activity activity, FrameLayout container, int index,
                                boolean auto, AdViewListener listener) {
        if (!isReady()) {
            Logger.e("createMrec: ads not initialized");
            return null;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                dp(activity, 300), dp(activity, 250), Gravity.CENTER);
        MaxAdView adView = createAdView(activity, config.mrecUnitId, container, index, params, listener);
        if (!auto) {
            adView.stopAutoRefresh();
        }
        return adView;
    }

    public void showInterstitial(InterstitialAdCallback callback) {
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialListener.callback = callback;
            interstitialAd.showAd();
            return;
        }
        Logger.e("showInterstitial: no ad ready");
        callback.onDisplayFailed(ERROR_NOT_READY);
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        }
    }

    public void showRewardedAd(RewardedAdCallback callback) {
        if (rewardedAd != null && rewardedAd.isReady()) {
            rewardedListener.callback = callback;
            rewardedAd.showAd();
            return;
        }
        Logger.e("showRewardedAd: no ad ready");
        callback.onDisplayFailed(ERROR_NOT_READY);
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }
    }

    /**
     * Opens the mediation debugger.
     */
    public void showMediationDebugger(Activity activity) {
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }

    /**
     * Destroys the interstitial and rewarded ads, drops pending callbacks and destroys the views
     * created here. The SDK stays initialised; the next init creates new ads.
     */
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        interstitialListener.callback = null;
        rewardedListener.callback = null;
        for (MaxAdView adView : adViews) {
            adView.destroy();
        }
        adViews.clear();
    }

    private MaxAdView createAdView(Activity activity, String unitId, FrameLayout container, int index,
                                   FrameLayout.LayoutParams params, AdViewListener listener) {
        MaxAdView adView = new MaxAdView(unitId, activity);
        adView.setListener(listener);
        container.addView(adView, index, params);
        adView.loadAd();
        adViews.add(adView);
        return adView;
    }

    private static int dp(Activity activity, int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Forwards one full-screen ad's events to the callback of the show in progress; the callback
     * is dropped and the next ad loaded when the show fails or is hidden.
     */
    private static class FullScreenListener implements MaxRewardedAdListener {
        private final String name;
        private final Runnable loadNext;
        private InterstitialAdCallback callback;

        FullScreenListener(String name, Runnable loadNext) {
            this.name = name;
            this.loadNext = loadNext;
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            Logger.d("%s ad loaded", name);
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            Logger.e("%s ad load failed: %s %s", name, error.getCode(), error.getMessage());
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            if (callback != null) {
                callback.onDisplayed();
            }
        }

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            if (callback instanceof RewardedAdCallback) {
                ((RewardedAdCallback) callback).onRewarded();
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            Logger.e("%s ad display failed: %s", name, error.getCode());
            InterstitialAdCallback finished = callback;
            callback = null;
            if (finished != null) {
                finished.onDisplayFailed(error.getCode());
            }
            loadNext.run();
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            InterstitialAdCallback finished = callback;
            callback = null;
            if (finished != null) {
                finished.onHidden();
            }
            loadNext.run();
        }
    }
}
