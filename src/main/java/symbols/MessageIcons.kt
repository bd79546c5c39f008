/*
 * Builds the filled speech-bubble vector once and returns that same instance on every later call.
 * The path is a rounded bubble with a tail at the lower left and three horizontal bars inside it.
 */
@file:JvmName("MessageIcons")

package symbols

import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

// The leading icon of the "Message" button (LessonScreenSlots slot 15): Filled.Message of the
// extended icon set, which the app carries itself (like nextIcon in SourceMapper.kt).
private var messageIconCache: ImageVector? = null

fun messageIcon(): ImageVector {
    // A vector that is already stored is returned at once, and the path below is not built again.
    messageIconCache?.let { return it }
    val icon = materialIcon(name = "Filled.Message") {
        materialPath {
            moveTo(20.0f, 2.0f)
            lineTo(4.0f, 2.0f)
            curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
            lineTo(2.0f, 22.0f)
            lineToRelative(4.0f, -4.0f)
            horizontalLineToRelative(14.0f)
            curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            lineTo(22.0f, 4.0f)
            curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            close()
            // Each bar, this one spanning y 12 to 14 and x 6 to 18, is traced in the opposite
            // direction to the outline. Under the default non-zero fill, this leaves the bar cut
            // out of the bubble.
            moveTo(18.0f, 14.0f)
            lineTo(6.0f, 14.0f)
            verticalLineToRelative(-2.0f)
            horizontalLineToRelative(12.0f)
            verticalLineToRelative(2.0f)
            close()
            moveTo(18.0f, 11.0f)
            lineTo(6.0f, 11.0f)
            lineTo(6.0f, 9.0f)
            horizontalLineToRelative(12.0f)
            verticalLineToRelative(2.0f)
            close()
            moveTo(18.0f, 8.0f)
            lineTo(6.0f, 8.0f)
            lineTo(6.0f, 6.0f)
            horizontalLineToRelative(12.0f)
            verticalLineToRelative(2.0f)
            close()
        }
    }
    // Storing the vector lets the check at the top return it from now on.
    messageIconCache = icon
    return icon
}
