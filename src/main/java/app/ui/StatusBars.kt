@file:JvmName("StatusBars")

package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.broadcast.ChapterColors
import app.session.LearningViewModel
import app.session.LmsAppState

/** A progress line while the app is busy, refreshing or working on an update. */
@Composable
fun StatusBar(state: LmsAppState, viewModel: LearningViewModel, updating: Boolean) {
    if (state.isBusy || state.isRefreshing || updating) {
        LinearProgressIndicator(Modifier.fillMaxWidth(), color = Color(ChapterColors.accent.toULong()))
    }
}
