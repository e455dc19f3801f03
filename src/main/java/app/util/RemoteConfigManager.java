/*
 * Sets up Firebase Remote Config through the library's single-letter calls. A settings object
 * built with 3600L and then the remote_config_defaults XML resource are passed to the config
 * instance before b() starts a task. The completion listener only logs: it writes debug lines with
 * the d() flag when the task's b() is true, and an error line otherwise, so a failure never
 * reaches the caller.
 */
package app.util;

import android.util.Log;

import com.evlaza.sdk.R;

public final class RemoteConfigManager {
    public static final RemoteConfigManager instance = new RemoteConfigManager();

    public void fetchRemoteConfig() {
        com.google.firebase.remoteconfig.a_2 remoteConfig = com.google.firebase.remoteconfig.a_2.a();
        remoteConfig.a(
            new com.google.firebase.remoteconfig.h.a_2()
                .a(3600L)
                .a());
        remoteConfig.a(R.xml.remote_config_defaults);

        remoteConfig.b()
            .a(task -> {
                if (task.b()) {
                    boolean updated = task.d();
                    Log.d(TAG, "Remote Config params updated: " + updated);
                    Log.d(TAG, "Remote Config Fetch and activate succeeded");
                } else {
                    Log.e(TAG, "Remote Config Fetch failed");
                }
            });
    }

    private static final String TAG = "FirebaseUtils";
}
