/*
 * Abstract mapper from a b_2 request to an F_2; sInstance holds one shared weak reference.
 */
package app.errors;

import O3.F_2;

import I4.b_2;

import java.lang.ref.WeakReference;

public abstract class ComponentProvider {

    public abstract F_2 resolve(b_2 request);

    public static WeakReference<ComponentProvider> sInstance;
}
