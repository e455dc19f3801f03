/*
 * Runs the Unity activity through Robolectric lifecycles and checks what the delegate sets up and
 * tears down. This covers the overlay view, ads, the network receiver, push and deep-link data,
 * the network error dialog, and in-app update flows. Data meant for Unity is held in pending
 * fields until gameInitCompleted, so the tests assert that nothing reaches Unity before that call.
 * The main looper is idled wherever dialogs or broadcasts must be handled before an assertion.
 */
package com.evlaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import app.util.AppUpdater;

import com.evlaza.max.AdManager;
import com.evlaza.sdk.receiver.NetStateReceiver;
import com.google.android.play.core.a.c_2;
import com.google.firebase.messaging.RemoteMessage;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class GameLifecycleTest extends AppTest {
  /**
   * Counts registered NetStateReceiver instances, to show that a restart does not register a
   * second one and that destroy unregisters it.
   */
  private static int registeredNetReceivers() {
    return (int) shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
        .filter(w -> w.broadcastReceiver instanceof NetStateReceiver).count();
  }

  @Test
  public void gameActivityLifecycleSetsUpOverlayAdsPushAndReceiver() {
    // The custom extra is push data that the activity moves into pendingPushData.
    Intent intent = new Intent(app, UnityPlayerActivity.class).putExtra("custom", "{\"gift\":1}");
    ActivityController<UnityPlayerActivity> game = launchGame(intent);
    assertTrue(delegate.adModule);
    assertTrue(delegate.authEnabled);
    assertNotNull(delegate.metaData);
    ViewGroup content = game.get().findViewById(android.R.id.content);
    // The content view holds two children after launch, and the restart cycle below must not add a
    // third.
    assertEquals(2, content.getChildCount());
    assertTrue(delegate.adInitialized);
    assertTrue(AdManager.getInstance().isReady());
    assertEquals("{\"gift\":1}", delegate.pendingPushData);
    // Removing the extra once it is read keeps the same data from being taken from this intent
    // again.
    assertFalse(game.get().getIntent().hasExtra("custom"));
    assertEquals(1, registeredNetReceivers());

    // A full stop and restart cycle must leave the child count and the receiver count unchanged.
    game.pause().stop().restart().start().resume();
    assertEquals(2, content.getChildCount());
    assertEquals(1, registeredNetReceivers());

    delegate.gameInitCompleted();
    // Destroy unregisters the receiver and drops the delegate's and the updater's references to
    // the activity.
    game.pause().stop().destroy();
    assertEquals(0, registeredNetReceivers());
    assertNull(delegate.activity);
    assertNull(AppUpdater.instance.updateListener); // holds no destroyed activity
    // unityReady is reset, so later data is held again until the next init.
    assertFalse(delegate.unityReady);
  }

  @Test
  public void pushDataReachesUnityAfterInitAndTokenIsStored() throws Exception {
    MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    // Messages m1 and m2 both carry custom data before init, and only the later one is kept.
    // Message m3 has no custom key and adds nothing.
    service.onMessageReceived(new RemoteMessage("m1", Collections.singletonMap("custom", "{\"gift\":1}")));
    service.onMessageReceived(new RemoteMessage("m2", Collections.singletonMap("custom", "{\"gift\":2}")));
    service.onMessageReceived(new RemoteMessage("m3", Collections.singletonMap("title", "no custom")));
    assertTrue(unityMessages().isEmpty());
    delegate.gameInitCompleted();
    assertEquals(Collections.singletonList("UnitySendMessage EvlaZaSystem.NativePushData: {\"gift\":2}"), unityMessages());
    // After init, push data goes to Unity at once instead of being held.
    service.onMessageReceived(new RemoteMessage("m4", Collections.singletonMap("custom", "{\"gift\":4}")));
    assertEquals(2, unityMessages().size());

    // The token is empty until one has been passed in.
    assertEquals("", delegate.gamePushToken());
    service.b("token-1");
    assertEquals("token-1", delegate.gamePushToken());
  }

  @Test
  public void deepLinkGivesUserOriginOncePerInstall() {
    // The link's deep-link path, link_params and ~feature become channelId, linkParams and
    // utmSource in the JSON sent to Unity.
    Uri link = Uri.parse("https://evlaza.app.link/open?$android_deeplink_path=level_3&link_params=p1&~feature=facebook");
    // The activity is destroyed before init, yet the origin is still delivered, so it is held by
    // the delegate, not the activity.
    launchGame(new Intent(Intent.ACTION_VIEW, link, app, UnityPlayerActivity.class)).pause().stop().destroy();
    assertTrue(unityMessages().isEmpty());
    delegate.gameInitCompleted();
    assertEquals(Collections.singletonList(
        "UnitySendMessage EvlaZaSystem.NativeUserOrigin: {\"linkParams\":\"p1\",\"utmSource\":\"facebook\",\"channelId\":\"level_3\"}"),
        unityMessages());

    Uri other = Uri.parse("https://evlaza.app.link/open?$android_deeplink_path=level_9");
    // A second link on the same install sends nothing more, because the origin is sent once per
    // install.
    launchGame(new Intent(Intent.ACTION_VIEW, other, app, UnityPlayerActivity.class));
    delegate.gameInitCompleted();
    assertEquals(1, unityMessages().size());
  }

  @Test
  public void gameInitCompletedFlushesOnlyTheLatestPendingValues() {
    // Repeated values before init replace each other. Init sends only the last of each, push data
    // first, and then clears both fields.
    delegate.transmitPushData("push-1");
    delegate.transmitPushData("push-2");
    delegate.sendUserOrigin("origin-1");
    delegate.sendUserOrigin("origin-2");
    delegate.gameInitCompleted();
    assertEquals(java.util.Arrays.asList(
        "UnitySendMessage EvlaZaSystem.NativePushData: push-2",
        "UnitySendMessage EvlaZaSystem.NativeUserOrigin: origin-2"), unityMessages());
    assertNull(delegate.pendingPushData);
    assertNull(delegate.pendingUserOrigin);
  }

  @Test
  public void netErrorDialogShowsOnceAndGoesOnReconnect() {
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    // Having no active network at launch makes the error dialog appear.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    ActivityController<UnityPlayerActivity> game = launchGame();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());

    // Resuming again while still offline keeps the same dialog instead of showing a second one.
    game.pause().resume();
    shadowOf(Looper.getMainLooper()).idle();
    assertSame(dialog, ShadowDialog.getLatestDialog());

    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    // A connectivity broadcast with a connected Wi-Fi network dismisses the dialog and clears the
    // field, so a later loss builds a new dialog.
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    assertNull(delegate.netErrorDialog);

    shadowOf(connectivity).setActiveNetworkInfo(null);
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(delegate.netErrorDialog.getDialog().isShowing());
    // Tapping the agree button starts the system settings screen and clears the dialog field.
    delegate.netErrorDialog.binding.btnAgree.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Settings.ACTION_SETTINGS, shadowOf(game.get()).getNextStartedActivity().getAction());
    assertNull(delegate.netErrorDialog);
  }

  @Test
  public void flexibleUpdateDownloadsThenAsksToRestart() {
    c_2.a(app).setUpdate(2, true, true);
    launchGame();
    // On launch, the downloaded flexible update shows the restart prompt without any other step.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals("An update has just been downloaded.", shadowOf(dialog).getMessage().toString());
    // Idling after the tap lets queued main-thread work finish before the update state is checked.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, c_2.a(app).a().getResult().c());
  }

  @Test
  public void immediateUpdateIsStartedAndResumedAfterReturning() {
    c_2.a(app).setUpdate(2, false, true);
    ActivityController<UnityPlayerActivity> game = launchGame();
    // An immediate update starts its flow on launch and shows no prompt dialog.
    assertTrue(AppUpdater.instance.downloadStarted);
    assertEquals(3, c_2.a(app).a().getResult().c());
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    // Returning to the activity leaves the expected update state unchanged.
    game.pause().resume();
    assertEquals(3, c_2.a(app).a().getResult().c());
  }
}
