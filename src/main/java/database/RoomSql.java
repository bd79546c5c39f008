package database;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The "Outlined.PriorityHigh" vector of the important-message badge, built on first use (LabelContent). */
public final class RoomSql {
    public static ImageVector priorityHigh;

    private RoomSql() {
    }
}
