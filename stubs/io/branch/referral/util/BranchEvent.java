// Stand-in for Branch's BranchEvent: collects custom properties and logs them with the event name.
package io.branch.referral.util;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class BranchEvent {
  private final String name;
  private final Map<String, String> properties = new LinkedHashMap<>();

  public BranchEvent(String name) {
    this.name = name;
  }

  public BranchEvent addCustomDataProperty(String key, String value) {
    properties.put(key, value);
    return this;
  }

  public void logEvent(Context context) {
    Log.i("Branch", "logEvent " + name + " " + properties);
  }
}
