/*
 * Final AppException subtype; its only constructor forwards the message unchanged.
 */
package app.errors;

public final class AuthException extends AppException {

    public AuthException(String message) {
        super(message);
    }
}
