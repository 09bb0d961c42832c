/*
 * Helpers that join five strings and reject a zero int.
 */
package app.image;

public final class Utils {
    public static StringBuilder concat(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * A zero i throws NullPointerException carrying str; any other value returns.
     */
    public static void checkNotNull(int i, String str) {
        if (i == 0) {
            throw new NullPointerException(str);
        }
    }
}
