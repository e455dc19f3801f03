/*
 * Drives the developer screen: with the game launched, each button is clicked and its effect
 * checked on the clipboard, toasts, the AppLovinSdk log, dialogs and the ad containers, and a
 * toolbar image button finishes the activity.
 */
package com.evlaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import app.util.AppPreferences;

import com.evlaza.sdk.controller.DeveloperActivity;
import com.evlaza.sdk.databinding.ActivityDeveloperBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DeveloperActivityTest extends AppTest {
  /**
   * Two clicks on one button: the first adds one ad view and shows the container, the second
   * removes it and leaves the container INVISIBLE, not GONE as in the game window.
   */
  private static void assertToggles(View button, FrameLayout container) {
    button.performClick();
    assertEquals(1, container.getChildCount());
    assertEquals(View.VISIBLE, container.getVisibility());
    button.performClick();
    assertEquals(0, container.getChildCount());
    assertEquals(View.INVISIBLE, container.getVisibility());
  }

  /**
   * A new latest dialog shows the click opened an ad; dismissing it lets the next check open its
   * own.
   */
  private static void assertShowsAd(View button) {
    Dialog before = ShadowDialog.getLatestDialog();
    button.performClick();
    Dialog ad = ShadowDialog.getLatestDialog();
    assertTrue(ad != before && ad.isShowing());
    ad.dismiss();
  }

  @Test
  public void developerScreenButtonsDriveClipboardAndAds() {
    // Launching the game first sets up the process-wide ads that the buttons use.
    launchGame();
    // The token is stored before the activity is built so the copy button has a value to put on
    // the clipboard.
    AppPreferences.getPreferences().edit().putString("pref_push_token", "tok").commit();
    DeveloperActivity activity = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
    ActivityDeveloperBinding b = activity.mDataBinding;

    b.pushToken.performClick();
    ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
    assertEquals("tok", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals("Copy Success", ShadowToast.getTextOfLatestToast());

    b.adMediationDebugger.performClick();
    assertTrue(logs("AppLovinSdk").contains("mediation debugger: no networks in this stand-in"));

    assertShowsAd(b.rewardAd);
    assertShowsAd(b.interstitialAd);
    assertToggles(b.bannerAd, b.bannerContainer);
    assertToggles(b.mrecAd, b.mrecContainer);

    assertFalse(activity.isFinishing());
    // The toolbar's image buttons are found by type and clicked; that click is what finishes the
    // activity.
    for (int i = 0; i < b.toolbar.getChildCount(); i++) {
      if (b.toolbar.getChildAt(i) instanceof ImageButton) b.toolbar.getChildAt(i).performClick();
    }
    assertTrue(activity.isFinishing());
  }
}
