@file:JvmName("CampaignDialogParts")

package app.broadcast

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.session.InboxItem
import app.session.LearningViewModel

// Parts of the campaign dialog (PlaybackScreens.InboxItemDialog) and of the important message dialog
// (ModerationScreens): DownloadOptions and CampaignEventRequest call these.

/**
 * The dialog's buttons. The primary one follows the item's call to action (reported as clicked,
 * then its link is opened); the other closes the campaign. Both mark it read.
 */
@Composable
fun CampaignDialogButton(item: InboxItem, viewModel: LearningViewModel, primary: Boolean) {
    if (primary) {
        val label = item.ctaLabel
        if (label.isNullOrBlank() || item.ctaUrl.isNullOrBlank()) {
            TextButton(onClick = { viewModel.respondToCampaign(item, false) }, modifier = Modifier.testTag("campaign-ok")) {
                Text("OK", color = ChapterColors.accent.color)
            }
        } else {
            TextButton(onClick = { viewModel.respondToCampaign(item, true) }, modifier = Modifier.testTag("campaign-cta")) {
                Text(label, color = ChapterColors.accent.color, fontWeight = FontWeight.SemiBold)
            }
        }
    } else {
        TextButton(onClick = { viewModel.respondToCampaign(item, false) }, modifier = Modifier.testTag("campaign-close")) {
            Text("Close", color = ChapterColors.textSecondary.color)
        }
    }
}

/** The dialog's title. */
@Composable
fun CampaignDialogTitle(item: InboxItem) {
    Text(item.title, color = ChapterColors.textPrimary.color, fontWeight = FontWeight.Bold)
}

/** The important message dialog's text (ModerationScreens, CampaignEventRequest kind 1): the message body. */
@Composable
fun InboxMessageText(item: InboxItem) {
    Text(item.body, color = ChapterColors.textPrimary.color)
}

/** The dialog's icon. */
@Composable
fun CampaignDialogIcon(item: InboxItem) {
    Icon(Icons.Filled.Notifications, contentDescription = null, tint = ChapterColors.accent.color)
}

/** ChapterColors holds packed Color values. */
private val Long.color: Color get() = Color(toULong())
