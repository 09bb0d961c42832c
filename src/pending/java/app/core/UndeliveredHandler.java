package app.core;

import com.google.android.gms.internal.measurement.w5_2;
import com.google.android.gms.internal.measurement.z5_2;

import K3.C0_2;
import K3.E0_2;
import activityfeed.model.ErrorHandler;

public final class UndeliveredHandler implements E0_2 {

    // Runs the handler; a failure is attached to the existing exception or wrapped in a new one.
    public static final S9.E_2 callUndeliveredHandler(D9.l_2 f, Object obj, S9.E_2 existing) {
        try {
            f.i(obj);
            return existing;
        } catch (Throwable e) {
            // If the failure is already the cause of existing, it is not attached again. With no
            // existing exception, a new one wraps the failure.
            if (existing != null && existing.getCause() != e) {
                C0_2.b(existing, e);
                return existing;
            }
            return new S9.E_2(ErrorHandler.describe(obj, "Exception in undelivered element handler for "), e);
        }
    }

    @Override
    public Object a() {
        return ((z5_2) w5_2.q.get()).a();
    }
}
