// Stand-in for Umeng's UMConfigure: logs each configuration call with its arguments.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
  public static final int DEVICE_TYPE_PHONE = 1;

  public static void setLogEnabled(boolean enabled) {
    Log.i("Umeng", "setLogEnabled " + enabled);
  }

  public static void setEncryptEnabled(boolean enabled) {
    Log.i("Umeng", "setEncryptEnabled " + enabled);
  }

  /**
   * Only logs the arguments; Umeng's real init starts the SDK.
   */
  public static void init(Context context, String appKey, String channel, int deviceType,
      String pushSecret) {
    Log.i("Umeng", "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType
        + " pushSecret=" + pushSecret);
  }

  public static void setProcessEvent(boolean enabled) {
    Log.i("Umeng", "setProcessEvent " + enabled);
  }
}
