package com.evlaza.max;

/**
 * Outcome of one interstitial show request; every handler is empty by default.
 */
public class InterstitialAdCallback {

    public void onDisplayed() {
    }

    public void onDisplayFailed(int errorCode) {
    }

    public void onHidden() {
    }
}
