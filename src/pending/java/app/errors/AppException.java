package app.errors;

import B4.k_2;

/**
 * Base class for the errors in this package.
 */
public class AppException extends k_2 {

    /**
     * Passes the message straight to k_2. Every error type in this package inherits from this
     * class, so one catch of AppException handles them all.
     */
    public AppException(String message) {
        super(message);
    }
}
