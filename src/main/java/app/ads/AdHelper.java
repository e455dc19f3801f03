/*
 * Static helpers shared by the ad listeners and lifecycle code. They send one event to several
 * analytics backends, read device advertising identifiers from two OEM identifier clients, and
 * create banner and MREC views through AdManager. logTypedEvent and logEvent reach only Firebase
 * and Umeng, so callers that also want Branch and Facebook call logBranchEvent and
 * logFacebookEvent themselves. getOaid needs initialized to be set first and blocks its caller.
 * The ad factories return null until AdManager reports ready.
 */
package app.ads;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evlaza.max.AdManager;
import com.evlaza.max.AdViewListener;
import com.evlaza.sdk.App;
import com.umeng.analytics.MobclickAgent;

import common.log.Logger;

import ids.oem.heytap.openid.sdk.OpenIdClient;
import ids.oem.vivo.identifier.sdk.IdentifierObserver;
import ids.oem.vivo.identifier.sdk.VivoIdentifier;

import io.branch.referral.util.BranchEvent;

import java.util.HashMap;

public final class AdHelper {
  /**
   * Created with pretty printing on the first getGson call and reused after that.
   */
  public static Gson gson;
  /**
   * getOaid throws a RuntimeException while this is false.
   */
  public static boolean initialized;
  public static boolean enabled;

  public static Gson getGson() {
    if (gson == null) {
      gson = new GsonBuilder().setPrettyPrinting().create();
    }
    return gson;
  }

