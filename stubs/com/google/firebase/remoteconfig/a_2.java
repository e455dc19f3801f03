// Stand-in for Firebase Remote Config's obfuscated config object: keeps settings, loads defaults
// from an XML resource into the shared store, and fetch-and-activate finds no server (result false).
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import org.xmlpull.v1.XmlPullParser;

public class a_2 {
  private static final a_2 INSTANCE = new a_2();

  private h settings;

  private a_2() {}

  /** The instance. */
  public static a_2 a() {
    return INSTANCE;
  }

  /** Keeps the settings. */
  public void a(h settings) {
    this.settings = settings;
    Log.i("RemoteConfig",
        "settings minimumFetchInterval=" + settings.minimumFetchIntervalSeconds + "s");
  }

  /** Sets defaults from an XML resource: a defaultsMap of entry/key/value elements. */
  public void a(int xmlResId) {
    int count = 0;
    Resources resources = ActivityThread.currentApplication().getResources();
    try (XmlResourceParser parser = resources.getXml(xmlResId)) {
      String key = null;
      String value = null;
      int event = parser.getEventType();
      for (; event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          if ("entry".equals(parser.getName())) {
            key = null;
            value = null;
          } else if ("key".equals(parser.getName())) {
            key = parser.nextText();
          } else if ("value".equals(parser.getName())) {
            value = parser.nextText();
          }
        } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName())
            && key != null && value != null) {
          ConfigValues.VALUES.put(key, value);
          count++;
        }
      }
    } catch (Exception e) {
      Log.e("RemoteConfig", "could not read defaults from resource " + xmlResId, e);
    }
    Log.i("RemoteConfig", "defaults set: " + count + " entries");
  }

  /** Fetch and activate: there is no server, so nothing changes and the result is false. */
  public Task<Boolean> b() {
    Log.i("RemoteConfig", "fetchAndActivate: no server, keeping current values");
    return new Task<>(true, false);
  }
}
