/*
 * A NullPointerException subtype with an optional message, so handlers that catch
 * NullPointerException also catch it.
 */
package core;

public class NullValueException extends NullPointerException {
    public NullValueException() {
    }

    public NullValueException(String message) {
        super(message);
    }
}
