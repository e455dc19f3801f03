// Stand-in for Firebase Remote Config: reads values from the local store (defaults only, no server).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
  private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

  private FirebaseRemoteConfig() {}

  public static FirebaseRemoteConfig getInstance() {
    return INSTANCE;
  }

  public String getString(String key) {
    return ConfigValues.VALUES.getOrDefault(key, "");
  }

  public long getLong(String key) {
    String value = ConfigValues.VALUES.get(key);
    return value == null ? 0L : Long.parseLong(value.trim());
  }
}
