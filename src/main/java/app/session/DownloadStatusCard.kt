/*
 * Renders one offline resource as a card. Without a record it offers only a download button. With
 * a record, it turns the record's state string and failure code into a status label, draws a
 * progress bar while queued or downloading, and picks action buttons from the same state. The card
 * keeps no state of its own: every button calls one of the passed-in callbacks, and byte counts
 * become readable sizes through Formatter.
 */
package app.session

import android.text.format.Formatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.offline.OfflineResourceEntity
import java.util.Locale

@Composable
fun DownloadStatusCard(
    title: String,
    downloadState: OfflineResourceEntity?,
    onClick: () -> Unit,
    enabled: Boolean,
    onOpen: () -> Unit,
    onRemove: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit
) {
    // Formatter.formatFileSize needs a Context to turn the byte counts below into readable sizes.
    val context = LocalContext.current
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = title,
                color = Color(AppColors.errorColor.toULong()),
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // A null record means nothing is saved or queued yet. enabled gates only this button,
            // Open and the Retry buttons, never Cancel or Remove.
            if (downloadState == null) {
                TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth(), enabled = enabled) {
                    Text("Download for offline")
                }
            } else {
                // Both values are byte counts. A total of zero or less makes the downloading label
                // and the progress bar fall back to their indeterminate forms.
                val progress = downloadState.downloadedBytes
                val total = downloadState.totalBytes
                val status = downloadState.state
                // The label comes from the state first and the failure code second: only queued
                // and failed read failureCode. An unknown state has its underscores turned into
                // spaces and its first character uppercased, so "paused_by_user" reads "Paused by
                // user".
                val label = when (status) {
                    "queued" -> when (downloadState.failureCode) {
                        "wifi_required" -> "Waiting for Wi-Fi"
                        "wifi_resuming" -> "Starting on Wi-Fi…"
                        else -> "Waiting for a permitted network"
                    }
                    "downloading" -> if (total > 0) {
                        // With 5,000,000 of 10,000,000 bytes, the label joins both formatted sizes
                        // with "of"; the exact units depend on Formatter and the Context's locale.
                        val formattedProgress = Formatter.formatFileSize(context, progress)
                        val formattedTotal = Formatter.formatFileSize(context, total)
                        "$formattedProgress of $formattedTotal"
                    } else "Downloading…"
                    "available" -> "Saved • ${Formatter.formatFileSize(context, progress)}"
                    "failed" -> when (downloadState.failureCode) {
                        "access_not_started" -> "Course access has not started yet"
                        "access_expired" -> "Course access expired — renew and reconnect to retry"
                        "access_revoked" -> "This lesson is no longer available"
                        "lesson_locked" -> "This lesson is no longer available"
                        "access_requires_online",
                        "sign_in_required",
                        "lesson_requires_online" -> "Reconnect and sign in to verify access"
                        "insufficient_storage" -> "Not enough device storage"
                        "unsafe_or_invalid_url",
                        "unsafe_redirect" -> "The download link is not safe"
                        "network_retry",
                        "network_failed" -> "Network problem — retry when connected"
                        "not_a_pdf" -> "The downloaded file is not a PDF"
                        "not_a_video" -> "The downloaded file is not a supported video"
                        "provider_returned_non_file" -> "The provider returned a sign-in or warning page"
                        "provider_access_denied" -> "The file is not shared publicly"
                        "provider_file_missing" -> "The provider file is missing"
                        else -> {
                            // A blank or whitespace-only code gives plain "Download failed"; an
                            // unmapped code such as "disk_full" gives "Download failed: disk
                            // full".
                            val code = downloadState.failureCode.takeIf { it.isNotBlank() }
                            "Download failed${code?.let { ": ${it.replace('_', ' ')}" }.orEmpty()}"
                        }
                    }
                    "cancelled" -> "Download cancelled"
                    else -> status.replace('_', ' ').replaceFirstChar { char ->
                        char.uppercase(Locale.ROOT)
                    }
                }
                Text(
                    text = label,
                    color = Color(AppColors.dividerColor.toULong()),
                    style = MaterialTheme.typography.bodyMedium
                )
                // Queued items also get a bar, so a queued download with a known total shows how
                // far it already got.
                if (status == "downloading" || status == "queued") {
                    // The total > 0 check keeps the division below away from zero. For example,
                    // 250 of 1,000 bytes draws a bar at 0.25, while a missing total draws an
                    // indeterminate bar.
                    if (total > 0) {
                        val progress = downloadState.downloadedBytes.toFloat() / downloadState.totalBytes.toFloat()
                        LinearProgressIndicator(
                            progress = { progress },
                            modifier = Modifier.fillMaxWidth(),
                            color = Color(AppColors.primaryColor.toULong())
                        )
                    } else LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = Color(AppColors.primaryColor.toULong()))
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Buttons follow the state string: Cancel while queued or downloading, Open
                    // and Remove when available, and Retry and Remove after failure or
                    // cancellation. Any other state gets only a full-width Retry.
                    when (status) {
                        "downloading", "queued" -> TextButton(onClick = onCancel, modifier = Modifier.fillMaxWidth()) {
                            Text("Cancel")
                        }
                        "available" -> {
                            // Open takes the spare width with weight 1f, leaving Remove at its
                            // natural size beside it.
                            Button(
                                onClick = onOpen,
                                modifier = Modifier.weight(1f),
                                enabled = enabled,
                                colors = ButtonDefaults.buttonColors(containerColor = Color(AppColors.primaryColor.toULong()))
                            ) { Text("Open") }
                            TextButton(onClick = onRemove) { Text("Remove") }
                        }
                        "failed",
                        "cancelled" -> {
                            // This Retry calls onDismiss, the same callback as the fallback Retry,
                            // so the caller decides what retrying does.
                            Button(
                                onClick = onDismiss,
                                modifier = Modifier.weight(1f),
                                enabled = enabled,
                                colors = ButtonDefaults.buttonColors(containerColor = Color(AppColors.primaryColor.toULong()))
                            ) { Text("Retry") }
                            TextButton(onClick = onRemove) { Text("Remove") }
                        }
                        else -> TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth(), enabled = enabled) {
                            Text("Retry")
                        }
                    }
                }
            }
        }
    }
}
