/*
 * Rewarded-video callback that passes the outcome to a RewardCallback and reports impressions the
 * same way as the interstitial listener, under its own path event name.
 */
package app.ads;

import android.os.Bundle;
import android.widget.Toast;

import app.reward.RewardCallback;

import com.evlaza.max.RewardedAdCallback;
import com.evlaza.sdk.App;
import com.evlaza.sdk.R;

import common.log.Logger;

public final class RewardedAdListener extends RewardedAdCallback {
  public final RewardCallback<Boolean> callback;
  public final String adPath;

  public RewardedAdListener(RewardCallback<Boolean> callback, String adPath) {
    this.callback = callback;
    this.adPath = adPath;
  }

  @Override public void onRewarded() {
    Logger.d("show reward video : onRewarded");
    callback.onResult(true);
  }

  /**
   * A display failure sends false to the callback and shows the ad_none string as a short toast on
   * the application context, so the user sees why no reward came.
   */
  @Override public void onDisplayFailed(int errCode) {
    super.onDisplayFailed(errCode);
    Logger.e("show reward video : onAdDisplayFailed %s", errCode);
    callback
        .onResult(false);
    Toast.makeText(App.instance,  R.string.ad_none,  Toast.LENGTH_SHORT).show();
  }

  @Override public void onDisplayed() {
    super.onDisplayed();
    // Same event sending as the interstitial listener: Firebase and Umeng get both events through
    // AdHelper, and Branch and Facebook get them through the calls below.
    AdHelper.logTypedEvent("custom_ad_rewarded_video_path", adPath);
    AdHelper.logEvent("custom_ad_rv_and_iv_impression", null);
    AdHelper.logBranchEvent("custom_ad_rv_and_iv_impression", null);
    AdHelper.logFacebookEvent("custom_ad_rv_and_iv_impression", null);
    Bundle bundle = new Bundle();
    bundle.putString("content_type", adPath);
    AdHelper.logBranchEvent("custom_ad_rewarded_video_path", bundle);
    AdHelper.logFacebookEvent("custom_ad_rewarded_video_path", bundle);
    Logger.d("show reward video : onAdDisplayed");
  }

  @Override public void onHidden() {
    super.onHidden();
    Logger.e("show reward video : onAdHidden");
  }
}
