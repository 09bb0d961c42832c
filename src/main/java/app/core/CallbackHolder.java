/*
 * Holds one Callback, fixed at construction, and a null argument throws NullPointerException.
 */
package app.core;

public final class CallbackHolder {

    public final Callback callback;

    public CallbackHolder(Callback callback) {
        java.util.Objects.requireNonNull(callback);
        this.callback = callback;
    }

    public interface Callback {
    }
}
