package icons;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The "Filled.ChevronLeft" vector of the back links, built on first use (LessonScreenSlots). */
public final class ChevronLeftKt {
    public static ImageVector cachedChevronLeft;

    private ChevronLeftKt() {
    }
}
