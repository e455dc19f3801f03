// Stand-in for Firebase Messaging's service: a non-bindable Service whose callbacks apps override.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  /** Called for each incoming message; override to handle it. */
  public void onMessageReceived(RemoteMessage message) {}

  /** Called with a new registration token; override to handle it. */
  public void b(String token) {}
}
