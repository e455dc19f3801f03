// Stand-in for SafeDK's DexBridge: logs the application class's onCreate hook.
package com.safedk.android.internal;

import android.content.Context;
import android.util.Log;

public class DexBridge {
  public static void appClassOnCreateBefore(Context context) {
    Log.d("SafeDK", "appClassOnCreateBefore " + context.getPackageName());
  }
}
