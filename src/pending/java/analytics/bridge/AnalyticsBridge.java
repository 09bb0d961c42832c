/*
 * Contract for sending analytics events and notifications and for registering a message listener
 * per origin, which returns a handle.
 */
package analytics.bridge;

import android.os.Bundle;

import app.analytics.AnalyticsMessageListener;

public interface AnalyticsBridge {

    interface Marker {
    }

    RegistrationHandle registerListener(String str, AnalyticsMessageListener analyticsMessageListener);

    void logEvent(String str, String str2, Bundle bundle);

    void logNotification(String str);
}
