/*
 * Checked exception that always carries the fixed message invalid_size.
 */
package app.session;

public final class InvalidSizeException extends Exception {
    public final String message;

    public InvalidSizeException() {
        super("invalid_size");
        this.message = "invalid_size";
    }
}
