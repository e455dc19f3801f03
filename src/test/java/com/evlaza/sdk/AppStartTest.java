/*
 * Checks what App's start-up leaves behind, read back through preferences, the notification
 * manager, logs and remote config, and that a stored device id is kept across a restart.
 */
package com.evlaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import app.util.DeviceUuid;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.Test;

public class AppStartTest extends AppTest {
  @Test
  public void startSavesDeviceIdCreatesChannelsAndSetsUpServices() {
    String saved = app.getSharedPreferences("device_id", Context.MODE_PRIVATE).getString("device_id", null);
    // The saved id is the name-based UUID of the ANDROID_ID that AppTest sets, stored under
    // device_id in a preferences file of the same name.
    assertEquals(UUID.nameUUIDFromBytes(ANDROID_ID.getBytes(StandardCharsets.UTF_8)).toString(), saved);
    NotificationManager manager = app.getSystemService(NotificationManager.class);
    assertNotNull(manager.getNotificationChannel("system"));
    assertNotNull(manager.getNotificationChannel("subscribe"));
    // The Umeng init line is read from the log to check the key, channel and device type passed at
    // start-up.
    assertTrue(logs("Umeng").contains("init appKey=umeng_app_key channel=googleplay deviceType=1 pushSecret=null"));
    assertEquals(1, FirebaseRemoteConfig.getInstance().getLong("remote_unity_show_banner"));
    assertNotNull(delegate);
    // Exactly one DoKit log line means its setup ran once.
    assertEquals(1, logs("DoKit").size());
  }

  @Test
  public void savedDeviceIdIsReusedOnTheNextStart() {
    String saved = "0f8fad5b-d9cb-469f-a165-70867728950e";
    // commit writes at once, and clearing the cached uuid makes onCreate read the stored value
    // instead of keeping the one from the first start.
    app.getSharedPreferences("device_id", Context.MODE_PRIVATE).edit().putString("device_id", saved).commit();
    DeviceUuid.deviceUuid = null;
    app.onCreate();
    assertEquals(saved, DeviceUuid.deviceUuid.toString());
  }
}
