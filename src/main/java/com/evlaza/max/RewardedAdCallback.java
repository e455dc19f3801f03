package com.evlaza.max;

/**
 * Outcome of one rewarded show request: the interstitial events plus the reward.
 */
public class RewardedAdCallback extends InterstitialAdCallback {

    public void onRewarded() {
    }
}
