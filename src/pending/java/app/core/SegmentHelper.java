package app.core;

import K3.E0_2;

public class SegmentHelper implements E0_2, com.google.android.gms.internal.measurement.O3_2 {

    // Returns the segment, failing when the value is the marker instead.
    public static final S9.x_2 requireSegment(Object obj) {
        if (obj != S9.d_2.a) {
            return (S9.x_2) obj;
        }
        // The marker is compared by identity, so only that exact object is rejected.
        throw new IllegalStateException("Does not contain segment".toString());
    }

    /**
     * True only for that exact marker object, not for an equal value.
     */
    public static final boolean isPlaceholder(Object obj) {
        return obj == S9.d_2.a;
    }

    @Override
    public Object a() {
        // The value from z() is cast to int before being boxed as the result.
        return (int) ((com.google.android.gms.internal.measurement.w4_2) com.google.android.gms.internal.measurement.t4_2.q.get()).z();
    }
}
