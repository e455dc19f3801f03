/*
 * Runs an in-app update flow through the Play Core object kept in appUpdateManager, and the single
 * shared instance holds that state across calls. checkForUpdate must run first: it creates that
 * object, registers a listener that shows a restart dialog on status 11, and requests update info.
 * handleUpdateAvailability then starts type 0 or 1 and sets downloadStarted. recheckForUpdate does
 * nothing until both have happened; after that it either shows the restart dialog or requests type
 * 1 again.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.IntentSender;

import timber.log.Timber;

public class AppUpdater {
  /**
   * Set just before a start call in handleUpdateAvailability, so it stays true even when that call
   * throws; recheckForUpdate is gated on it.
   */
  public boolean downloadStarted;

  public static final AppUpdater instance = new AppUpdater();

  /**
   * Each checkForUpdate call replaces this listener and the manager below, capturing that call's
   * activity.
   */
  public com.google.android.play.core.install.b_2 updateListener;

  public com.google.android.play.core.a.b_2 appUpdateManager;

  public void checkForUpdate(Activity activity) {
    appUpdateManager = com.google.android.play.core.a.c_2.a(activity);
    updateListener = installState -> AppUpdater.this.handleInstallState(activity, installState);
    appUpdateManager.a(updateListener);
    // Success goes to handleUpdateAvailability; a failure is only logged.
    appUpdateManager.a().a((com.google.android.play.core.tasks.c_2<com.google.android.play.core.a.a_2>)
        appUpdateInfo -> AppUpdater.this.handleUpdateAvailability
        (activity, appUpdateInfo)).a((com.google.android.play.core.tasks.b_2)
        t -> Timber.e(t, "check update error"));
  }

  public void recheckForUpdate(Activity activity) {
    // Returns silently if checkForUpdate never ran or no update start was attempted.
    if (appUpdateManager != null && downloadStarted) {
      appUpdateManager.a()
          .a((com.google.android.play.core.tasks.c_2<com.google.android.play.core.a.a_2>)
              appUpdateInfo -> handleUpdateInfo(activity, appUpdateInfo))
          .a((com.google.android.play.core.tasks.b_2) t -> Timber.e(t, "recheck update error"));
    }
  }

  private void handleUpdateInfo(Activity activity, com.google.android.play.core.a.a_2 appUpdateInfo) {
    // install status 11: the update has been downloaded
    if (appUpdateInfo.d() == 11) {
      showRestartDialog(activity);
    } else if (appUpdateInfo.c() == 3) {
      try {
        // update type 1 (immediate), request code 11
        appUpdateManager.a(
            appUpdateInfo,
            1,
            activity,
            11);
      } catch (IntentSender.SendIntentException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * The dialog is built on whichever activity the caller captured; the negative button's handler
   * is empty, so it only closes the dialog.
   */
  public void showRestartDialog(Activity activity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setMessage("An update has just been downloaded.");
    builder.setPositiveButton("RESTART", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        appUpdateManager.b();
      }
    });
    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    });

    AlertDialog alertDialog = builder.create();
    alertDialog.show();

  }

  /**
   * Runs for every state the listener receives, and only status 11 acts.
   */
  private void handleInstallState(Activity activity, com.google.android.play.core.install.a_2 state) {
    // install status 11: the update has been downloaded
    if (state.a() == 11) {
      showRestartDialog(activity);
    }
  }

  private void handleUpdateAvailability(Activity activity, com.google.android.play.core.a.a_2 appUpdateInfo) {
    // update types: 0 flexible, 1 immediate
    Timber.d("AppUpdateInfo updateAvailability %d, FLEXIBLE %s, IMMEDIATE %s",
        appUpdateInfo.c(), appUpdateInfo.a(0), appUpdateInfo.a(1));
    // Type 0 is tried first, and type 1 only when a(0) is false; if neither is allowed, nothing
    // starts. Both paths pass request code 11.
    if (appUpdateInfo.c() == 2) {
      if (appUpdateInfo.a(0)) {
        try {
          downloadStarted = true;
          appUpdateManager.a(
              appUpdateInfo,
              0,
              activity,
              11);
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else if (appUpdateInfo.a(1)) {
        try {
          downloadStarted = true;
          appUpdateManager.a(
              appUpdateInfo,
              1,
              activity,
              11);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }
}
