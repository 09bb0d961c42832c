/*
 * Atomic slot holding one d9.b_2 item; a() reports whether the slot holds the b_2.DISPOSED marker.
 */
package g9;

import java.util.concurrent.atomic.AtomicReference;

public final class e_2 extends AtomicReference<d9.b_2> implements d9.b_2 {
    public final boolean a() {
        return get() == b_2.DISPOSED;
    }

    // swaps in the given item; disposes it instead once this reference is disposed
    public final void b(d9.b_2 d) {
        while (true) {
            d9.b_2 current = get();
            if (current == b_2.DISPOSED) {
                break;
            }
            do {
                // The previous item is replaced without being disposed; if the slot changes before
                // the swap succeeds, the outer loop rereads it.
                if (compareAndSet(current, d)) {
                    return;
                }
            } while (get() == current);
        }
        // Only reached when the slot is DISPOSED; a null item is skipped.
        if (d != null) {
            d.e();
        }
    }

    @Override
    public final void e() {
        b_2.f(this);
    }
}
