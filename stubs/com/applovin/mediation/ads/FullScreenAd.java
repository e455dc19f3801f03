// Stand-in for what AppLovin MAX's interstitial and rewarded ads share: an ad with a unit id loads
// at once; shown, it is a full-screen dialog with a solid colour and the word "Ad", dismissed by a
// tap, after which the listener hears that it was hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

abstract class FullScreenAd {
  final String adUnitId;
  private final String format;
  Activity activity;
  MaxAdListener listener;
  private boolean ready;
  private Dialog dialog;

  FullScreenAd(String adUnitId, String format, Activity activity) {
    this.adUnitId = adUnitId;
    this.format = format;
    this.activity = activity;
  }

  public void loadAd() {
    ready = !TextUtils.isEmpty(adUnitId);
    if (listener == null) {
      return;
    }
    if (ready) {
      listener.onAdLoaded(new MaxAd(adUnitId, format));
    } else {
      listener.onAdLoadFailed(adUnitId, new MaxError(-1, "No ad unit id"));
    }
  }

  public boolean isReady() {
    return ready;
  }

  /** Shows the placeholder if ready; onAdHidden follows when it is dismissed. */
  public void showAd() {
    MaxAd ad = new MaxAd(adUnitId, format);
    if (!ready) {
      if (listener != null) {
        listener.onAdDisplayFailed(ad, new MaxError(-2, "Ad not ready"));
      }
      return;
    }
    ready = false;
    dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    TextView view = new TextView(activity);
    view.setText("Ad");
    view.setTextColor(Color.WHITE);
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
    view.setGravity(Gravity.CENTER);
    view.setBackgroundColor(Color.DKGRAY);
    view.setOnClickListener(v -> dialog.dismiss());
    dialog.setContentView(view);
    dialog.setOnDismissListener(d -> {
      if (dialog == d) {
        dialog = null;
      }
      if (listener != null) {
        listener.onAdHidden(ad);
      }
    });
    dialog.show();
    if (listener != null) {
      listener.onAdDisplayed(ad);
      onDisplayed(ad);
    }
  }

  /** Called after the listener heard that the ad is displayed. */
  void onDisplayed(MaxAd ad) {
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
