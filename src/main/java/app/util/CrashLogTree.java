package app.util;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Sends log messages and throwables to Crashlytics.
 */
public class CrashLogTree extends c.a.a_2.b_2 {

    @Override
    public void a(Throwable t, String message, Object... args) {
        // Messages that are empty are dropped, even when they carry a throwable. The message is
        // formatted only when args are given, so a message containing % with no args passes
        // through unchanged.
        if (!TextUtils.isEmpty(message)) {
            if (args.length > 0) {
                message = String.format(message, args);
            }

            FirebaseCrashlytics.getInstance().log(message);

            if (t != null) {
                FirebaseCrashlytics.getInstance().recordException(new Throwable(message, t));
            }
        }
    }

    /**
     * This overload records nothing.
     */
    @Override
    public void a(int priority, String tag, String message, Throwable t) {

    }
}
