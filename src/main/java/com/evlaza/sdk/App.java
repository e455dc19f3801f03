/*
 * Sets up process-wide state when the application starts: it records its own process name, the
 * debuggable flag and a persistent device UUID, then configures logging, notification channels,
 * Branch and Umeng analytics, and starts a remote config fetch. The static fields it fills are
 * read elsewhere, such as mUnityPlayerDelegate by the push service, so they only hold values after
 * onCreate has run. Work that only the main process needs runs only when the process name equals
 * the package name: the Unity delegate, the activity lifecycle callbacks and the DoKit debug tool.
 * attachBaseContext installs MultiDex before onCreate runs.
 */
package com.evlaza.sdk;

import app.lifecycle.GameActivityLifecycle;
import app.util.AppPreferences;
import app.util.CrashLogTree;
import app.util.DeviceUuid;
import app.util.DoraemonkitInit;
import app.util.RemoteConfigManager;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import io.branch.referral.Branch;

import timber.log.Timber;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class App extends Application {

    /**
     * Created only in the main process during onCreate and stays null in any other process, so
     * readers must null-check it, as the push service does.
     */
    public static UnityPlayerDelegate mUnityPlayerDelegate;
    /**
     * Set from the manifest's FLAG_DEBUGGABLE bit, or false if reading it throws. It chooses the
     * Timber tree, the Branch calls and whether Umeng logging is on.
     */
    public static boolean isDebuggable;
    /**
     * Assigned near the start of onCreate, right after super.onCreate; null before then.
     */
    public static App instance;

    /**
     * Name of the current process, found by pid; stays null if no running-process entry matches.
     */
    public String processName;

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/evlaza/sdk/App;->onCreate()V");
        // Runs ahead of super.onCreate, so it comes before every other setup step here.
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();

        instance = this;

        // Finds this process's name by matching its pid in the running-process list, stopping at
        // the first match. Example: the main process is normally named after the package, while a
        // component declared with android:process=":remote" runs in a process named package plus
        // ":remote".
        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (null != runningAppProcesses && runningAppProcesses.size() > 0) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                if (processInfo.pid == myPid) {
                    processName = processInfo.processName;
                    break;
                }
            }
        }

        try {
            ApplicationInfo info = getApplicationInfo();
            // Masks out the debuggable bit; any non-zero result means the bit is set.
            isDebuggable = (0 != (info.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
            isDebuggable = false;
        }

        // Debuggable builds and release builds plant different trees. Release builds plant
        // CrashLogTree.
        if (isDebuggable) {
            Timber.plant(new Timber.DebugTree());
        } else {
            Timber.plant(new CrashLogTree());
        }

        // config preferences
        AppPreferences.appContext = this;

        // Double-checked locking: the outer test skips the lock once a UUID exists, and the inner
        // test stops two threads from both generating one. The value is cached in the "device_id"
        // preferences, so later launches read back the same UUID.
        if (DeviceUuid.deviceUuid == null) {
            synchronized (DeviceUuid.class) {
                if (DeviceUuid.deviceUuid == null) {
                    SharedPreferences prefs = getSharedPreferences("device_id", MODE_PRIVATE);
                    String id = prefs.getString("device_id", null);
                    if (id != null) {
                        DeviceUuid.deviceUuid = UUID.fromString(id);
                    } else {
                        // With no stored id, a name-based UUID is derived from the ANDROID_ID's
                        // UTF-8 bytes, so the same ANDROID_ID always yields the same UUID. For the
                        // one hard-coded ANDROID_ID value, a random UUID is used instead.
                        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                        try {
                            if (!"9774d56d682e549c".equals(androidId)) {
                                DeviceUuid.deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                            } else {
                                DeviceUuid.deviceUuid = UUID.randomUUID();
                            }
                        } catch (UnsupportedEncodingException e) {
                            // The charset is looked up by name at runtime, so the checked
                            // exception is rethrown as an unchecked one.
                            throw new RuntimeException(e);
                        }
                        // save id
                        prefs.edit().putString("device_id", DeviceUuid.deviceUuid.toString()).apply();
                    }
                }
            }
        }

        // Notification channels exist only from API 26, so older devices skip this block. "system"
        // gets high importance with vibration, "subscribe" gets default importance without it, and
        // both take their names from string resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel systemChannel = new NotificationChannel("system", getString(R.string.notification_channel_system), NotificationManager.IMPORTANCE_HIGH);
            systemChannel.enableLights(true);
            systemChannel.enableVibration(true);
            systemChannel.setLightColor(ContextCompat.getColor(this, R.color.colorAccent));
            systemChannel.setShowBadge(true);
            systemChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationChannel subscribeChannel = new NotificationChannel("subscribe", getString(R.string.notification_channel_subscribe), NotificationManager.IMPORTANCE_DEFAULT);
            subscribeChannel.enableLights(true);
            subscribeChannel.enableVibration(false);
            subscribeChannel.setLightColor(ContextCompat.getColor(this, R.color.colorAccent));
            subscribeChannel.setShowBadge(true);
            subscribeChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(systemChannel);
                manager.createNotificationChannel(subscribeChannel);
            }
        }

        // debug / release
        if (isDebuggable) {
            Branch.d();
            Branch.E();
        } else {
            Branch.e();
        }
        // Branch object initialization
        Branch.a(this);

        // Umeng logging follows the debuggable flag, and encryption is switched on before init.
        UMConfigure.setLogEnabled(isDebuggable);
        UMConfigure.setEncryptEnabled(true);
        // Reads the manifest meta-data to get the Umeng app key, which init receives together with
        // the "googleplay" channel name.
        ApplicationInfo app = null;
        try {
            app = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Bundle bundle = app.metaData;
        UMConfigure.init(this,
                bundle.getString("com.umeng.sdk.AppKey"),
                "googleplay",
                UMConfigure.DEVICE_TYPE_PHONE,
                null);

        UMGameAgent.init(this);
        // Turns off Umeng's own capture of uncaught exceptions.
        MobclickAgent.setCatchUncaughtExceptions(false);
        //使用MANUAL(手动模式)才需要手动调用(页面统计使用)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);

        RemoteConfigManager.instance.fetchRemoteConfig();

        // If the pid lookup failed, processName is null and TextUtils.equals returns false, so all
        // the main-process-only work below is skipped.
        if (TextUtils.equals(getPackageName(), processName)) {
            mUnityPlayerDelegate = new UnityPlayerDelegate();

            // GameActivityLifecycle receives this Application and is told of every activity's
            // lifecycle events from here on.
            registerActivityLifecycleCallbacks(new GameActivityLifecycle(this));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Uses the same channel IDs as above, with plain names and a blue light. Android
                // keeps an existing channel's importance, lights and vibration when it is created
                // again and only updates its name, so on API 26+ this call can change the visible
                // channel names.
                NotificationChannel systemChannel = new NotificationChannel("system", "system", NotificationManager.IMPORTANCE_HIGH);
                systemChannel.enableLights(true);
                systemChannel.enableVibration(true);
                systemChannel.setLightColor(Color.BLUE);
                systemChannel.setShowBadge(true);
                systemChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                NotificationChannel subscribeChannel = new NotificationChannel("subscribe", "subscribe", NotificationManager.IMPORTANCE_DEFAULT);
                subscribeChannel.enableLights(true);
                subscribeChannel.enableVibration(false);
                subscribeChannel.setLightColor(Color.BLUE);
                subscribeChannel.setShowBadge(true);
                subscribeChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                if (manager != null) {
                    manager.createNotificationChannel(systemChannel);
                    manager.createNotificationChannel(subscribeChannel);
                }
            }

            // One-entry list handed to the DoKit builder below.
            List<DoraemonkitInit> list = new ArrayList<>();
            list.add(new DoraemonkitInit());

            // debug工具
            new com.didichuxing.doraemonkit.a_2
                    .a_3(this)
                    .a("YOUR_DOKIT_PRODUCT_ID")
                    .a(list)
                    .a();
        }
    }

    /**
     * Runs before onCreate, so MultiDex.install happens before any class from a secondary dex file
     * is loaded. super.attachBaseContext must come first so the base context is set.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
