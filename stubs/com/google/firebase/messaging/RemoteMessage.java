// Stand-in for Firebase Messaging's RemoteMessage: a message id and its data payload.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
  private final String messageId;
  private final Map<String, String> data;

  public RemoteMessage(String messageId, Map<String, String> data) {
    this.messageId = messageId;
    this.data = data;
  }

  /** The data payload. */
  public Map<String, String> a() {
    return data;
  }

  /** The message id. */
  public String b() {
    return messageId;
  }
}
