package common.log;

/**
 * Short names for AppLog's debug and error calls.
 */
public final class Logger {
  public static void d(String message, Object... args) {
    AppLog.debug(message, args);
  }

  public static void e(String message, Object... args) {
    AppLog.error(message, args);
  }
}
