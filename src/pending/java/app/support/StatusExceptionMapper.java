/*
 * Singleton for three callback interfaces. c turns a Status into an exception carrying status.D()
 * as its message. a returns the p() value of the object held in t4_2.q. b chooses one of three
 * calls on the client's service, depending on which of s_2.b or s_2.a the client's E accepts.
 */
package app.support;

import F3.s_2;

import K3.E0_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.gms.internal.measurement.w4_2;

import y3.S_2;
import y3.u_2;
import y3.w_2;

/**
 * Maps Status objects to exceptions.
 */
public final class StatusExceptionMapper implements g3.n_2, E0_2, g3.m_2 {

    public static final StatusExceptionMapper INSTANCE = new StatusExceptionMapper();

    @Override
    public Exception c(Status status) {
        if (status.p == 8) {
            // DetailException rejects an empty message, so a status whose D() is empty throws here
            // instead of returning.
            return new DetailException(status.D());
        }
        return new StatusException(status.D());
    }

    @Override
    public Object a() {
        return ((w4_2) t4_2.q.get()).p();
    }

    @Override
    public void b(f3.a_2.e_2 clientApi, Object callback) {
        O3.k_2 consentValue = (O3.k_2) callback;
        u_2 safeBrowsingClient = (u_2) clientApi;
        // The request is built once and used by whichever of the first two branches runs.
        F3.a_2 safeBrowsingRequest = new F3.a_2(Long.MAX_VALUE, 0, false, null);
        safeBrowsingClient.getClass();
        // s_2.b is tested before s_2.a, and the first match wins. If neither matches, u()'s result
        // goes straight to the callback.
        if (safeBrowsingClient.E(s_2.b)) {
            S_2 validateUrlService = (S_2) safeBrowsingClient.w();
            y3.n_2 macLookupCallback = new y3.n_2(consentValue);
            validateUrlService.j4(safeBrowsingRequest, new w_2(4, null, macLookupCallback, null, null));
        } else if (safeBrowsingClient.E(s_2.a)) {
            S_2 validateUrlService = (S_2) safeBrowsingClient.w();
            y3.n_2 macLookupCallback = new y3.n_2(consentValue);
            validateUrlService.z4(safeBrowsingRequest, macLookupCallback);
        } else {
            S_2 validateUrlService = (S_2) safeBrowsingClient.w();
            consentValue.b(validateUrlService.u());
        }
    }
}
