package zoomout;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The "Filled.Remove" vector of the reader's zoom-out button, built on first use (LabelContent kind 2). */
public final class ZoomOutCache {
    public static ImageVector zoomOut;

    private ZoomOutCache() {
    }
}
