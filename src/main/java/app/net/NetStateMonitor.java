/*
 * Lazily creates one shared instance using double-checked locking, and volatile publishes it
 * across threads; that instance owns the receiver.
 */
package app.net;

import com.evlaza.sdk.receiver.NetStateReceiver;

public class NetStateMonitor {
  public volatile static NetStateMonitor instance;

  public static NetStateMonitor getInstance() {
    if (instance == null) {
      synchronized (NetStateMonitor.class) {
        if (instance == null) {
          instance = new NetStateMonitor();
        }
      }
    }
    return instance;
  }

  public NetStateReceiver receiver = new NetStateReceiver();
}
