package app.analytics;

import android.os.Bundle;

/**
 * Forwards each bundle to the event receiver currently held by the {@link AnalyticsHub}.
 */
public final class AnalyticsBridge implements N4.a_2 {
    public final AnalyticsHub handler;

    public AnalyticsBridge(AnalyticsHub handler) {
        this.handler = handler;
    }

    @Override
    public final void b(Bundle bundle) {
        // The hub's volatile receiver is read on every call, so a receiver swapped in later is
        // used at once.
        handler.eventSink.b(bundle);
    }
}
