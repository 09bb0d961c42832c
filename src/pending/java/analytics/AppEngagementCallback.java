/*
 * Logs each received Bundle through AnalyticsBridge.logEvent as event "_ae" under "clx", passing
 * the bundle as the event's parameters.
 */
package analytics;

import analytics.bridge.AnalyticsBridge;

import android.os.Bundle;

public final class AppEngagementCallback implements BundleCallback {
    public final AnalyticsBridge analytics;

    public AppEngagementCallback(AnalyticsBridge analytics) {
        this.analytics = analytics;
    }

    @Override
    public void accept(Bundle params) {
        this.analytics.logEvent("clx", "_ae", params);
    }
}
