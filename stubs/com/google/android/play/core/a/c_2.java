// Stand-in for Play Core's obfuscated app update manager factory: one manager for the application.
package com.google.android.play.core.a;

import android.content.Context;

public class c_2 {
  private static b_2 manager;
  private static Context application;

  public static synchronized b_2 a(Context context) {
    if (manager == null || application != context.getApplicationContext()) {
      manager = new b_2();
      application = context.getApplicationContext();
    }
    return manager;
  }
}
