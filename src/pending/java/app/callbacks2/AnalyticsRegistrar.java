/*
 * One object serves three call paths, and each path casts target to the type it needs. The task
 * success listener passes its result to a Kotlin function. The future resolver stores its
 * completer on the target. The deferred handler registers a listener with the provided object once
 * that object arrives, trying the "clx" origin first and then "crash". On success it moves the
 * target's pending entries into a new buffer while holding the target's lock, then installs that
 * buffer and a timed listener on both the new listener and the target.
 */
package app.callbacks2;

import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import v.K0_2;

// Shared callback; what it does depends on the interface it is invoked through.
public final class AnalyticsRegistrar implements OnSuccessListener,
        Deferred.DeferredHandler, K0_2.c_2,
        CallbackToFutureAdapter.Resolver {

    public final Object target;

    public AnalyticsRegistrar(Object target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {

        Function1 tmp0 = (Function1) this.target;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(result);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {

        z.l_2.a_2 holder = (z.l_2.a_2) this.target;
        holder.b = completer;
        // The returned string serves as the future's debug label and is built from the holder's
        // toString().
        return "RequestCompleteListener[" + holder + "]";
    }

    // Registers the Crashlytics analytics listener once the connector is available.
    @Override
    public void handle(Provider provider) {

        L4.b_2 hub = (L4.b_2) this.target;
        M4.e_2 logger = M4.e_2.a;
        logger.b("AnalyticsConnector now available.");
        D4.a_2 bridge = (D4.a_2) provider.get();
        N4.e_2 callback = new N4.e_2(bridge);
        L4.c_2 listener = new L4.c_2();
        D4.b_2 registration = bridge.b("clx", listener);

        // A null result for "clx" leads to a retry with "crash"; the warning is logged only when
        // that retry returns non-null.
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics",
                        "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            registration = bridge.b("crash", listener);
            if (registration != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. " +
                                "For improved performance and compatibility with Crashlytics, please " +
                                "update to the latest version.", null);
            }
        }

        if (registration != null) {
            logger.b("Registered Firebase Analytics listener.");
            N4.d_2 buffer = new N4.d_2();
            N4.c_2 timedListener =
                    new N4.c_2(callback, TimeUnit.MILLISECONDS);
            // Copying the pending list and assigning the four fields all happen while holding the
            // monitor of hub.
            synchronized (hub) {
                for (O4.a_2 pending : (ArrayList<O4.a_2>) hub.c) {
                    buffer.b(pending);
                }
                listener.b = buffer;
                listener.a = timedListener;
                hub.b = buffer;
                hub.a = timedListener;
            }
        } else {
            // Reached only when both registration attempts return null; nothing is then installed
            // on the target.
            logger.d("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }
}
