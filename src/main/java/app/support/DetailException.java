package app.support;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Exception with a specific message.
 */
public class DetailException extends Exception {

    /**
     * Create an exception.
     *
     * @param message the message for the exception
     */
    public DetailException(String message) {
        super(message);
        // The check on message follows super() because Java requires the super call to come first.
        Preconditions.checkNotEmpty(message, "Detail message must not be empty");
    }

    /** Construct an exception. */
    public DetailException() {
        super();
    }
}
