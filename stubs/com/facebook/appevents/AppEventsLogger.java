// Stand-in for Facebook's AppEventsLogger: logs each app event with its parameters.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {
  private AppEventsLogger() {}

  /**
   * Ignores the context, which the real factory uses to build the logger.
   */
  public static AppEventsLogger newLogger(Context context) {
    return new AppEventsLogger();
  }

  @SuppressWarnings("deprecation")
  public void logEvent(String eventName, Bundle parameters) {
    StringBuilder sb = new StringBuilder("logEvent ").append(eventName);
    if (parameters != null) {
      for (String key : parameters.keySet()) {
        sb.append(' ').append(key).append('=').append(parameters.get(key));
      }
    }
    Log.i("Facebook", sb.toString());
  }
}
