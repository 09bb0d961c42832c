/*
 * Holds a fixed array of two attribute resource ids.
 */
package gif.support;

public final class AttrIds {
    public static final int[] attrs = {2130969191, 2130969407};
}
