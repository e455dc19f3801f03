/*
 * Drives the Unity game's shared UnityPlayerDelegate from activity lifecycle callbacks; other
 * activities only reach the Umeng pause and resume calls and the log lines. Creation reads
 * manifest flags into the delegate, and the first start builds the ad overlay and starts ads.
 * Resume and pause start and stop ad refresh and pair the connectivity receiver's registration.
 * Destroy releases what the delegate and AppUpdater hold. delegate.adModule, set at creation,
 * decides whether any later ad work happens.
 */
package app.lifecycle;

import app.ads.AdHelper;
import app.net.NetStateMonitor;
import app.util.ActivityLifecycleAdapter;
import app.util.AppUpdater;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.android.play.core.a.b_2;
import com.evlaza.max.AdManager;
import com.evlaza.sdk.App;
import com.evlaza.sdk.R;
import com.evlaza.sdk.UnityPlayerDelegate;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayerActivity;

import common.log.Logger;

import io.branch.referral.Branch;

public class GameActivityLifecycle extends ActivityLifecycleAdapter {
  public GameActivityLifecycle(App app) {
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    if (activity instanceof UnityPlayerActivity) {
      UnityPlayerDelegate delegate = App.mUnityPlayerDelegate;
      delegate.activity = activity;
      // Starts the Branch session with the delegate as its callback and the launch intent's data
      // URI.
      Branch.sessionBuilder(activity)
          .withCallback(delegate)
          .withData(delegate.activity.getIntent().getData())
          .init();
      Context context = delegate.activity;
      Bundle metaData;
      try {
        metaData = context.getPackageManager()
            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
        metaData = null;
      }
      delegate.metaData = metaData;
      // A missing meta-data bundle ends up here as well and keeps the defaults
      try {
        // With meta-data present, a missing module.ad key gives true and a missing module.auth key
        // gives false; the second read goes through delegate.metaData, which holds the same
        // bundle.
        delegate.adModule = metaData.getBoolean("module.ad", true);
        delegate.authEnabled = delegate.metaData.getBoolean("module.auth", false);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override public void onActivityStarted(Activity activity) {
    if (activity instanceof UnityPlayerActivity) {
      UnityPlayerDelegate delegate = App.mUnityPlayerDelegate;
      // The flag is cleared before the work runs, so later onStart calls skip this block while it
      // stays false.
      if (delegate.firstStart) {
        delegate.firstStart = false;
        FrameLayout content = delegate.activity.findViewById(android.R.id.content);
        if (delegate.adModule) {
          // The overlay is inflated and attached at full size before initAds runs; resume and
          // pause later read its adContainer and mrecContainer.
          delegate.gameWindowBinding = DataBindingUtil.inflate(LayoutInflater.from(delegate.activity),
              R.layout.game_window, null, false);
          content.addView(delegate.gameWindowBinding.getRoot(),
              new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
          delegate.initAds();
        }
        AppUpdater.instance.checkForUpdate(delegate.activity);
      }
      // The custom extra is removed once read, so a later onStart with the same intent does not
      // pass the same push data to transmitPushData again.
      String pushData = delegate.activity.getIntent().getStringExtra("custom");
      if (!TextUtils.isEmpty(pushData)) {
        Logger.d("FCM onStart extras : %s", pushData);
        delegate.activity.getIntent().removeExtra("custom");
        delegate.transmitPushData(pushData);
      }
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    MobclickAgent.onResume(activity);
    UMGameAgent.onResume(activity);
    if (activity instanceof UnityPlayerActivity) {
      UnityPlayerDelegate delegate = App.mUnityPlayerDelegate;
      if (delegate.adModule) {
        // Only views whose container is visible restart refreshing, so a hidden banner or MREC
        // stays stopped after resume.
        if (delegate.bannerAdView != null && delegate.gameWindowBinding.adContainer.getVisibility() == View.VISIBLE) {
          delegate.bannerAdView.startAutoRefresh();
        }
        if (delegate.mrecAdView != null && delegate.gameWindowBinding.mrecContainer.getVisibility() == View.VISIBLE) {
          delegate.mrecAdView.startAutoRefresh();
        }
      }
      AppUpdater.instance.recheckForUpdate(delegate.activity);
      // A missing connection shows the dialog at once; the receiver registered below takes the
      // delegate as listener for later changes.
      if (!AdHelper.isNetworkAvailable(delegate.activity)) {
        delegate.showNetErrorDialog();
      }
      NetStateMonitor monitor = NetStateMonitor.getInstance();
      // The receiver is registered again on every resume, and each registration is paired with the
      // unregister in onActivityPaused.
      monitor.receiver.listener = delegate;
      IntentFilter filter = new IntentFilter();
      filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
      delegate.activity.registerReceiver(monitor.receiver, filter);
    }
    Logger.d("onActivityResumed ------------ %s", activity.getClass().getName());
  }

  @Override
  public void onActivityPaused(Activity activity) {
    MobclickAgent.onPause(activity);
    UMGameAgent.onPause(activity);
    if (activity instanceof UnityPlayerActivity) {
      UnityPlayerDelegate delegate = App.mUnityPlayerDelegate;
      if (delegate.adModule) {
        if (delegate.bannerAdView != null && delegate.gameWindowBinding.adContainer.getVisibility() == View.VISIBLE) {
          delegate.bannerAdView.stopAutoRefresh();
        }
        if (delegate.mrecAdView != null && delegate.gameWindowBinding.mrecContainer.getVisibility() == View.VISIBLE) {
          delegate.mrecAdView.stopAutoRefresh();
        }
      }
      NetStateMonitor monitor = NetStateMonitor.getInstance();
      // Relies on the registration made in onActivityResumed, since unregisterReceiver throws
      // IllegalArgumentException for a receiver that is not registered. The listener is cleared
      // afterwards so the receiver no longer holds the delegate while paused.
      delegate.activity.unregisterReceiver(monitor.receiver);
      monitor.receiver.listener = null;
    }
    Logger.d("onActivityPaused ------------ %s", activity.getClass().getName());
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    if (activity instanceof UnityPlayerActivity) {
      UnityPlayerDelegate delegate = App.mUnityPlayerDelegate;
      // The delegate outlives the activity, so its activity reference and unityReady flag are
      // reset here for the next UnityPlayerActivity.
      delegate.activity = null;
      delegate.unityReady = false;
      Vibrator vibrator = delegate.vibrator;
      if (vibrator != null) {
        vibrator.cancel();
        delegate.vibrator = null;
      }
      AppUpdater updater = AppUpdater.instance;
      b_2 updateManager = updater.appUpdateManager;
      if (updateManager != null) {
        // This call has to come before the field is cleared below, because it takes the current
        // listener instance.
        updateManager.b(updater.updateListener);
      }
      // The listener captures the activity; the singleton drops it as the delegate does.
      updater.updateListener = null;
      if (delegate.adModule) {
        // AdManager is destroyed only when ads were set up under adModule.
        AdManager.getInstance().destroy();
      }
    }
  }
}
