package download;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The "Filled.Download" vector of the save-for-offline buttons, built on first use (LabelContent). */
public final class DownloadIconCache {
    public static ImageVector download;

    private DownloadIconCache() {
    }
}
