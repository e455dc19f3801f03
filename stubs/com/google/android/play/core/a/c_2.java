// Stand-in for Play Core's obfuscated app update manager factory: one shared manager.
package com.google.android.play.core.a;

import android.content.Context;

public class c_2 {
  private static final b_2 manager = new b_2();

  public static b_2 a(Context context) {
    return manager;
  }
}
