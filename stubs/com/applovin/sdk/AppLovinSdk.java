// Stand-in for the AppLovin MAX SDK entry point: no network, so initialisation finishes at once.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
  private static final String TAG = "AppLovinSdk";
  private static AppLovinSdk instance;

  private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
  private String mediationProvider;
  private boolean initialized;

  /**
   * The context is ignored here; the real SDK uses it to set up its instance.
   */
  public static synchronized AppLovinSdk getInstance(Context context) {
    if (instance == null) {
      instance = new AppLovinSdk();
    }
    return instance;
  }

  public AppLovinSdkSettings getSettings() {
    return settings;
  }

  public void setMediationProvider(String mediationProvider) {
    this.mediationProvider = mediationProvider;
  }

  /** Marks the SDK initialised and calls the listener at once. */
  public void initializeSdk(SdkInitializationListener listener) {
    initialized = true;
    if (settings.isVerboseLoggingEnabled()) {
      Log.d(TAG, "initialized, mediation provider " + mediationProvider);
    }
    if (listener != null) {
      listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }
  }

  public boolean isInitialized() {
    return initialized;
  }

  /**
   * Only logs a line; the real call opens the mediation debugger screen.
   */
  public void showMediationDebugger() {
    Log.d(TAG, "mediation debugger: no networks in this stand-in");
  }

  public interface SdkInitializationListener {
    void onSdkInitialized(AppLovinSdkConfiguration config);
  }
}
