/*
 * Bridges a Unity game to native Android services. The game calls the public game* methods with
 * plain values or JSON strings, and these parse the input with Gson or org.json and route it to
 * ads, Facebook login, analytics, remote config, in-app review, notification settings and
 * vibration. Results go back to Unity through UnityPlayer.UnitySendMessage to the "EvlaZaSystem"
 * object. Push data and user origin are held in pendingPushData and pendingUserOrigin until
 * gameInitCompleted sets unityReady and flushes them. Network callbacks show or dismiss one
 * tracked NetErrorDialog. Banner and MREC toggles only work after initAds has completed and set
 * adInitialized.
 */
package com.evlaza.sdk;

import app.ads.AdHelper;
import app.dialog.NetErrorDialog;
import app.reward.RewardCallback;
import app.ads.InterstitialAdListener;
import app.ads.RewardedAdListener;
import app.util.AppPreferences;
import app.util.NotificationListTypeToken;
import app.util.NotificationListTypeToken2;
import common.log.AppLog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlaza.login.AuthManager;
import com.evlaza.max.AdConfig;
import com.evlaza.max.AdManager;
import com.evlaza.sdk.databinding.GameWindowBinding;
import com.evlaza.sdk.model.AuthReq;
import com.evlaza.sdk.model.NativeUnityData;
import com.evlaza.sdk.model.NotificationData;
import com.evlaza.sdk.model.ShowVideo;
import com.evlaza.sdk.model.ToggleBanner;
import com.evlaza.sdk.model.VibratorAmplitudeData;
import com.evlaza.sdk.receiver.NetStateReceiver;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayer;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance receives connectivity changes and Branch deep-link results as well as the game
 * calls, so all of them share the fields below.
 */
public class UnityPlayerDelegate implements NetStateReceiver.NetStateListener, Branch.BranchUniversalReferralInitListener {

    /**
     * Host activity. Most methods dereference it without a check, so it must be set before they
     * are called; only the two vibration methods return early when it is null.
     */
    public Activity activity;
    /**
     * Application meta-data that supplies the four ad unit ids read by initAds.
     */
    public Bundle metaData;

    /**
     * Stays null until the first banner show that remote config allows.
     */
    public MaxAdView bannerAdView;
    /**
     * Unlike the banner, this view is destroyed and set back to null on hide, so each show after a
     * hide builds a new view with that call's channel.
     */
    public MaxAdView mrecAdView;
    /**
     * Set only in onAdInitFinished and reset nowhere here; while it is false, the banner and MREC
     * toggles log an error and return.
     */
    public boolean adInitialized;

    /**
     * View binding that supplies adContainer and mrecContainer, whose visibility the toggles
     * switch.
     */
    public GameWindowBinding gameWindowBinding;
    /**
     * Read only by checkAuthModule, which every auth method calls first.
     */
    public boolean authEnabled;
    /**
     * False until gameInitCompleted. It decides whether Unity messages are sent at once or
     * buffered.
     */
    public boolean unityReady;
    /**
     * Holds only the latest value: a second push before Unity is ready replaces the first.
     */
    public String pendingPushData;
    public String pendingUserOrigin;
    /**
     * Fetched lazily from the activity by the vibration methods and then reused.
     */
    public Vibrator vibrator;
    /**
     * Non-null while a dialog is tracked, which stops repeated disconnects from stacking dialogs.
     */
    public NetErrorDialog netErrorDialog;

    /**
     * When false, the show-ad methods throw and the toggle methods return silently.
     */
    public boolean adModule = true;
    public boolean firstStart = true;

    /**
     * Completion callback handed to AdManager.init. The configuration argument is ignored; only
     * the flag is set.
     */
    private void onAdInitFinished(final AppLovinSdkConfiguration config) {
        adInitialized = true;
    }


