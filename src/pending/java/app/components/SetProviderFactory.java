/*
 * Each d call fetches a set from p1.b, keyed by B_2.a over c_2.a_2.class, and wraps it in a new
 * c_2.
 */
package app.components;

import J4.B_2;
import J4.C_2;
import J4.f_2;

import I5.c_2;

import java.util.Set;

public final class SetProviderFactory implements f_2 {

    public static final SetProviderFactory INSTANCE = new SetProviderFactory();

    @Override
    public final Object d(C_2 p1) {
        Set set = p1.b(B_2.a(c_2.a_2.class));
        return new c_2(set);
    }
}
