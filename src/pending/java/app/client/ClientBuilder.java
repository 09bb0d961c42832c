/*
 * Builder whose a method casts the options to ClientOptions, failing for other types, then throws
 * NullPointerException.
 */
package app.client;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends f3.a_2.a_3 {
    @Override // f3.a_2.a_3
    public final f3.a_2.e_2 a(Context context, Looper looper, h3.d_2 clientSettings,
            f3.a_2.c_2 options, f3.e_2.a_2 connectionCallbacks, f3.e_2.b_2 connectionFailedListener) {
        ClientOptions clientOptions = (ClientOptions) options;
        throw null;
    }
}
