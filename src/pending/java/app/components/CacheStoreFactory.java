/*
 * Each d call wraps the result of container.c for i_2.class in a new d_2.
 */
package app.components;

import J4.C_2;
import J4.f_2;

import J5.d_2;
import J5.i_2;

public final class CacheStoreFactory implements f_2 {

    public static final CacheStoreFactory INSTANCE = new CacheStoreFactory();

    @Override
    public final Object d(C_2 container) {
        return new d_2(container.c(i_2.class));
    }
}
