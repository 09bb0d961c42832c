/*
 * Receives analytics messages as an id plus a bundle and logs each one at verbose level. It passes
 * each named event's params and name to one of two listeners.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.Locale;

/**
 * Routes analytics messages: events whose "_o" parameter is "clx" go to the crashlytics listener,
 * all others to the default listener.
 */
public final class AnalyticsMessageListener implements D4.a_2.a_3 {
    public N4.b_2 crashlyticsListener;
    public N4.b_2 defaultListener;

    public final void a(int messageId, Bundle message) {
        Locale locale = Locale.US;
        String result = "Analytics listener received message. ID: "
                + messageId
                + ", Extras: "
                + message;
        // Priority 2 is Log.VERBOSE, so the text is always built but logged only when verbose
        // logging is enabled for that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", result, null);
        }
        String name = message.getString("name");
        if (name == null) {
            // Messages without a name are dropped before any listener sees them.
            return;
        }
        Bundle params = message.getBundle("params");
        if (params == null) {
            // A missing params bundle becomes empty, so such events go to the default listener.
            params = new Bundle();
        }

        N4.b_2 target;
        if ("clx".equals(params.getString("_o"))) {
            target = this.crashlyticsListener;
        } else {
            target = this.defaultListener;
        }
        // An unset listener drops the event silently.
        if (target != null) {
            target.a(params, name);
        }
    }
}
