/*
 * Non-final AppException subtype that forwards its message; TimeoutException extends it.
 */
package app.errors;

public class NetworkException extends AppException {

    public NetworkException(String message) {
        super(message);
    }
}
