// Stand-in for AppLovin MAX's interstitial ad: loads at once when it has a unit id and shows a
// placeholder dialog (see PlaceholderDialog).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
  private final String adUnitId;
  private final Activity activity;
  private MaxAdListener listener;
  private boolean ready;
  private Dialog dialog;

  public MaxInterstitialAd(String adUnitId, Activity activity) {
    this.adUnitId = adUnitId;
    this.activity = activity;
  }

  public void setListener(MaxAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    ready = !TextUtils.isEmpty(adUnitId);
    if (listener == null) {
      return;
    }
    if (ready) {
      listener.onAdLoaded(new MaxAd(adUnitId, "INTER"));
    } else {
      listener.onAdLoadFailed(adUnitId, new MaxError(-1, "No ad unit id"));
    }
  }

  public boolean isReady() {
    return ready;
  }

  /** Shows the placeholder if ready; onAdHidden follows when it is dismissed. */
  public void showAd() {
    MaxAd ad = new MaxAd(adUnitId, "INTER");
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
    }
  }

  /** Drops the listener and the loaded ad and closes a showing placeholder. */
  public void destroy() {
    listener = null;
    ready = false;
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
  }
}
