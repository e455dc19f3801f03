// Stand-in for Branch's deep-link SDK: there is no server, so a session's link data is read
// straight from the launch Uri's query parameters.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import java.util.Map;

public class Branch {
  private static final String TAG = "Branch";
  private static Branch instance;
  private static boolean logging;
  private static boolean testMode;

  /** Enables logging. */
  public static void d() {
    logging = true;
  }

  /** Enables test mode. */
  public static void E() {
    testMode = true;
  }

  /** Disables test mode. */
  public static void e() {
    testMode = false;
  }

  /** Returns the shared instance, creating it on first use. */
  public static synchronized Branch a(Context context) {
    if (instance == null) {
      instance = new Branch();
    }
    return instance;
  }

  public static InitSessionBuilder sessionBuilder(Activity activity) {
    return new InitSessionBuilder();
  }

  public static class InitSessionBuilder {
    private BranchUniversalReferralInitListener callback;
    private Uri data;

    public InitSessionBuilder withCallback(BranchUniversalReferralInitListener callback) {
      this.callback = callback;
      return this;
    }

    public InitSessionBuilder withData(Uri data) {
      this.data = data;
      return this;
    }

    /** Reports the link data at once: every query parameter goes into the custom metadata. */
    public void init() {
      if (logging) {
        Log.d(TAG, "init session, test mode " + testMode + ", data " + data);
      }
      if (callback == null) {
        return;
      }
      if (data == null) {
        callback.onInitFinished(null, null, null);
        return;
      }
      BranchUniversalObject buo = new BranchUniversalObject();
      Map<String, String> metadata = buo.getContentMetadata().getCustomMetadata();
      // Parsed by hand: Uri.getQueryParameter misses keys such as "$android_deeplink_path"
      // whose characters are left unencoded in the link.
      String query = data.getEncodedQuery();
      if (query != null) {
        for (String pair : query.split("&")) {
          int eq = pair.indexOf('=');
          String key = Uri.decode(eq < 0 ? pair : pair.substring(0, eq));
          String value = eq < 0 ? "" : Uri.decode(pair.substring(eq + 1).replace('+', ' '));
          if (!key.isEmpty()) {
            metadata.putIfAbsent(key, value);
          }
        }
      }
      callback.onInitFinished(buo, new LinkProperties(), null);
    }
  }

  public interface BranchUniversalReferralInitListener {
    void onInitFinished(BranchUniversalObject buo, LinkProperties linkProperties, BranchError error);
  }
}
