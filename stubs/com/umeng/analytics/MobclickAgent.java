// Stand-in for Umeng's MobclickAgent: logs each event, page call and setting with its arguments.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
  public enum PageMode { LEGACY_MANUAL }

  public static void onEvent(Context context, String eventId) {
    Log.i("Umeng", "onEvent " + eventId);
  }

  public static void onEvent(Context context, String eventId, Map<String, String> params) {
    Log.i("Umeng", "onEvent " + eventId + " " + params);
  }

  public static void onResume(Context context) {
    Log.i("Umeng", "onResume " + context.getClass().getSimpleName());
  }

  public static void onPause(Context context) {
    Log.i("Umeng", "onPause " + context.getClass().getSimpleName());
  }

  /**
   * Only logs; Umeng would install or remove its crash handler.
   */
  public static void setCatchUncaughtExceptions(boolean enabled) {
    Log.i("Umeng", "setCatchUncaughtExceptions " + enabled);
  }

  public static void setPageCollectionMode(PageMode mode) {
    Log.i("Umeng", "setPageCollectionMode " + mode);
  }
}
