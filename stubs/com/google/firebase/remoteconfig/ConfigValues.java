// Stand-in for Firebase Remote Config's value store, shared by FirebaseRemoteConfig and a_2.
package com.google.firebase.remoteconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ConfigValues {
  static final Map<String, String> VALUES = new ConcurrentHashMap<>();

  private ConfigValues() {}
}
