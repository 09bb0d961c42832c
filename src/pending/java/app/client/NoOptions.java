/*
 * Options type with no fields. hashCode hashes a fixed array of constants, so every instance gets
 * the same hash.
 */
package app.client;

import app.shared.n_2;

import java.util.Arrays;

public final class NoOptions implements f3.a_2.c_2 {
    /**
     * Shared instance; the int constructor behaves the same as the no-arg one.
     */
    public static final NoOptions DEFAULT_INSTANCE = new NoOptions(0);

    public NoOptions() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        // Any object that is not a NoOptions, null included, is unequal.
        if (!(obj instanceof NoOptions)) return false;
        NoOptions other = (NoOptions) obj;
        other.getClass();
        return n_2.a(null, null)
            && n_2.a(null, null)
            && n_2.a(null, null)
            && n_2.a(null, null)
            && n_2.a(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{
            Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null
        });
    }

    public NoOptions(int unused) {
    }
}
