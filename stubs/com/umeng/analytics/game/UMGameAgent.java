// Stand-in for Umeng's UMGameAgent: logs game level and player calls with their arguments.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
  public static void init(Context context) {
    Log.i("Umeng", "game init " + context.getPackageName());
  }

  /**
   * Start and finish are not paired here; Umeng times each level between them.
   */
  public static void startLevel(String level) {
    Log.i("Umeng", "startLevel " + level);
  }

  public static void finishLevel(String level) {
    Log.i("Umeng", "finishLevel " + level);
  }

  public static void failLevel(String level) {
    Log.i("Umeng", "failLevel " + level);
  }

  public static void setPlayerLevel(int level) {
    Log.i("Umeng", "setPlayerLevel " + level);
  }

  public static void onResume(Context context) {
    Log.i("Umeng", "game onResume " + context.getClass().getSimpleName());
  }

  public static void onPause(Context context) {
    Log.i("Umeng", "game onPause " + context.getClass().getSimpleName());
  }
}
