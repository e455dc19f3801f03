/*
 * Robolectric tests of the game-facing ad calls on UnityPlayerDelegate: each test starts the game
 * activity, sends JSON the way the game would, and checks the dialogs, toasts, analytics log
 * lines, messages to Unity and the containers in the game window binding.
 */
package com.evlaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AdsTest extends AppTest {
  @Before
  public void launch() {
    launchGame();
  }

  @Test
  public void interstitialIsShownWithItsPathEvents() {
    delegate.gameShowInterstitialAd("{\"channel\":\"home\"}");
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    // Analytics events are read back from the log under the FirebaseAnalytics tag, one line per
    // event.
    String events = String.join("\n", logs("FirebaseAnalytics"));
    assertTrue(events, events.contains("logEvent custom_ad_interstitial_path content_type=home"));
    assertTrue(events, events.contains("logEvent custom_ad_rv_and_iv_impression"));
  }

  @Test
  public void rewardedVideoReportsSuccessThenFailureWhileNoAdIsReady() {
    // The first show opens the ad dialog; the second arrives while that ad is still up and no
    // other is ready, so it fails.
    delegate.gameShowRewardVideoAd("{\"channel\":\"shop\"}");
    Dialog ad = ShadowDialog.getLatestDialog();
    assertTrue(ad.isShowing());
    delegate.gameShowRewardVideoAd("{\"channel\":\"shop\"}");
    // Each attempt sends exactly one message to the game: status 1 for the reward, then status 0
    // for the failure.
    assertEquals(2, unityMessages().size());
    // Whitespace is stripped so the check does not depend on how the JSON is formatted, and only
    // the trailing payload is compared.
    assertTrue(unityMessages().get(0).replaceAll("\\s", "").endsWith("{\"channel\":\"shop\",\"status\":1}"));
    assertTrue(unityMessages().get(1).replaceAll("\\s", "").endsWith("{\"channel\":\"shop\",\"status\":0}"));
    // The failed attempt also shows the ad_none toast to the player.
    assertEquals(app.getString(R.string.ad_none), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void bannerIsShownOnceAndHiddenByToggle() {
    delegate.gameToggleBanner("{\"channel\":\"level\",\"status\":1}");
    MaxAdView banner = delegate.bannerAdView;
    assertEquals(View.VISIBLE, delegate.gameWindowBinding.adContainer.getVisibility());
    assertSame(banner, delegate.gameWindowBinding.adContainer.getChildAt(0));
    assertTrue(logs("FirebaseAnalytics").contains("logEvent custom_ad_banner_path content_type=level"));
    delegate.gameToggleBanner("{\"channel\":\"level\",\"status\":0}");
    assertEquals(View.GONE, delegate.gameWindowBinding.adContainer.getVisibility());
    // Showing again, even for another channel, reuses the same view instead of adding a second
    // child.
    delegate.gameToggleBanner("{\"channel\":\"other\",\"status\":1}");
    assertSame(banner, delegate.bannerAdView);
    assertEquals(1, delegate.gameWindowBinding.adContainer.getChildCount());
  }

  @Test
  public void mrecIsDestroyedOnHide() {
    delegate.gameToggleMrec("{\"channel\":\"pause\",\"status\":1}");
    MaxAdView mrec = delegate.mrecAdView;
    assertEquals(View.VISIBLE, delegate.gameWindowBinding.mrecContainer.getVisibility());
    assertSame(mrec, delegate.gameWindowBinding.mrecContainer.getChildAt(0));
    // Unlike the banner, hiding the MREC destroys it and empties the container, so the next show
    // builds a new view.
    delegate.gameToggleMrec("{\"channel\":\"pause\",\"status\":0}");
    assertNull(delegate.mrecAdView);
    assertEquals(View.GONE, delegate.gameWindowBinding.mrecContainer.getVisibility());
    assertEquals(0, delegate.gameWindowBinding.mrecContainer.getChildCount());
    delegate.gameToggleMrec("{\"channel\":\"pause\",\"status\":1}");
    assertNotSame(mrec, delegate.mrecAdView);
  }

  @Test
  public void adCallsNeedTheModuleAndInitialisedAds() {
    // With ads not initialised, the toggles create neither view.
    delegate.adInitialized = false;
    delegate.gameToggleBanner("{\"channel\":\"level\",\"status\":1}");
    delegate.gameToggleMrec("{\"channel\":\"level\",\"status\":1}");
    assertNull(delegate.bannerAdView);
    assertNull(delegate.mrecAdView);
    // Without the ad module the full-screen calls throw, and nothing reaches the game.
    delegate.adModule = false;
    assertThrows(RuntimeException.class, () -> delegate.gameShowInterstitialAd("{\"channel\":\"home\"}"));
    assertThrows(RuntimeException.class, () -> delegate.gameShowRewardVideoAd("{\"channel\":\"home\"}"));
    assertFalse(unityMessages().size() > 0);
  }
}