    /**
     * Without meta-data the ad units are never configured, adInitialized stays false and
     * banner and MREC toggles only log an error.
     */
    public final void initAds() {
        // This first init takes only the debug flag and runs even when meta-data is absent.
        AdManager.getInstance().init(App.isDebuggable);
        if (metaData == null) return;
        // Unit ids are passed in the order reward, interstitial, MREC, banner; a missing key gives
        // null from Bundle.getString.
        AdManager.getInstance().init(activity,
            new AdConfig(
                metaData.getString("com.unit.RewardAd"),
                metaData.getString("com.unit.InterstitialAd"),
                metaData.getString("com.unit.MRecAd"),
                metaData.getString("com.unit.BannerAd")
            ),
            this::onAdInitFinished
        );
    }

    /**
     * Returns at once if a dialog is already tracked, so only one error dialog exists at a time.
     */
    public final void showNetErrorDialog() {
        if (netErrorDialog != null) return;
        netErrorDialog = new NetErrorDialog();
        netErrorDialog.callback = this::onNetErrorDialogAction;
        // A failure to show is swallowed, but the field stays set, so later calls do nothing until
        // onConnected or the dialog callback clears it.
        try {
            netErrorDialog.show(activity.getFragmentManager(), "dialog_net_error");
        } catch (Exception ignored) {
        }
    }

