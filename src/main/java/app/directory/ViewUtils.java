/*
 * Holds one static init method whose body does nothing.
 */
package app.directory;

public final class ViewUtils {
    public static void init() {
    }
}
