/*
 * Contract used by the exchange step: it takes an A_2 request, supplies a y_2 sink sized by
 * content length, an na.A_2 source per response, and cancellation.
 */
package ga;

import ca.A_2;
import ca.E_2;

import java.io.IOException;

import na.y_2;

public interface c_2 {
    void a(A_2 request) throws IOException;

    void b();

    na.A_2 c(E_2 response);

    void cancel();

    long d(E_2 response);

    E_2.a_2 e(boolean expectContinue) throws IOException;

    fa.e_2 f();

    void g();

    y_2 h(A_2 request, long contentLength);
}