    /**
     * Any button result clears the tracked dialog and opens the system Settings screen; the which
     * value is not read.
     */
    private void onNetErrorDialogAction(Integer which) {
        netErrorDialog = null;
        activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    /**
     * Accepts only the authType "facebook". A null type and any other value throw a
     * RuntimeException before login starts.
     */
    public void gameAuthLogin(String jsonParams) {
        AppLog.debug("gameAuthLogin: %s", jsonParams);
        checkAuthModule();
        // Gson returns null for null or empty JSON, in which case the getAuthType call below
        // throws a NullPointerException.
        AuthReq req = AdHelper.getGson().fromJson(jsonParams, AuthReq.class);
        if (req.getAuthType() == null) {
            throw new RuntimeException("authType不能为空!");
        }
        if (!TextUtils.equals(req.getAuthType(), "facebook")) {
            throw new RuntimeException("gameAuthLogin 参数不正确");
        }
        // Starts Facebook login on the host activity with the permissions from the request.
        AuthManager.authLogin(activity, req.getPermissions(), new AuthManager.AuthLoginResult() {
        });
    }

    /**
     * Logs out of Facebook only; any other authType throws before logout.
     */
    public void gameAuthLogout(String authType) {
        checkAuthModule();
        if (!TextUtils.equals(authType, "facebook")) {
            throw new RuntimeException("isAuthValid 参数不正确");
        }
        LoginManager.getInstance().logOut();
    }

    public boolean gameCheckAuthValid(String authType) {
        checkAuthModule();
        if (!TextUtils.equals(authType, "facebook")) {
            throw new RuntimeException("isAuthValid 参数不正确");
        }
        // Valid means a current access token exists and has not expired; with no token the result
        // is false.
        AccessToken token = AccessToken.getCurrentAccessToken();
        return token != null && (!token.isExpired());
    }

    /**
     * Reports the finished level to the analytics agent, then raises the stored maximum only when
     * the level is higher. For example, with 7 stored, completing 5 leaves 7 and skips
     * setPlayerLevel, while completing 9 stores 9 and reports it.
     */
    public void gameCompleteLevel(int level) {
        AppLog.debug("gameCompleteLevel %s", level);
        UMGameAgent.finishLevel(String.valueOf(level));
        int finishLevel = AppPreferences.getPreferences().getInt(
                "pref_finished_max_level", 0);
        if (level > finishLevel) {
            SharedPreferences.Editor editor =
                    AppPreferences.getPreferences().edit();
            editor.putInt("pref_finished_max_level", level);
            // commit writes synchronously, so the new maximum is on disk before the events below
            // are logged.
            editor.commit();
            UMGameAgent.setPlayerLevel(level);
        }
        // Levels 1, 5, 10 and 50 log a milestone event in addition to the generic complete_level
        // event, which every call logs.
        if (level == 1) {
            AdHelper.logEventAll("complete_level_1");

        } else if (level == 5) {
            AdHelper.logEventAll("complete_level_5");

        } else if (level == 10) {
            AdHelper.logEventAll("complete_level_10");

        } else if (level == 50) {
            AdHelper.logEventAll("complete_level_50");

        }
        AdHelper.logEventAll("complete_level");
    }

    public void gameEnterLevel(int level) {
        AppLog.debug("gameEnterLevel %s", level);
        UMGameAgent.startLevel(String.valueOf(level));
    }

    /**
     * Leaving a level is reported to the analytics agent as a failed level.
     */
    public void gameExitLevel(int level) {
        AppLog.debug("gameExitLevel %s", level);
        UMGameAgent.failLevel(String.valueOf(level));
    }

    public void gameInitCompleted() {
        AppLog.debug("gameInitCompleted");
        // The flag is set before flushing so that transmitPushData and sendUserOrigin send now
        // instead of buffering the pending values again.
        unityReady = true;
        if (pendingPushData != null) {
            transmitPushData(pendingPushData);
        }
        if (pendingUserOrigin != null) {
            sendUserOrigin(pendingUserOrigin);
        }

    }

    /**
     * Keeps a JSON list of notifications in preferences under pushKeyListKey. Status 0 appends the
     * entry, status 1 removes the first entry whose id matches, and any other status does nothing.
     */
    public void gameLocalNotification(String notificationData) {
        AppLog.debug("gameLocalNotification: %s", notificationData);
        Gson gson = new Gson();
        NotificationData notification =
                gson.fromJson(notificationData, NotificationData.class);
        int status = notification.status;
        // Appending does not check for an existing id, so adding the same id twice stores two
        // entries, and one removal then drops only the first.
        if (status == 0) {
            String str = AppPreferences.getPreferences().getString(
                    "pushKeyListKey", "");
            List<NotificationData> dbList;
            if (!TextUtils.isEmpty(str)) {
                Type type = new NotificationListTypeToken().getType();
                dbList = gson.fromJson(str, type);
            } else {
                dbList = new ArrayList<>();
            }
            dbList.add(notification);
            SharedPreferences.Editor editor =
                    AppPreferences.getPreferences().edit();
            editor.putString("pushKeyListKey", gson.toJson(dbList));
            editor.commit();

        } else if (status == 1) {
            String id = notification.id;
            String str = AppPreferences.getPreferences().getString(
                    "pushKeyListKey", "");
            if (!TextUtils.isEmpty(str)) {
                Type type =
                        new NotificationListTypeToken2().getType();
                List<NotificationData> dbList = gson.fromJson(str, type);
                // An absent or empty list, or no matching id, leaves preferences unwritten.
                if (dbList != null && dbList.size() > 0) {
                    int index = -1;
                    for (int i = 0; i < dbList.size(); i++) {
                        NotificationData db = dbList.get(i);
                        // Each stored entry's id is dereferenced; a null id in the request simply
                        // never matches, because equals(null) is false.
                        if (db.id.equals(id)) {
                            index = i;
                            break;
                        }
                    }
                    if (index >= 0) {
                        dbList.remove(index);
                        SharedPreferences.Editor editor =
                                AppPreferences.getPreferences().edit();
                        editor.putString("pushKeyListKey", gson.toJson(dbList));
                        editor.commit();
                    }
                }
            }
        }
    }

    /**
     * Parses the same JSON twice: once into a typed Bundle for Firebase Analytics and once into a
     * string map for MobclickAgent. Each sink logs the event even when parsing fails.
     */
    public void gameLogEvent(String eventName, String paramsJson) {
        AppLog.debug("gameLogEvent %s, param:%s",
                eventName, paramsJson);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.instance);

        Bundle bundle;
        // An empty string and the literal "undefined" are both treated as having no parameters.
        if (TextUtils.isEmpty(paramsJson) || TextUtils.equals(paramsJson, "undefined")) {
            bundle = new Bundle();
        } else {
            bundle = new Bundle();
            try {
                JSONObject json = new JSONObject(paramsJson);
                for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String key = it.next();
                    Object value = json.get(key);
                    // org.json yields Integer for whole numbers that fit in an int, Long for
                    // larger ones and Double for decimals. For
                    // {"lvl":3,"score":1.5,"big":10000000000,"ok":true}, lvl becomes an int, score
                    // a double, and big and ok are dropped, as are nested objects and arrays.
                    if (value instanceof String) {
                        bundle.putString(key, (String) value);
                    } else if (value instanceof Integer) {
                        bundle.putInt(key, (Integer) value);
                    } else if (value instanceof Double) {
                        bundle.putDouble(key, (Double) value);
                    } else if (value instanceof Float) {
                        bundle.putFloat(key, (Float) value);
                    } else {
                        AppLog.debug("Value for key " + key + " not one of [String, Integer, Double]");
                    }
                }
            } catch (JSONException e) {
                // Malformed text fails in the JSONObject constructor before any key is added, so
                // the event is logged with an empty Bundle.
                AppLog.error(e, "Failed to parse JSON, returning empty Bundle.");
            }
        }
        firebaseAnalytics.logEvent(eventName, bundle);


