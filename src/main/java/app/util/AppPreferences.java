/*
 * Opens the default SharedPreferences for appContext on the first getPreferences call and caches
 * them in a static field.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * A {@link SharedPreferences} helper class.
 *
 */
public final class AppPreferences {
  /** The android preferences. */
  public static SharedPreferences preferences;

  /**
   * Must be set before the first getPreferences call; later changes don't affect preferences
   * already cached.
   */
  public static Context appContext;

  public static SharedPreferences getPreferences() {
    if (preferences == null) {
      preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }
    return preferences;
  }

}
