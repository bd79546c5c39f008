@file:JvmName("DiscussionParts")

package app.broadcast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Bodies of the discussion list's Java-built items (DiscussionTabLambda).

/**
 * The discussion list's first row: the heading with the number of posts, and the button that opens or
 * closes the new-post form (disabled offline, where posting is not possible).
 */
@Composable
fun DiscussionListHeader(postCount: Int, composing: Boolean, offline: Boolean, onToggleComposer: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
        Column(Modifier.weight(1f)) {
            Text("Discussions", color = ChapterColors.textPrimary.color, fontWeight = FontWeight.Bold, fontSize = 18.sp)
            Text(
                if (postCount == 1) "1 post" else "$postCount posts",
                color = ChapterColors.textSecondary.color,
                fontSize = 13.sp,
            )
        }
        TextButton(onClick = onToggleComposer, enabled = !offline, modifier = Modifier.testTag("discussion-new-post")) {
            Text(if (composing) "Cancel" else "New post", color = ChapterColors.accent.color, fontWeight = FontWeight.SemiBold)
        }
    }
}

/** ChapterColors holds packed Color values. */
private val Long.color: Color get() = Color(toULong())
