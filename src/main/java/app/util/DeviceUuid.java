package app.util;

import java.util.UUID;

/**
 * Holds a shared device UUID.
 *
 */
public final class DeviceUuid {

  /**
   * Volatile, so a value assigned on one thread is seen by other threads. The field is null until
   * assigned.
   */
  public volatile static UUID deviceUuid;

}
