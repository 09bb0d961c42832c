/*
 * Each d call returns a new i_2 without consulting the container it receives.
 */
package app.components;

import J4.C_2;
import J4.f_2;

import J5.i_2;

public final class PersistenceFactory implements f_2 {

    public static final PersistenceFactory INSTANCE = new PersistenceFactory();

    @Override
    public final Object d(C_2 p1) {
        return new i_2();
    }
}
