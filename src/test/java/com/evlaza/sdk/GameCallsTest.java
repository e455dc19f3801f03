/*
 * Drives the delegate's game-facing calls and checks their effects. These are auth login, check
 * and logout; level and custom-event reporting as seen in per-tag logs; the local notification
 * list kept in preferences; notification settings intents; remote config defaults; the review
 * flow; vibration; and error forwarding. Tests that need an activity call launchGame first, and
 * the rest call the delegate directly. Log entries are read through the inherited logs(tag).
 */
package com.evlaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Vibrator;

import app.util.AppPreferences;

import com.unity3d.player.UnityPlayerActivity;

import common.log.AppLog;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class GameCallsTest extends AppTest {
  @Test
  public void facebookAuthLogsInAndOut() {
    launchGame();
    delegate.gameAuthLogin("{\"authType\":\"facebook\",\"permissions\":[\"public_profile\"]}");
    assertTrue(delegate.gameCheckAuthValid("facebook"));
    delegate.gameAuthLogout("facebook");
    assertFalse(delegate.gameCheckAuthValid("facebook"));
  }

  @Test
  public void authRejectsMissingOrOtherTypesAndDisabledModule() {
    launchGame();
    // A login without authType fails. A login, check or logout with any type other than facebook
    // also fails.
    assertThrows(RuntimeException.class, () -> delegate.gameAuthLogin("{\"permissions\":[]}"));
    assertThrows(RuntimeException.class, () -> delegate.gameAuthLogin("{\"authType\":\"google\"}"));
    assertThrows(RuntimeException.class, () -> delegate.gameCheckAuthValid("google"));
    assertThrows(RuntimeException.class, () -> delegate.gameAuthLogout("google"));
    // With the module switched off, even the supported type is refused.
    delegate.authEnabled = false;
    assertThrows(RuntimeException.class, () -> delegate.gameCheckAuthValid("facebook"));
  }

  @Test
  public void levelsReachUmengAndTheMaxLevelOnlyGrows() {
    // No activity is launched: level calls only report and store, so they work without one.
    delegate.gameEnterLevel(5);
    delegate.gameCompleteLevel(5);
    delegate.gameExitLevel(6);
    // Completing level 3 after level 5 does not lower the stored maximum, so
    // pref_finished_max_level stays 5 and no setPlayerLevel 3 is logged.
    delegate.gameCompleteLevel(3);
    assertEquals(5, AppPreferences.getPreferences().getInt("pref_finished_max_level", 0));
    assertTrue(logs("Umeng").containsAll(Arrays.asList(
        "startLevel 5", "finishLevel 5", "setPlayerLevel 5", "failLevel 6", "finishLevel 3")));
    assertFalse(logs("Umeng").contains("setPlayerLevel 3"));
    // The two completions give three entries here, and only level 5 adds the numbered event. The
    // other two tags get three entries each.
    assertEquals(Arrays.asList("logEvent complete_level_5", "logEvent complete_level", "logEvent complete_level"),
        logs("FirebaseAnalytics"));
    assertEquals(3, logs("Facebook").size());
    assertEquals(3, logs("Branch").size());
  }

  @Test
  public void customEventKeepsTypedParams() {
    // The params cover a string, an int, a double, a long beyond int range and a boolean.
    delegate.gameLogEvent("buy", "{\"item\":\"sword\",\"count\":3,\"price\":1.5,\"big\":10000000000,\"ok\":true}");
    String firebase = logs("FirebaseAnalytics").get(0);
    assertTrue(firebase, firebase.startsWith("logEvent buy "));
    for (String param : new String[] {"item=sword", "count=3", "price=1.5"}) {
      assertTrue(firebase, firebase.contains(param));
    }
    // The long beyond int range and the boolean are dropped. Strings, ints and doubles are kept.
    assertFalse(firebase.contains("big") || firebase.contains("ok="));
    String umeng = logs("Umeng").get(logs("Umeng").size() - 1);
    // The last entry under this tag shows the same filtered params as a map.
    assertTrue(umeng, umeng.startsWith("onEvent buy {") && umeng.contains("count=3") && !umeng.contains("big"));
  }

  @Test
  public void customEventWithoutUsableParamsStillLogs() {
    // Empty text, the literal undefined and malformed JSON each still log the bare event name,
    // with no params.
    delegate.gameLogEvent("a", "");
    delegate.gameLogEvent("b", "undefined");
    delegate.gameLogEvent("c", "{not json");
    assertEquals(Arrays.asList("logEvent a", "logEvent b", "logEvent c"), logs("FirebaseAnalytics"));
    assertTrue(logs("Umeng").containsAll(Arrays.asList("onEvent a", "onEvent b", "onEvent c")));
  }

  @Test
  public void localNotificationsAreAddedAndRemovedById() {
    delegate.gameLocalNotification("{\"id\":\"a\",\"status\":0}");
    delegate.gameLocalNotification("{\"id\":\"b\",\"status\":0}");
    // Repeating id a does not add a second entry. The expected stored JSON below holds b and then
    // a, each once and with status 0.
    delegate.gameLocalNotification("{\"id\":\"a\",\"status\":0}");
    delegate.gameLocalNotification("{\"id\":\"a\",\"status\":1}");
    delegate.gameLocalNotification("{\"id\":\"zz\",\"status\":1}");
    delegate.gameLocalNotification("{\"id\":\"b\",\"status\":2}");
    assertEquals("[{\"id\":\"b\",\"status\":0},{\"id\":\"a\",\"status\":0}]",
        AppPreferences.getPreferences().getString("pushKeyListKey", ""));
  }

  @Test
  public void notificationStateAndSettings() {
    UnityPlayerActivity game = launchGame().get();
    // With notifications reported as disabled, the state call returns false.
    shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
    assertFalse(delegate.gameNotificationState());
    // First, the per-app notification settings screen is started, with the package name in the
    // app_package extra.
    delegate.gameOpenNotification();
    Intent settings = shadowOf(game).getNextStartedActivity();
    assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
    assertEquals(app.getPackageName(), settings.getStringExtra("app_package"));

    // Where no screen takes the notification settings, the app details open instead.
    shadowOf(app).checkActivities(true);
    Intent details = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        .setData(Uri.fromParts("package", app.getPackageName(), null));
    ResolveInfo info = new ResolveInfo();
    info.activityInfo = new android.content.pm.ActivityInfo();
    info.activityInfo.packageName = "com.android.settings";
    info.activityInfo.name = "AppDetails";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(details, info);
    delegate.gameOpenNotification();
    assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(game).getNextStartedActivity().getAction());
  }

  @Test
  public void remoteConfigReadsDefaults() {
    // A known key returns its default value, and an unknown key returns an empty string.
    assertEquals("1", delegate.gameObtainRemoteConfig("remote_unity_show_banner"));
    assertEquals("", delegate.gameObtainRemoteConfig("unknown_key"));
  }

  @Test
  public void appRateRequestsAndLaunchesTheReviewFlow() {
    launchGame();
    delegate.gameOpenAppRate();
    assertEquals(Collections.singletonList("review flow finished"), logs("ReviewManager"));
  }

  @Test
  public void vibrationPlaysOneShotAndWaveform() {
    UnityPlayerActivity game = launchGame().get();
    // A single duration becomes a one-shot vibration of that many milliseconds.
    delegate.gameVibrator(120);
    Vibrator vibrator = game.getSystemService(Vibrator.class);
    assertEquals(120, shadowOf(vibrator).getMilliseconds());
    delegate.gameVibratorAmplitude("{\"timings\":[100,200],\"amplitudes\":[255,0],\"repeat\":-1}");
    assertTrue(Arrays.equals(new long[] {100, 200}, shadowOf(vibrator).getPattern()));
    // Timings and amplitudes of different lengths are rejected.
    assertThrows(RuntimeException.class,
        () -> delegate.gameVibratorAmplitude("{\"timings\":[100,200],\"amplitudes\":[255],\"repeat\":-1}"));
  }

  @Test
  public void releaseBuildSendsErrorsToCrashlytics() {
    // The debug line never reaches Crashlytics. An error with a throwable logs its message and
    // then records the exception. A format-only error logs just the formatted text.
    AppLog.debug("debug %s", "line");
    AppLog.error(new IllegalStateException("boom"), "failed");
    AppLog.error("code %s", 7);
    assertEquals(Arrays.asList("log: failed", "recordException", "log: code 7"), logs("Crashlytics"));
  }
}
