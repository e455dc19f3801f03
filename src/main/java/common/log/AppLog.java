package common.log;

import timber.log.Timber;

/**
 * The app's log calls. They go to the log facade, so every planted tree receives them.
 */
public final class AppLog {
  public static void debug(String message, Object... args) {
    Timber.d(message, args);
  }

  public static void error(String message, Object... args) {
    Timber.e((Throwable) null, message, args);
  }

  public static void error(Throwable t, String message) {
    Timber.e(t, message);
  }
}
