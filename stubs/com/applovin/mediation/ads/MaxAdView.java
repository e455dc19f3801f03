// Stand-in for AppLovin MAX's banner/MREC view: a plain solid placeholder colour (sized by its
// layout params) that is reloaded every 30 seconds while auto refresh is on.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
  private static final String TAG = "MaxAdView";
  private static final long REFRESH_MS = 30_000L;

  private final String adUnitId;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable refresh = this::loadAd;
  private MaxAdViewAdListener listener;
  private boolean loaded;
  private boolean autoRefresh = true;
  private boolean destroyed;

  public MaxAdView(String adUnitId, Context context) {
    super(context);
    this.adUnitId = adUnitId;
  }

  public void setListener(MaxAdViewAdListener listener) {
    this.listener = listener;
  }

  /** Shows the placeholder and reports loaded and displayed; without a unit id the load fails. */
  public void loadAd() {
    handler.removeCallbacks(refresh);
    if (destroyed) {
      Log.d(TAG, "loadAd after destroy: " + adUnitId);
      return;
    }
    if (TextUtils.isEmpty(adUnitId)) {
      if (listener != null) {
        listener.onAdLoadFailed(adUnitId, new MaxError(-1, "No ad unit id"));
      }
      return;
    }
    loaded = true;
    setBackgroundColor(Color.LTGRAY);
    ViewGroup.LayoutParams params = getLayoutParams();
    float density = getResources().getDisplayMetrics().density;
    MaxAd ad = new MaxAd(adUnitId, params != null && params.height >= 250 * density ? "MREC" : "BANNER");
    if (listener != null) {
      listener.onAdLoaded(ad);
      listener.onAdDisplayed(ad);
    }
    scheduleRefresh();
  }

  public void startAutoRefresh() {
    autoRefresh = true;
    scheduleRefresh();
  }

  public void stopAutoRefresh() {
    autoRefresh = false;
    handler.removeCallbacks(refresh);
  }

  /** Stops refreshing, drops the listener and removes the view from its parent. */
  public void destroy() {
    destroyed = true;
    handler.removeCallbacks(refresh);
    listener = null;
    setBackground(null);
    if (getParent() instanceof ViewGroup) {
      ((ViewGroup) getParent()).removeView(this);
    }
  }

  private void scheduleRefresh() {
    handler.removeCallbacks(refresh);
    if (loaded && autoRefresh && !destroyed) {
      handler.postDelayed(refresh, REFRESH_MS);
    }
  }
}
