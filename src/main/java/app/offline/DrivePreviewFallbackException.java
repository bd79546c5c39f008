/*
 * Checked IOException whose message is always the fixed text drive_preview_fallback; it carries no
 * cause.
 */
package app.offline;

import java.io.IOException;

public final class DrivePreviewFallbackException extends IOException {
   public DrivePreviewFallbackException() {
      super("drive_preview_fallback");
   }
}
