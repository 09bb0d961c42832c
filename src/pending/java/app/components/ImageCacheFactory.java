/*
 * Each d call looks up an h_2 through container.a, then returns a new K5 b_2 built without
 * arguments.
 */
package app.components;

import J4.C_2;
import J4.f_2;

import J5.h_2;

import K5.b_2;

public final class ImageCacheFactory implements f_2 {

    public static final ImageCacheFactory INSTANCE = new ImageCacheFactory();

    @Override
    public final Object d(C_2 container) {
        h_2 dialogs = container.a(h_2.class);
        return new b_2();
    }
}
