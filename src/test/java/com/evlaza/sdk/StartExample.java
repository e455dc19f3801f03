package com.evlaza.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.provider.Settings;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

/**
 * The program's start: Android (Robolectric) creates App from the manifest and launches Unity's
 * activity; the log shows what they did. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartExample {
  @Test
  public void start() {
    ShadowLog.stream = System.out;
    // A device always has an ANDROID_ID; Robolectric has none until the host sets one.
    Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2b9c1d7e3a4b60");
    RuntimeEnvironment.getApplication();
    Robolectric.buildActivity(UnityPlayerActivity.class).create().start().resume();
    // What the release build's own log does not print.
    UnityPlayerDelegate delegate = App.mUnityPlayerDelegate;
    for (NotificationChannel channel : RuntimeEnvironment.getApplication()
        .getSystemService(NotificationManager.class).getNotificationChannels()) {
      System.out.println("Notification channel: " + channel.getId());
    }
    System.out.println("Game window overlay added: " + (delegate.gameWindowBinding != null));
    System.out.println("Ads initialised: " + delegate.adInitialized);
  }
}
