/*
 * Each d call wraps the result of container.c for H5.a_2.class in a new c_2.a_2.
 */
package app.components;

import I5.c_2;

import J4.C_2;
import J4.f_2;

public final class EventDispatcherFactory implements f_2 {

    public static final EventDispatcherFactory INSTANCE = new EventDispatcherFactory();

    @Override
    public final Object d(C_2 container) {
        return new c_2.a_2(container.c(H5.a_2.class));
    }
}
