package app.support;

import app.shared.o_2;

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
        o_2.g(message, "Detail message must not be empty");
    }

    /** Construct an exception. */
    public DetailException() {
        super();
    }
}
