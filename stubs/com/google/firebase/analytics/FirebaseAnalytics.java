// Stand-in for Firebase Analytics: logs each event name with its parameters.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
  private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

  private FirebaseAnalytics() {}

  /**
   * Ignores the context, which Firebase uses to create its instance.
   */
  public static FirebaseAnalytics getInstance(Context context) {
    return INSTANCE;
  }

  @SuppressWarnings("deprecation")
  public void logEvent(String name, Bundle params) {
    StringBuilder sb = new StringBuilder("logEvent ").append(name);
    if (params != null) {
      for (String key : params.keySet()) {
        sb.append(' ').append(key).append('=').append(params.get(key));
      }
    }
    Log.i("FirebaseAnalytics", sb.toString());
  }
}
