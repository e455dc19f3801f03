package com.evlaza.sdk;

import android.content.Intent;
import android.provider.Settings;

import app.net.NetStateMonitor;
import app.util.AppPreferences;
import app.util.AppUpdater;
import app.util.DeviceUuid;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Starts the program as Android does: App from the manifest, then Unity's activity on demand.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTest {
  protected static final String ANDROID_ID = "5f2b9c1d7e3a4b60";
  protected App app;
  protected UnityPlayerDelegate delegate;

  @Before
  public void startApp() {
    // Process-wide state that the previous test's App left behind.
    AppPreferences.preferences = null;
    DeviceUuid.deviceUuid = null;
    NetStateMonitor.instance = null;
    AppUpdater.instance.downloadStarted = false;
    Timber.uprootAll();
    // A device always has an ANDROID_ID; Robolectric has none until the host sets one.
    Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, ANDROID_ID);
    app = (App) RuntimeEnvironment.getApplication();
    delegate = App.mUnityPlayerDelegate;
  }

  private final List<ActivityController<UnityPlayerActivity>> games = new ArrayList<>();

  protected ActivityController<UnityPlayerActivity> launchGame(Intent intent) {
    games.add(Robolectric.buildActivity(UnityPlayerActivity.class, intent).create().start().resume());
    return games.get(games.size() - 1);
  }

  /** Closes the game as Android would, so the process-wide ads don't outlive the test. */
  @After
  public void closeGames() {
    for (ActivityController<UnityPlayerActivity> game : games) {
      if (!game.get().isDestroyed()) {
        game.pause().stop().destroy();
      }
    }
  }

  protected ActivityController<UnityPlayerActivity> launchGame() {
    return launchGame(new Intent(app, UnityPlayerActivity.class));
  }

  protected static List<String> logs(String tag) {
    return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
  }

  /** What reached the game through UnityPlayer.UnitySendMessage. */
  protected static List<String> unityMessages() {
    return logs("Unity");
  }
}
