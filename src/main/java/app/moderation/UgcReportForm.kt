/*
 * Builds the report form from the app state and sends each edit to the view model. Picking a
 * reason calls selectUgcReportReason, and typing calls updateUgcReportDetails. The new state then
 * flows back in as the selected reason and the details text. While state.isBusy is true, every
 * control is disabled.
 */
package app.moderation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.broadcast.ChapterColors
import app.broadcast.OptionalDetailsField
import app.channel.bridge.SectionList
import app.session.DiscussionPost2
import app.session.LearningViewModel
import app.session.LmsAppState

/**
 * Text of the report dialog: what is reported, one reason to pick, and optional details.
 */
@Composable
fun UgcReportForm(state: LmsAppState, viewModel: LearningViewModel) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionList(state)
        // selectableGroup with Role.RadioButton on each row lets accessibility services treat the
        // rows as one single-choice group.
        Column(Modifier.selectableGroup()) {
            // Rows follow the declaration order of DiscussionPost2's entries, and a row is
            // selected only when it equals the stored reason.
            for (reason in DiscussionPost2.entries) {
                val selected = state.ugcReportReason == reason
                // The whole row is the click target, so a tap anywhere on it picks the reason.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = selected,
                            enabled = !state.isBusy,
                            role = Role.RadioButton,
                            onClick = { viewModel.selectUgcReportReason(reason) },
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is null so the radio button does not take clicks itself. Clicks go
                    // to the row's selectable handler, which avoids two handlers for one tap.
                    RadioButton(selected = selected, onClick = null, enabled = !state.isBusy)
                    // ChapterColors.textPrimary is a packed Long, turned into a Color by the
                    // extension below.
                    Text(reason.label, color = ChapterColors.textPrimary.color)
                }
            }
        }
        // The label comes from OptionalDetailsField(state), cast to a composable lambda. The
        // details box shows at least three lines.
        @Suppress("UNCHECKED_CAST")
        OutlinedTextField(
            value = state.ugcReportDetails,
            onValueChange = { viewModel.updateUgcReportDetails(it) },
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.isBusy,
            label = OptionalDetailsField(state) as @Composable () -> Unit,
            minLines = 3,
        )
    }
}

/** ChapterColors holds packed Color values. */
private val Long.color: Color get() = Color(toULong())
