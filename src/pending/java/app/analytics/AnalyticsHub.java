package app.analytics;

import J4.A_2;

import java.util.ArrayList;

/**
 * Holds the current logger, the listener list and the event receiver, and hands itself to the
 * deferred provider passed in.
 */
public final class AnalyticsHub {
    public volatile O4.b_2 logger;
    public final ArrayList listeners;
    public volatile N4.a_2 eventSink;

    public AnalyticsHub(h5.a_2<D4.a_2> bridgeDeferred) {
        this.logger = new O4.c_2();
        this.listeners = new ArrayList();
        this.eventSink = new p3.b_2();

        // All three fields are set before the hub is handed out, so even a synchronous callback
        // sees them non-null.
        I8.a_2 bridge = new I8.a_2(this);

        ((A_2) bridgeDeferred).a(bridge);
    }
}
