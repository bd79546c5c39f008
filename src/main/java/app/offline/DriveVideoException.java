/*
 * IOException variants: a bare form, a message-only form, a path form naming a file and an
 * optional target, and a wrapper for IndexOutOfBoundsException with a fixed out-of-space message.
 */
package app.offline;

import java.io.File;
import java.io.IOException;

public class DriveVideoException extends IOException {
    public DriveVideoException(File file, File target, String message) {
        // Yields e.g. "a.mp4 -> b.mp4: failed", or "a.mp4: failed" when target is null.
        super(file.toString() + (target != null ? " -> " + target : "") + ": ".concat(message));
    }

    public DriveVideoException(IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", indexOutOfBoundsException);
    }

    public DriveVideoException() {
    }

    public DriveVideoException(String message) {
        super(message);
    }
}
