/*
 * Run on the thread that c_2 starts. It takes the transport h from the target: if h is a u_2, it
 * derives a context for HIGHEST priority and passes it with 1 to w_2.a().d.a; otherwise it logs a
 * warning. It then counts the latch down.
 */
package V4;

import R4.F_2;

import android.util.Log;

import java.util.concurrent.CountDownLatch;

import q2.h_2;

import t2.j;
import t2.u_2;
import t2.w_2;

// Forces an immediate send at the highest priority, then releases the waiting caller.
public final class d_2 implements Runnable {
    public final e_2 p;
    public final CountDownLatch q;

    public d_2(e_2 transportTarget, CountDownLatch countDownLatch) {
        p = transportTarget;
        q = countDownLatch;
    }

    @Override
    public final void run() {
        e_2 target = this.p;
        target.getClass();
        try {
            h_2<F_2> transport = target.h;
            q2.e_2 priority = q2.e_2.HIGHEST;
            if (transport instanceof u_2) {
                j transportContext = ((u_2) transport).a.e(priority);
                w_2.a().d.a(transportContext, 1);
            } else {
                String tag = x2.a_2.c("ForcedSender");
                // Level 5 is Log.WARN, so the message is written only when the derived tag is
                // loggable at that level.
                if (Log.isLoggable(tag, 5)) {
                    Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                }
            }
        } catch (Exception unused) {
        }
        // Any exception thrown by the send is swallowed above, so this countdown still releases
        // the waiting c_2 before its two seconds run out.
        q.countDown();
    }
}
