/*
 * Interstitial callback that holds the placement path given at construction and reports an
 * impression each time the ad is displayed; a display failure or a close only logs.
 */
package app.ads;

import android.os.Bundle;

import com.evlaza.max.InterstitialAdCallback;

import common.log.Logger;

public final class InterstitialAdListener extends InterstitialAdCallback {
    public final String adPath;

    public InterstitialAdListener(String adPath) {
        this.adPath = adPath;
    }

    @Override public void onDisplayFailed(int errorCode) {
        super.onDisplayFailed(errorCode);
        Logger.d("Interstitial ad show fail");
    }

    @Override public void onDisplayed() {
        super.onDisplayed();
        Logger.d("Interstitial ad display");
        // logTypedEvent and logEvent reach Firebase and Umeng only, so both events are sent again
        // to Branch and Facebook below. Each of the four backends gets the shared impression event
        // and the path event.
        AdHelper.logTypedEvent("custom_ad_interstitial_path", adPath);
        AdHelper.logEvent("custom_ad_rv_and_iv_impression", null);
        AdHelper.logBranchEvent("custom_ad_rv_and_iv_impression", null);
        AdHelper.logFacebookEvent("custom_ad_rv_and_iv_impression", null);
        Bundle bundle = new Bundle();
        bundle.putString("content_type", adPath);
        AdHelper.logBranchEvent("custom_ad_interstitial_path", bundle);
        AdHelper.logFacebookEvent("custom_ad_interstitial_path", bundle);
    }

    @Override public void onHidden() {
        super.onHidden();
        Logger.d("Interstitial ad close");
    }
}
