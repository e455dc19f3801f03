// Stand-in for AppLovin MAX's rewarded ad (one instance per unit id, see FullScreenAd): it rewards
// as soon as it is shown.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullScreenAd {
  private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

  private MaxRewardedAd(String adUnitId, Activity activity) {
    super(adUnitId, "REWARDED", activity);
  }

  /** The instance for this unit id; it shows on the latest activity passed. */
  public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
    MaxRewardedAd ad = instances.computeIfAbsent(adUnitId, id -> new MaxRewardedAd(id, activity));
    ad.activity = activity;
    return ad;
  }

  public void setListener(MaxRewardedAdListener listener) {
    this.listener = listener;
  }

  @Override
  void onDisplayed(MaxAd ad) {
    ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward());
  }

  /** Also frees the unit id. */
  @Override
  public void destroy() {
    super.destroy();
    synchronized (MaxRewardedAd.class) {
      instances.remove(adUnitId, this);
    }
  }
}
