/*
 * Runs once a scheduling attempt finishes: an exception goes straight to the callback's c method,
 * otherwise the stored result s goes to its d method. When r is set, it first starts a d_2
 * runnable on a new thread with a one-count latch. The caller then blocks until that runnable
 * counts the latch down or two seconds pass, whichever comes first.
 */
package V4;

import O3.k_2;

import P4.G_2;
import P4.g0_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import q2.j;

// Completes the pending result once scheduling is done; when requested it first waits up to two seconds for a forced send.
public final class c_2 implements j {
    public final e_2 p;
    public final k_2 q;
    public final boolean r;
    public final G_2 s;

    public c_2(e_2 transportTarget, k_2 resultCallback, boolean waitForSend, G_2 transportResult) {
        this.p = transportTarget;
        this.q = resultCallback;
        this.r = waitForSend;
        this.s = transportResult;
    }

    @Override
    public final void a(Exception exc) {
        e_2 transportTarget = p;
        transportTarget.getClass();
        k_2 resultCallback = q;
        if (exc != null) {
            resultCallback.c(exc);
            return;
        }
        if (r) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new d_2(transportTarget, countDownLatch)).start();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            ExecutorService executorService = g0_2.a;
            boolean interrupted = false;
            long nanos = timeUnit.toNanos(2L);
            // The deadline is fixed before waiting, so an interrupt shortens the wait rather than
            // restarting it: if interrupted after 0.5 s, the next await gets about 1.5 s.
            long deadline = System.nanoTime() + nanos;
            // Waits without giving up on interrupts, then restores the interrupt flag
            while (true) {
                try {
                    try {
                        // The result of await is ignored, so both a timeout and a countdown lead
                        // to d(s).
                        countDownLatch.await(nanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException unused) {
                        interrupted = true;
                    }
                    nanos = deadline - System.nanoTime();
                } catch (Throwable throwable) {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw throwable;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        resultCallback.d(s);
    }
}
