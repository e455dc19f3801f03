package common.log;

import c.a.a_2;

/**
 * The app's log calls. They go to the log facade, so every planted tree receives them.
 */
public final class AppLog {
  public static void debug(String message, Object... args) {
    a_2.a(message, args);
  }

  public static void error(String message, Object... args) {
    a_2.a((Throwable) null, message, args);
  }

  public static void error(Throwable t, String message) {
    a_2.a(t, message);
  }
}