        HashMap<String, String> map;
        if (TextUtils.isEmpty(paramsJson) || TextUtils.equals(paramsJson, "undefined")) {
            map = new HashMap<>();
        } else {
            map = new HashMap<>();
            try {
                JSONObject json = new JSONObject(paramsJson);
                for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String key = it.next();
                    Object value = json.get(key);
                    // Uses the same type filter, but stores each value as a string: 3 becomes "3"
                    // and 1.5 becomes "1.5".
                    if (value instanceof String || value instanceof Integer ||
                            value instanceof Double || value instanceof Float) {
                        map.put(key, String.valueOf(value));
                        AppLog.debug("The value is String or Integer or Double or float");
                    } else {
                        AppLog.debug("Value for key " + key + " not one of [String, Integer, Double]");
                    }
                }
            } catch (JSONException e) {
                AppLog.error(e, "Failed to parse JSON, returning empty Map.");
            }
        }
        // With no usable parameters, the overload without a map is called.
        if (map.isEmpty()) {
            MobclickAgent.onEvent(App.instance, eventName);
        } else {
            MobclickAgent.onEvent(App.instance, eventName, map);
        }

    }

    public boolean gameNotificationState() {
        // Reports whether the user allows notifications for this app at all; individual channels
        // are not checked.
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    public String gameObtainRemoteConfig(String key) {
        // In debuggable builds the key gets a _debug suffix, so "level_cap" reads
        // "level_cap_debug".
        if (App.isDebuggable) {
            key = key + "_debug";
        }
        AppLog.debug("gameObtainRemoteConfig %s", key);
        String result;
        try {
            result = FirebaseRemoteConfig.getInstance().getString(key);
        } catch (Exception e) {
            Log.e("FirebaseUtils", "Get Remote Config Error", e);
            // Any exception is turned into an empty string, so the game call never fails here.
            result = "";
        }
        Log.d("FirebaseUtils", "Get Remote Config: " + key + " = " + result);
        return result;
    }

    public void gameOpenAppRate() {
        AppLog.debug("gameOpenAppRate");
        // Requesting review info is asynchronous; the flow launches only from the completion
        // listener, and only on success.
        final ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> onReviewInfoReady(manager, task));
    }

    private void onReviewInfoReady(ReviewManager manager, Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            launchReviewFlow(manager, reviewInfo);
        } else {

            // A failed request is only logged, and no review flow is shown.
            if (task.getException() != null) {
                AppLog.error(task.getException(), "OpenAppRate Error");
            }
        }
    }

    public final void launchReviewFlow(ReviewManager manager, ReviewInfo reviewInfo) {
        Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
        // Completion is logged either way, because the review flow result does not say whether a
        // review was shown or left.
        flow.addOnCompleteListener(task -> AppLog.debug("User rate app complete"));
    }

    public void gameOpenNotification() {
        Context context = this.activity;
        // Opens the app's notification settings, passing package and uid under both the platform
        // extra names and the older app_package and app_uid keys.
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // If the first startActivity throws, this falls back to the app details screen; an
            // exception from this fallback is not caught and reaches the caller.
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }
    }

    public String gamePushToken() {
        // Returns an empty string when no push token has been saved.
        return AppPreferences.getPreferences().getString(
                "pref_push_token", "");
    }

    public void gameShowInterstitialAd(String jsonParams) {
        AppLog.debug("gameShowInterstitialAd %s", jsonParams);
        if (!adModule) {
            throw new RuntimeException("adModule 未引入,调用API失败!");
        }
        Type type = new TypeToken<ShowVideo>() {
        }.getType();
        // TypeToken of a non-generic class gives the same result as ShowVideo.class; a null parse
        // result makes getChannel below throw.
        ShowVideo showVideo = AdHelper.getGson().fromJson(jsonParams, type);
        String channel = showVideo.getChannel();

        // The listener carries the channel so that interstitial events are tagged with where the
        // game requested the ad.
        AdManager.getInstance().showInterstitial(new InterstitialAdListener(channel));
    }

    public void gameShowRewardVideoAd(String jsonParams) {
        AppLog.debug("gameShowRewardVideoAd %s", jsonParams);
        if (!adModule) {
            throw new RuntimeException("adModule 未引入,调用API失败!");
        }
        Type type = new TypeToken<ShowVideo>() {
        }.getType();
        ShowVideo showVideo = AdHelper.getGson().fromJson(jsonParams, type);
        String channel = showVideo.getChannel();

        // The callback captures the parsed request so that the reply to Unity can echo its
        // channel.
        RewardCallback<Boolean> callback = isSuccess -> sendRewardVideoResult(showVideo, isSuccess);
        AdManager.getInstance().showRewardedAd(new RewardedAdListener(callback, channel));
    }

    /**
     * Sends the ad channel with status 1 on success and 0 otherwise to
     * "EvlaZaSystem.NativeShowRewardVideoAd". Unlike the push and origin senders, it does not
     * wait for unityReady.
     */
    public static void sendRewardVideoResult(ShowVideo showVideo, Boolean isSuccess) {
        AppLog.debug("unity showRewardVideoAd callback %s", isSuccess);
        ShowVideo data = new ShowVideo(showVideo.getChannel(), isSuccess ? 1 : 0);
        String jsonData = AdHelper.getGson().toJson(data);
        AppLog.debug("native call unity,game object name is %s,method is %s,data is %s",
                "EvlaZaSystem", "NativeShowRewardVideoAd", jsonData);
        UnityPlayer.UnitySendMessage("EvlaZaSystem", "NativeShowRewardVideoAd", jsonData);
    }

    public void gameToggleBanner(String jsonParams) {
        AppLog.debug("gameToggleBanner %s", jsonParams);
        if (!adModule) {
            return;
        }
        if (!adInitialized) {
            AppLog.error("gameToggleBanner, Ad not init success");
            return;
        }
        Type type = new TypeToken<ToggleBanner>() {
        }.getType();
        ToggleBanner toggleBanner = AdHelper.getGson().fromJson(jsonParams, type);
        // Status 1 asks to show; any other status hides.
        if (toggleBanner.getStatus() == 1) {
            String channel = toggleBanner.getChannel();
            long showBannerConfig;
            try {
                // A remote value of 1 allows showing. If the lookup throws, the value defaults to
                // 1, so banners still show when remote config fails.
                showBannerConfig = FirebaseRemoteConfig.getInstance().getLong(
                        App.isDebuggable ? "remote_unity_show_banner_debug" :
                                "remote_unity_show_banner");
            } catch (Exception e) {
                Log.e("FirebaseUtils", "Get Remote Config Error", e);
                showBannerConfig = 1;
            }
            // When show is false nothing changes: container visibility and banner refresh stay as
            // they were, so a banner already visible remains visible.
            boolean show = showBannerConfig == 1;
            //Ad display statistics.
            if (show) {
                AdHelper.logTypedEvent("custom_ad_banner_path", channel);
                gameWindowBinding.adContainer.setVisibility(View.VISIBLE);
                //Check if banner is exist.
                if (bannerAdView == null) {
                    // The banner is created once and reused; hiding only stops refresh. It takes no
                    // channel: each show logs its own channel above.
                    bannerAdView = AdHelper.createBannerAd(activity, gameWindowBinding.adContainer, false);
                } else {
                    //Repeatedly call to show
                    bannerAdView.startAutoRefresh();
                }
            }
        } else {
            if (bannerAdView != null) {
                // Hiding only stops refresh and keeps the view, so the next show reuses it through
                // startAutoRefresh.
                bannerAdView.stopAutoRefresh();
            }
            gameWindowBinding.adContainer.setVisibility(View.GONE);
        }
    }

    public void gameToggleMrec(String jsonParams) {
        AppLog.debug("gameToggleMrec %s", jsonParams);
        if (!adModule) {
            return;
        }
        if (!adInitialized) {
            AppLog.error("gameToggleMrec, Ad not init success");
            return;
        }
        Type type = new TypeToken<ToggleBanner>() {
        }.getType();
        ToggleBanner toggleBanner = AdHelper.getGson().fromJson(jsonParams, type);
        // There is no remote config gate here, unlike the banner: status 1 always shows once ads
        // are initialized.
        if (toggleBanner.getStatus() == 1) {
            String channel = toggleBanner.getChannel();
            //Ad display statistics.
            AdHelper.logTypedEvent("custom_ad_banner_mrec_max_type_path", channel);
            gameWindowBinding.mrecContainer.setVisibility(View.VISIBLE);
            if (mrecAdView == null) {
                mrecAdView = AdHelper.createMrecAd(activity, gameWindowBinding.mrecContainer,
                        channel, false);
            } else {
                mrecAdView.startAutoRefresh();
            }
        } else {
            // Destroying and nulling the view means the next show runs createMrecAd again with its
            // channel. A second show while one is visible only restarts refresh and keeps the old
            // channel.
            if (mrecAdView != null) {
                mrecAdView.stopAutoRefresh();
                mrecAdView.destroy();
                mrecAdView = null;
            }
            gameWindowBinding.mrecContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Plays a single vibration of playTime milliseconds after cancelling any current one. The view
     * and service are looked up only once.
     */
    public void gameVibrator(long playTime) {
        AppLog.debug("gameVibrator duration: %s", playTime);
        if (activity == null) return;
        if (vibrator == null) {
            vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        }
        if (vibrator.hasVibrator()) {
            vibrator.cancel();
            // On API 26 and later, createOneShot throws IllegalArgumentException for a playTime of
            // 0 or less.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(
                        VibrationEffect.createOneShot(playTime,
                                VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(playTime);
            }
        }
    }

    /**
     * Plays a waveform built from the parsed timings and amplitudes after cancelling any current
     * vibration.
     */
    public void gameVibratorAmplitude(String jsonParams) {
        AppLog.debug("gameVibratorWave duration: %s  ", jsonParams);
        if (activity == null) return;
        if (vibrator == null) {
            vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        }
        if (vibrator.hasVibrator()) {
            vibrator.cancel();
            VibratorAmplitudeData amplitudeData = AdHelper.getGson().fromJson(jsonParams,
                    VibratorAmplitudeData.class);
            List<Integer> timings = amplitudeData.getTimings();
            List<Integer> amplitudes = amplitudeData.getAmplitudes();
            // Both lists must have the same length, otherwise a RuntimeException is thrown before
            // anything plays.
            if (timings.size() != amplitudes.size()) {
                throw new RuntimeException("震动参数错误！");
            }
            // Android treats repeat as the index in the pattern to loop from, and -1 as play once.
            int repeat = amplitudeData.getRepeat();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                long[] timing = new long[timings.size()];
                int[] amplitudesInt = new int[timings.size()];
                for (int i = 0; i < timings.size(); i++) {
                    timing[i] = timings.get(i);
                    amplitudesInt[i] = amplitudes.get(i);
                }
                vibrator.vibrate(VibrationEffect.createWaveform(timing, amplitudesInt, repeat));
            } else {
                // The legacy pattern alternates off and on durations starting with off and has no
                // amplitudes, so a leading 0 starts vibration at once. For example, timings
                // [100,50,200] become [0,100,50,200].
                long[] timing = new long[timings.size() + 1];
                timing[0] = 0;
                for (int i = 1; i <= timings.size(); i++) {
                    timing[i] = timings.get(i - 1);
                }
                vibrator.vibrate(timing, repeat);
            }
        }
    }

    @Override
    public void onConnected() {
        if (netErrorDialog != null) {
            try {
                // Dismissing with state loss allowed avoids failing after the activity has saved
                // its state. The field is cleared even if dismissal throws, so a later disconnect
                // can show a new dialog.
                netErrorDialog.dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            netErrorDialog = null;
        }
    }

    @Override
    public void onDisConnected() {
        // Shows the error dialog, which does nothing if one is already tracked.
        showNetErrorDialog();
    }

    @Override
    public void onInitFinished(BranchUniversalObject buo,
                               LinkProperties linkProperties, BranchError error) {
        AppLog.debug("BRANCH SDK onInitFinished");
        // The initOnce flag is written before the result is checked. An errored or empty first
        // init is therefore not handled again on later callbacks, since the flag is stored in
        // preferences.
        boolean isInitOnce = AppPreferences.getPreferences().getBoolean(
                "initOnce", false);
        if (isInitOnce) {
            AppLog.debug("BRANCH SDK BranchTool.isInitOnce() return  ");
            return;
        }
        SharedPreferences.Editor editor =
                AppPreferences.getPreferences().edit();
        editor.putBoolean("initOnce", true);
        editor.commit();
        if (error == null) {
            try {
                Gson gson = new Gson();
                if (buo != null) {
                    AppLog.debug("BRANCH BranchUniversalObject - %s",
                            gson.toJson(buo));
                    // A missing metadata key yields null for that field. The values go to
                    // NativeUnityData in the order link params, feature, deeplink path.
                    String channelId = buo.getContentMetadata().getCustomMetadata().get("$android_deeplink_path");
                    String linkParams = buo.getContentMetadata().getCustomMetadata().get("link_params");
                    String utmSource = buo.getContentMetadata().getCustomMetadata().get("~feature");
                    NativeUnityData data =
                            new NativeUnityData(linkParams, utmSource, channelId);
                    // Sent at once or buffered until gameInitCompleted, depending on unityReady.
                    sendUserOrigin(gson.toJson(data));
                } else {
                    AppLog.debug("BRANCH onInitFinished UniversalObject is null");
                }
                if (linkProperties != null) {
                    AppLog.debug("BRANCH LinkProperties - %s",
                            gson.toJson(linkProperties));
                }
            } catch (Exception e) {
                // A failure here is only logged, and no user origin is sent.
                e.printStackTrace();
            }
        } else {
            AppLog.error("BRANCH SDK BranchError-- %s  --- %s",
                    error.getErrorCode(), error.getMessage());
        }
    }

    public void transmitPushData(String notificationData) {
        // When ready, the data is sent and the buffer cleared. Otherwise the buffer is
        // overwritten, so only the newest push reaches Unity.
        if (unityReady) {
            AppLog.debug("native call unity,game object name is %s,method is %s,data is %s",
                    "EvlaZaSystem", "NativePushData", notificationData);
            UnityPlayer.UnitySendMessage("EvlaZaSystem", "NativePushData", notificationData);
            pendingPushData = null;
        } else {
            pendingPushData = notificationData;
        }
    }

    public final void sendUserOrigin(String userOrigin) {
        // Same send-or-buffer rule as push data, but for the NativeUserOrigin method.
        if (unityReady) {
            AppLog.debug("native call unity,game object name is %s,method is %s,data is %s",
                    "EvlaZaSystem", "NativeUserOrigin", userOrigin);
            UnityPlayer.UnitySendMessage("EvlaZaSystem", "NativeUserOrigin", userOrigin);
            pendingUserOrigin = null;
        } else {
            pendingUserOrigin = userOrigin;
        }
    }

    public final void checkAuthModule() {
        // Every auth method calls this guard first, so they all throw a RuntimeException unless
        // authEnabled has been set.
        if (!authEnabled) {
            throw new RuntimeException("authModule 未引入,调用API失败!");
        }
    }
}
