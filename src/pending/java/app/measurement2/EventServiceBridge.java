/*
 * Implements AppMeasurementListener by forwarding every call to the single w0_2 passed to the
 * constructor. The five void methods each wrap the service and their arguments in a new object and
 * pass it to f. The four string getters each create an i0_2 and hand it to f inside a new object,
 * then read the result through q0 and A0 with String.class. The remaining methods return whatever
 * d, e, b or a returns.
 */
package app.measurement2;

import app.core.AppMeasurementListener;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.A0_2;
import com.google.android.gms.internal.measurement.F0_2;
import com.google.android.gms.internal.measurement.G0_2;
import com.google.android.gms.internal.measurement.H0_2;
import com.google.android.gms.internal.measurement.I0_2;
import com.google.android.gms.internal.measurement.J0_2;
import com.google.android.gms.internal.measurement.M0_2;
import com.google.android.gms.internal.measurement.R0_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.internal.measurement.x0_2;

import java.util.List;
import java.util.Map;

public final class EventServiceBridge implements AppMeasurementListener {
    /**
     * The field is final and set once, so every method of this bridge talks to the same service.
     */
    public final w0_2 service;

    public EventServiceBridge(w0_2 service) {
        this.service = service;
    }

    @Override // app.core.AppMeasurementListener
    public final void logEvent(String app, String event, Bundle params) {
        w0_2 measurementService = this.service;
        // The app name, event name and Bundle are passed on unchanged inside the A0_2.
        measurementService.f(new A0_2(measurementService, app, event, params));
    }

    @Override // app.core.AppMeasurementListener
    public final List<Bundle> getConditionalUserProperties(String app, String name) {
        return this.service.d(app, name);
    }

    @Override // app.core.AppMeasurementListener
    public final void setUserProperty(String app, String name, Bundle params) {
        w0_2 measurementService = this.service;
        measurementService.f(new R0_2(measurementService, app, name, params));
    }

    @Override // app.core.AppMeasurementListener
    public final Map<String, Object> getUserProperties(String app, String name, boolean z) {
        // The boolean is passed to e unchanged, together with app and name.
        return this.service.e(app, name, z);
    }

    @Override // app.core.AppMeasurementListener
    public final void clearUserId(String app) {
        w0_2 measurementService = this.service;
        // getClass() throws NullPointerException when the service is null, before the request
        // object is built.
        measurementService.getClass();
        measurementService.f(new G0_2(measurementService, app));
    }

    @Override // app.core.AppMeasurementListener
    public final void logDefaultEvent(Bundle bundle) {
        w0_2 measurementService = this.service;
        measurementService.f(new x0_2(measurementService, bundle));
    }

    @Override // app.core.AppMeasurementListener
    public final long getCurrentTime() {
        return this.service.b();
    }

    @Override // app.core.AppMeasurementListener
    public final String getCurrentScreenName() {
        w0_2 measurementService = this.service;
        measurementService.getClass();
        // The i0_2 goes into the J0_2 that is given to f, and the same instance is then queried
        // with q0(500L).
        i0_2 future = new i0_2();
        measurementService.f(new J0_2(measurementService, future));
        return i0_2.A0(future.q0(500L), String.class);
    }

    @Override // app.core.AppMeasurementListener
    public final String getGmpAppId() {
        w0_2 measurementService = this.service;
        measurementService.getClass();
        i0_2 future = new i0_2();
        measurementService.f(new M0_2(measurementService, future));
        return i0_2.A0(future.q0(500L), String.class);
    }

    @Override // app.core.AppMeasurementListener
    public final int getMaxUserProperties(String app) {
        // The int from a is returned directly, with no request object.
        return this.service.a(app);
    }

    @Override // app.core.AppMeasurementListener
    public final String getAppIdOrigin() {
        w0_2 measurementService = this.service;
        measurementService.getClass();
        i0_2 future = new i0_2();
        measurementService.f(new H0_2(measurementService, future));
        // This getter passes 50L to q0, while the other three string getters pass 500L.
        return i0_2.A0(future.q0(50L), String.class);
    }

    @Override // app.core.AppMeasurementListener
    public final void setMinimumSessionDuration(String time) {
        w0_2 measurementService = this.service;
        measurementService.getClass();
        measurementService.f(new F0_2(measurementService, time));
    }

    @Override // app.core.AppMeasurementListener
    public final String getAppInstanceId() {
        w0_2 measurementService = this.service;
        measurementService.getClass();
        i0_2 future = new i0_2();
        measurementService.f(new I0_2(measurementService, future));
        return i0_2.A0(future.q0(500L), String.class);
    }
}
