// Stand-in for AppLovin MAX's banner/MREC view listener (load and display events only).
package com.applovin.mediation;

public interface MaxAdViewAdListener {
  void onAdLoaded(MaxAd ad);

  void onAdLoadFailed(String adUnitId, MaxError error);

  void onAdDisplayed(MaxAd ad);

  void onAdDisplayFailed(MaxAd ad, MaxError error);
}
