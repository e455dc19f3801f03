// Stand-in for AppLovin MAX's rewarded ad (one instance per unit id): loads at once when it has a
// unit id, shows a placeholder dialog (see PlaceholderDialog) and rewards as soon as it is shown.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
  private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

  private final String adUnitId;
  private Activity activity;
  private MaxRewardedAdListener listener;
  private boolean ready;
  private Dialog dialog;

  private MaxRewardedAd(String adUnitId, Activity activity) {
    this.adUnitId = adUnitId;
    this.activity = activity;
  }

  /** The instance for this unit id; it shows on the latest activity passed. */
  public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
    MaxRewardedAd ad = instances.get(adUnitId);
    if (ad == null) {
      ad = new MaxRewardedAd(adUnitId, activity);
      instances.put(adUnitId, ad);
    }
    ad.activity = activity;
    return ad;
  }

  public void setListener(MaxRewardedAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    ready = !TextUtils.isEmpty(adUnitId);
    if (listener == null) {
      return;
    }
    if (ready) {
      listener.onAdLoaded(new MaxAd(adUnitId, "REWARDED"));
    } else {
      listener.onAdLoadFailed(adUnitId, new MaxError(-1, "No ad unit id"));
    }
  }

  public boolean isReady() {
    return ready;
  }

  /** Shows the placeholder if ready and rewards at once; onAdHidden follows when it is dismissed. */
  public void showAd() {
    MaxAd ad = new MaxAd(adUnitId, "REWARDED");
    if (!ready) {
      if (listener != null) {
        listener.onAdDisplayFailed(ad, new MaxError(-2, "Ad not ready"));
      }
      return;
    }
    ready = false;
    dialog = PlaceholderDialog.show(activity, d -> {
      if (dialog == d) {
        dialog = null;
      }
      if (listener != null) {
        listener.onAdHidden(ad);
      }
    });
    if (listener != null) {
      listener.onAdDisplayed(ad);
      listener.onUserRewarded(ad, new MaxReward());
    }
  }

  /** Drops the listener and the loaded ad, closes a showing placeholder and frees the unit id. */
  public void destroy() {
    listener = null;
    ready = false;
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
    synchronized (MaxRewardedAd.class) {
      instances.remove(adUnitId, this);
    }
  }
}
