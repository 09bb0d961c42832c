/*
 * Each d call takes a lock on B_2.class, lazily creates the shared B_2.p and passes it a fixed u_2
 * options object. It then returns a fresh H5.a_2 built without arguments.
 */
package app.components;

import A3.A_2;
import A3.B_2;
import A3.u_2;
import A3.y_2;

import J4.C_2;
import J4.f_2;

import J5.h_2;

public final class FirelogFactory implements f_2 {

    public static final FirelogFactory INSTANCE = new FirelogFactory();

    @Override
    public final Object d(C_2 container) {
        h_2 dialogs = container.a(h_2.class);
        y_2 transportFactory;
        synchronized (B_2.class) {
            // Both required property bits are set, so this check always passes.
            byte result = (byte) ((byte) 1 | (byte) 2);
            if (result != 3) {
                StringBuilder missing = new StringBuilder();
                if ((1 & result) == 0) {
                    missing.append(" enableFirelog");
                }
                if ((result & 2) == 0) {
                    missing.append(" firelogEventType");
                }
                String message = "Missing required properties:".concat(missing.toString());
                throw new IllegalStateException(message);
            }
            u_2 options = new u_2(true, 1, "common");
            // Taking this lock again does not block the thread that already holds it from the
            // outer block, because Java monitors are re-entrant.
            synchronized (B_2.class) {
                // B_2.p is created on the first call that finds it null and is reused while it
                // stays set.
                if (B_2.p == null) {
                    B_2.p = new A_2(0);
                }
                transportFactory = (y_2) B_2.p.b(options);
            }
        }
        return new H5.a_2();
    }
}
