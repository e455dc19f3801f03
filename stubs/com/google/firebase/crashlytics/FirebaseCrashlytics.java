// Stand-in for Firebase Crashlytics: logs breadcrumb messages and recorded exceptions.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  private FirebaseCrashlytics() {}

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void log(String message) {
    Log.i("Crashlytics", "log: " + message);
  }

  public void recordException(Throwable throwable) {
    // Only logs it; Crashlytics would store a non-fatal report.
    Log.w("Crashlytics", "recordException", throwable);
  }
}
