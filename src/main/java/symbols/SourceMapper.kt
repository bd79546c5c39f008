@file:JvmName("SourceMapper")

package symbols

import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

// The "Next" button's trailing chevron (LessonScreenSlots slot 2). "Previous" (slot 1) draws the
// mirrored Filled.ChevronLeft; both come from the extended icon set, which the app carries itself.
private var nextChevron: ImageVector? = null

fun nextIcon(): ImageVector {
    nextChevron?.let { return it }
    val icon = materialIcon(name = "Filled.ChevronRight") {
        materialPath {
            moveTo(10.0f, 6.0f)
            lineTo(8.59f, 7.41f)
            lineTo(13.17f, 12.0f)
            lineToRelative(-4.58f, 4.59f)
            lineTo(10.0f, 18.0f)
            lineToRelative(6.0f, -6.0f)
            close()
        }
    }
    nextChevron = icon
    return icon
}
