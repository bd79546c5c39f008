/*
 * Draws the signed-in screen's error as a full-width white card, with the message on the left and
 * a Dismiss button on the right. The click goes to the view model's clearErrorReason, and the
 * banner holds no state of its own.
 */
@file:JvmName("SessionUi")

package app.session

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.broadcast.ChapterColors

/** The error of the signed-in screen in a card; Dismiss clears it. */
@Composable
fun NoticeBanner(state: LmsAppState, viewModel: LearningViewModel) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the message all the width the button leaves, so a long error wraps
            // instead of pushing Dismiss off the card.
            Text(state.error, Modifier.weight(1f), color = Color(ChapterColors.accentDark.toULong()))
            TextButton(onClick = { viewModel.clearErrorReason() }) { Text("Dismiss") }
        }
    }
}
