/*
 * Final AppException subtype; its only constructor forwards the message unchanged.
 */
package app.errors;

public final class CancelledException extends AppException {

    public CancelledException(String message) {
        super(message);
    }
}
