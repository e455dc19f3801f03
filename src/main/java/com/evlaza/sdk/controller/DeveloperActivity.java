/*
 * A developer screen with a push-token copy action, the ad mediation debugger, and test buttons
 * for rewarded, interstitial, banner and MREC ads. onCreate inflates the layout through data
 * binding, sets up the toolbar as an up-navigating action bar, and then calls bindView to attach
 * click handlers to the bound views. The banner and MREC buttons act as toggles: each one uses its
 * container's child count as its only state. The whole ad test section is shown only when the ad
 * module flag on App.mUnityPlayerDelegate is set.
 */
package com.evlaza.sdk.controller;

import app.ads.AdHelper;
import app.ads.InterstitialAdListener;
import app.ads.RewardedAdListener;
import app.util.AppPreferences;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evlaza.max.AdManager;
import com.evlaza.sdk.App;
import com.evlaza.sdk.R;
import com.evlaza.sdk.databinding.ActivityDeveloperBinding;

public class DeveloperActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate. bindView and every click handler read it, so they are valid only after
     * onCreate has run.
     */
    public ActivityDeveloperBinding mDataBinding;

    private void onPushTokenClick(View v) {
        copyPushToken();
    }

    private void onAdMediationDebuggerClick(View v) {
        AdManager.getInstance().showMediationDebugger(this);
    }

    private void bindView() {
        mDataBinding.pushToken.setOnClickListener(this::onPushTokenClick);
        mDataBinding.adMediationDebugger.setOnClickListener(this::onAdMediationDebuggerClick);
        // Static method references work here because these two handlers never touch the activity
        // instance.
        mDataBinding.rewardAd.setOnClickListener(DeveloperActivity::onRewardAdClick);
        mDataBinding.interstitialAd.setOnClickListener(DeveloperActivity::onInterstitialAdClick);
        mDataBinding.bannerAd.setOnClickListener(this::onBannerAdClick);
        mDataBinding.mrecAd.setOnClickListener(this::onMrecAdClick);
        // GONE removes the ad test section from the layout entirely, taking no space, whenever the
        // ad module flag is false.
        mDataBinding.adTest.setVisibility(App.mUnityPlayerDelegate.adModule ? View.VISIBLE : View.GONE);
    }

    public static void onRewardAdClick(View v) {
        AdManager.getInstance().showRewardedAd(
                new RewardedAdListener(result -> {}, "test")
        );
    }

    private void copyPushToken() {
        // An empty string is used as the default when no token has been stored, so a missing token
        // and an empty token are handled the same way below.
        String pushToken = AppPreferences.getPreferences().getString("pref_push_token", "");
        if (TextUtils.isEmpty(pushToken)) {
            // With no token, the method returns silently and shows no toast.
            return;
        }

        // The application context, not this activity, is used for both the clipboard lookup and
        // the toast.
        Context context = App.instance;
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If getSystemService returns null, nothing is copied and no toast appears.
        if(clipboardManager != null) {
            ClipData pushTokenClipData = ClipData.newPlainText("text",pushToken);
            clipboardManager.setPrimaryClip(pushTokenClipData);
            Toast.makeText(context, "Copy Success",Toast.LENGTH_SHORT).show();
        }
    }

    public static void onInterstitialAdClick(View v) {
        AdManager.getInstance().showInterstitial(
                new InterstitialAdListener("test")
        );
    }

    private void onBannerAdClick(View v) {
        // An empty container means no banner is showing, so the click shows the container, logs an
        // event and creates the banner. Otherwise the banner views are removed. INVISIBLE still
        // keeps the container's layout space.
        if (mDataBinding.bannerContainer.getChildCount() == 0) {
            mDataBinding.bannerContainer.setVisibility(View.VISIBLE);
            AdHelper.logTypedEvent("custom_ad_banner_path", "test");
            AdHelper.createBannerAd(this, mDataBinding.bannerContainer, true);
        } else {
            mDataBinding.bannerContainer.removeAllViews();
            mDataBinding.bannerContainer.setVisibility(View.INVISIBLE);
        }
    }

    private void onMrecAdClick(View v) {
        // This is the same toggle as the banner, driven by the MREC container's child count, but
        // no event is logged.
        if (mDataBinding.mrecContainer.getChildCount() == 0) {
            mDataBinding.mrecContainer.setVisibility(View.VISIBLE);
            AdHelper.createMrecAd(this, mDataBinding.mrecContainer, "test", true);
        } else {
            mDataBinding.mrecContainer.removeAllViews();
            mDataBinding.mrecContainer.setVisibility(View.INVISIBLE);
        }
    }

    private void onNavigationClick(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_developer);
        setSupportActionBar(mDataBinding.toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mDataBinding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // This relies on a navigation icon being present once home-as-up is enabled; it is tinted
        // white.
        mDataBinding.toolbar.getNavigationIcon().setTint(Color.WHITE);

        // This must run after mDataBinding is assigned, because bindView reads its views.
        bindView();
    }
}
