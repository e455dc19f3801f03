// Stand-in for Play Core's obfuscated app update manager: no store, so there is no update unless
// setUpdate provides one. A flexible flow "downloads" at once; an immediate one stays in progress.
package com.google.android.play.core.a;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class b_2 {
  private static final String TAG = "AppUpdateManager";
  private final List<com.google.android.play.core.install.b_2> listeners = new CopyOnWriteArrayList<>();
  private int availability = 1;
  private int installStatus;
  private boolean flexibleAllowed;
  private boolean immediateAllowed;

  /** For tests: sets the update the store reports, with install status unknown. */
  public void setUpdate(int availability, boolean flexibleAllowed, boolean immediateAllowed) {
    this.availability = availability;
    this.flexibleAllowed = flexibleAllowed;
    this.immediateAllowed = immediateAllowed;
    installStatus = 0;
  }

  /** Registers an install state listener. */
  public void a(com.google.android.play.core.install.b_2 listener) {
    listeners.add(listener);
  }

  /** Unregisters an install state listener. */
  public void b(com.google.android.play.core.install.b_2 listener) {
    listeners.remove(listener);
  }

  /** The current update info. */
  public Task<a_2> a() {
    return new Task<>(new a_2(availability, installStatus, flexibleAllowed, immediateAllowed), null);
  }

  /** Starts an update flow; false when the info allows no update of that type. */
  public boolean a(a_2 info, int updateType, Activity activity, int requestCode)
      throws IntentSender.SendIntentException {
    if (!info.a(updateType)) {
      return false;
    }
    Log.d(TAG, "start update flow type " + updateType + ", request " + requestCode);
    if (updateType == 0) {
      installStatus = 11;
      for (com.google.android.play.core.install.b_2 listener : listeners) {
        listener.a(new com.google.android.play.core.install.a_2(installStatus));
      }
    } else {
      availability = 3;
    }
    return true;
  }

  /** Completes the update: afterwards none is available. */
  public void b() {
    Log.d(TAG, "complete update");
    availability = 1;
    installStatus = 0;
  }
}
