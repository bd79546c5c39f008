@file:JvmName("ScreensKt")
@file:JvmMultifileClass

package app.channel.bridge

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.bookdetail.CourseScreenContent
import app.broadcast.ChapterColors
import app.session.PopupDiagnosticSnapshot

/**
 * The popup diagnostics card of the More menu: the last popup check (CourseScreenContent's
 * diagnostics body, any kind it has no branch for) and a button that runs the check again.
 */
@Composable
fun diagnosticScreen(snapshot: PopupDiagnosticSnapshot, onCheckNow: () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, ChapterColors.outline.color),
        content = CourseScreenContent(snapshot, 15, onCheckNow) as @Composable ColumnScope.() -> Unit,
    )
}

/** ChapterColors holds packed Color values. */
private val Long.color: Color get() = Color(toULong())
