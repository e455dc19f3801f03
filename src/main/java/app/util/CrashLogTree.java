/*
 * Forwards Timber's e(Throwable, String, Object...) calls that carry a non-empty message to
 * Firebase Crashlytics. Each one becomes a log line, and when a throwable is given, also a
 * recorded exception that wraps it with the message. The empty log method drops every other Timber
 * call.
 */
package app.util;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class CrashLogTree extends Timber.Tree {

    @Override
    public void e(Throwable t, String message, Object... args) {
        if (!TextUtils.isEmpty(message)) {
            if (args.length > 0) {
                // Formatting happens only when args are given, so a message with a literal % and
                // no args is logged unchanged.
                message = String.format(message, args);
            }

            FirebaseCrashlytics.getInstance().log(message);

            if (t != null) {
                FirebaseCrashlytics.getInstance().recordException(new Throwable(message, t));
            }
        }
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {

    }
}
