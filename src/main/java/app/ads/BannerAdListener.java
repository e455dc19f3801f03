/*
 * Listener that createBannerAd passes to AdManager. Each callback calls super first to keep the
 * AdViewListener behaviour, then writes a debug or error log line, with the MaxError code on
 * failures. It reports no analytics events.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.evlaza.max.AdViewListener;

import common.log.Logger;

public final class BannerAdListener extends AdViewListener {

  @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    super.onAdDisplayFailed(ad, error);
    Logger.d("show banner ad : onAdDisplayFailed %s", error.getCode());
  }

  @Override public void onAdDisplayed(MaxAd ad) {
    super.onAdDisplayed(ad);
    Logger.d("show banner ad : onAdDisplayed");
  }

  @Override public void onAdLoadFailed(String adUnitId, MaxError error) {
    super.onAdLoadFailed(adUnitId, error);
    Logger.e("show banner ad : onAdLoadFailed %s", error.getCode());
  }

  @Override public void onAdLoaded(MaxAd ad) {
    super.onAdLoaded(ad);
    Logger.d("show banner ad : onAdLoaded");
  }
}
