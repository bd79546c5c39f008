/*
 * IOException that also carries a numeric status code and a reason string, both fixed at
 * construction.
 */
package app.session;

import java.io.IOException;

public final class ApiException extends IOException {
    public final int statusCode;
    public final String reason;

    public ApiException(int statusCode, String reason, String message) {
        super(message);
        this.statusCode = statusCode;
        this.reason = reason;
    }
}
