/*
 * Final NetworkException subtype, so catching NetworkException or AppException also catches it.
 */
package app.errors;

public final class TimeoutException extends NetworkException {

    public TimeoutException(String message) {
        super(message);
    }
}
