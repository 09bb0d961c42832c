/*
 * Each d call looks up an a_2 through container.a, then returns a new J5 b_2 built without
 * arguments.
 */
package app.components;

import J4.C_2;
import J4.f_2;

import J5.a_2;
import J5.b_2;

public final class SessionFactory implements f_2 {

    public static final SessionFactory INSTANCE = new SessionFactory();

    @Override
    public final Object d(C_2 container) {
        a_2 approver = container.a(a_2.class);
        return new b_2();
    }
}
