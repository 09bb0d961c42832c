/*
 * Forwards analytics events to a measurement client after origin and event checks, and keeps one
 * listener state per accepted origin in a concurrent map. Both logging methods queue a call object
 * on the client through f. registerListener builds fiam- or clx-specific state, attaches an event
 * listener to the measurement API, and then records the state under its origin.
 */
package analytics.bridge;

import android.os.Bundle;

import app.analytics.AnalyticsMessageListener;
import app.shared.Guard;

import com.google.android.gms.internal.measurement.R0_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.internal.measurement.y0_2;

import connector.ClxEventListener;
import connector.ClxListenerState;
import connector.EventChecks;
import connector.FiamEventListener;
import connector.FiamListenerState;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import sdk.MeasurementApi;

public final class AnalyticsBridgeImpl implements AnalyticsBridge {
    public static volatile AnalyticsBridgeImpl instance;
    public final MeasurementApi appMeasurement;
    public final ConcurrentHashMap listeners;

    public AnalyticsBridgeImpl(MeasurementApi measurementApi) {
        Guard.checkNotNull(measurementApi);
        this.appMeasurement = measurementApi;
        this.listeners = new ConcurrentHashMap();
    }

    @Override
    public void logEvent(String str, String str2, Bundle bundle) {
        // Excluded origins, bundle parameters that fail the check, and disallowed events are all
        // dropped silently, without any error.
        if (EventChecks.excludedOrigins.contains(str)) {
            return;
        }
        if (!EventChecks.paramsAllowed(bundle, str2)) {
            return;
        }
        if (!EventChecks.eventAllowed(str, str2, bundle)) {
            return;
        }
        // This writes into the caller's bundle, so the caller sees "_r" set to 1 afterwards.
        if ("clx".equals(str) && "_ae".equals(str2)) {
            bundle.putLong("_r", 1L);
        }
        // getClass acts as a null check, failing with NullPointerException before the call object
        // is built.
        w0_2 client = this.appMeasurement.client;
        client.getClass();
        client.f(new R0_2(client, str, str2, bundle));
    }

    @Override
    public RegistrationHandle registerListener(String str, AnalyticsMessageListener analyticsMessageListener) {
        if (EventChecks.excludedOrigins.contains(str)) {
            return null;
        }
        ConcurrentHashMap concurrentHashMap = this.listeners;
        // An origin that already has state is refused with null, so the first registered listener
        // stays in place.
        if (!str.isEmpty() && concurrentHashMap.containsKey(str) && concurrentHashMap.get(str) != null) {
            return null;
        }
        Object obj;
        if ("fiam".equals(str)) {
            FiamListenerState fiamState = new FiamListenerState();
            obj = fiamState;
            fiamState.listener = analyticsMessageListener;
            this.appMeasurement.addListener(new FiamEventListener(fiamState));
            fiamState.eventNames = new HashSet<>();
        } else if ("clx".equals(str)) {
            ClxListenerState clxState = new ClxListenerState();
            obj = clxState;
            clxState.listener = analyticsMessageListener;
            this.appMeasurement.addListener(new ClxEventListener(clxState));
        } else {
            obj = null;
        }
        // Any origin other than "fiam" or "clx" gets null and nothing is stored.
        if (obj == null) {
            return null;
        }
        concurrentHashMap.put(str, obj);
        return new RegistrationHandle();
    }

    @Override
    public void logNotification(String str) {
        // The origin is fixed to "fcm", so only that origin's exclusion matters here; str travels
        // as the value of event "_ln".
        if (EventChecks.excludedOrigins.contains("fcm")) {
            return;
        }
        w0_2 client = this.appMeasurement.client;
        client.getClass();
        client.f(new y0_2(client, "fcm", "_ln", str));
    }
}