  /**
   * Returns false when there is no active network, and also when one exists but does not report
   * itself as available.
   */
  public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager con = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = con.getActiveNetworkInfo();
    return info != null && info.isAvailable();
  }

  /**
   * Sends the event with no parameters to Facebook, Firebase and Branch; unlike logEvent, it does
   * not reach Umeng.
   */
  public static void logEventAll(String eventName) {
    // Facebook
    logFacebookEvent(eventName, null);
    // Firebase
    FirebaseAnalytics.getInstance(App.instance)
        .logEvent(eventName, null);
    // Branch.io
    logBranchEvent(eventName, null);
  }

  /**
   * Wraps id as the content_type parameter, so it reaches Firebase and Umeng only; the listeners
   * send the same bundle to Branch and Facebook themselves.
   */
  public static void logTypedEvent(String eventName, String id) {
    Bundle bundle = new Bundle();
    bundle.putString("content_type", id);
    logEvent(eventName, bundle);
  }

  public static void logEvent(String eventName, Bundle bundle) {
    // Firebase
    FirebaseAnalytics.getInstance(App.instance)
            .logEvent(eventName, bundle);

    // Umeng Analytics
    if (bundle == null) {
      MobclickAgent.onEvent(App.instance, eventName);
    } else {
      // Firebase gets the bundle unchanged, while Umeng gets a String map built from it. String,
      // Integer, Double and Float values go through String.valueOf and any other type becomes an
      // empty string, so {level=5, won=true} becomes {level="5", won=""}, and a Long also ends up
      // as "".
      HashMap<String, String> map = new HashMap<>();
      for (String key : bundle.keySet()) {
        Object value = bundle.get(key);
        if (value instanceof String || value instanceof Integer || value instanceof Double || value instanceof Float) {
          map.put(key, String.valueOf(value));
          Logger.d("The value is String or Integer or Double or float");
        } else {
          map.put(key, "");
          Logger.d("Value for key " + key + " not one of [String, Integer, Double]");
        }
      }
      MobclickAgent.onEvent(App.instance, eventName, map);
    }
  }

  public static void logBranchEvent(String eventName, Bundle bundle) {
    BranchEvent branchEvent = new BranchEvent(eventName);
    if (bundle != null) {
      for (String key : bundle.keySet()) {
        // Each value is converted with toString, so every value in a bundle passed here must be
        // non-null.
        branchEvent.addCustomDataProperty(key, bundle.get(key).toString());
      }
    }
    branchEvent.logEvent(App.instance);
  }

  public static void logFacebookEvent(String eventName, Bundle bundle) {
    // A new logger is built on each call and is bound to the application instance, not to an
    // activity.
    AppEventsLogger logger = AppEventsLogger.newLogger(App.instance);
    logger.logEvent(eventName, bundle);
  }

  /**
   * Returns the cached static oaid when VivoIdentifier reports support. If that is still null,
   * queryId runs and the static field is read again, so the result can still be null. Unsupported
   * devices get null.
   */
  public static String getVivoOaid(Context context) {
    VivoIdentifier identifier = VivoIdentifier.getInstance(context);
    String oaid = null;
    if (VivoIdentifier.supported) {
      oaid = VivoIdentifier.oaid;
      if (oaid == null) {
        identifier.queryId(0, null);
        // Watch the provider so a later OAID change is picked up
        if (VivoIdentifier.oaidObserver == null) {
          Context appContext = VivoIdentifier.context;
          // The null check above means the observer is created and registered once; later calls
          // reuse the static field.
          VivoIdentifier.oaidObserver = new IdentifierObserver(VivoIdentifier.instance, 0, null);
          appContext.getContentResolver()
              .registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                  true, VivoIdentifier.oaidObserver);
        }
        oaid = VivoIdentifier.oaid;
      }
    }
    return oaid;
  }

  /**
   * Must not run on the main thread, because binding can block for up to three seconds.
   * Synchronizing on the client makes concurrent callers queue, so only one of them binds while
   * service is null. Once service is set, later callers take the else branch and query directly.
   */
  public static String getOaid(Context context) {
    if (!initialized) {
      throw new RuntimeException("SDK Need Init First!");
    }
    OpenIdClient client = OpenIdClient.Holder.INSTANCE;
    Context appContext = context.getApplicationContext();
    String id;
    synchronized (client) {
      if (Looper.myLooper() == Looper.getMainLooper()) {
        throw new IllegalStateException("Cannot run on MainThread");
      }
      if (client.service == null) {
        // Bind to the OpenID service and wait up to 3 seconds for the connection
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
        if (appContext.bindService(intent, client.connection, Context.BIND_AUTO_CREATE)) {
          synchronized (client.lock) {
            try {
              // wait releases the lock and returns on notify, on interrupt or after 3000 ms;
              // service is checked again below in every case, so a timeout yields an empty string.
              client.lock.wait(3000L);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
        }
        // Also reached without any wait when bindService returned false.
        if (client.service == null) {
          return "";
        }
        try {
          // A RemoteException from the query yields an empty string, the same result as a failed
          // bind.
          id = client.getId(appContext, "OUID");
        } catch (RemoteException e) {
          e.printStackTrace();
          id = "";
        }
      } else {
        try {
          id = client.getId(appContext, "OUID");
        } catch (RemoteException e) {
          e.printStackTrace();
          id = "";
        }
      }
    }
    return id;
  }

  /**
   * Returns null and builds nothing until AdManager reports ready, so callers must null-check the
   * view. The BannerAdListener passed here only logs.
   */
  public static MaxAdView createBannerAd(Activity activity, FrameLayout container, boolean collapsible) {
    if (!AdManager.getInstance().isReady()) {
      return null;
    }
    return AdManager.getInstance().createBanner(activity, container, 0, collapsible, new BannerAdListener());
  }

  /**
   * Follows the same readiness rule as createBannerAd, and auto is passed straight to createMrec.
   * On each display the listener logs path as content_type under the MREC event through
   * logTypedEvent, so it reaches Firebase and Umeng.
   */
  public static MaxAdView createMrecAd(Activity activity, FrameLayout container, String path, boolean auto) {
    if (!AdManager.getInstance().isReady()) {
      return null;
    }
    return AdManager.getInstance().createMrec(activity, container, 0, auto, new AdViewListener() {

      @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        super.onAdDisplayFailed(ad, error);
        Logger.d("show banner ad : onAdDisplayFailed %s", error.getCode());
      }

      @Override
      public void onAdDisplayed(MaxAd ad) {
        super.onAdDisplayed(ad);
        Logger.d("show banner ad : onAdDisplayed");
        logTypedEvent("custom_ad_banner_mrec_max_type_path", path);
      }

      @Override
      public void onAdLoadFailed(String adUnitId, MaxError error) {
        super.onAdLoadFailed(adUnitId, error);
        Logger.e("show banner ad : onAdLoadFailed %s", error.getCode());
      }

      @Override
      public void onAdLoaded(MaxAd ad) {
        super.onAdLoaded(ad);
        Logger.d("show banner ad : onAdLoaded");
      }
    });
  }
}
