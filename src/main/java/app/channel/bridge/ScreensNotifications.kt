@file:JvmName("ScreensKt")
@file:JvmMultifileClass

package app.channel.bridge

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.bookdetail.ActionLambda
import app.bookdetail.ComposableBranch
import app.broadcast.ChapterColors
import app.session.LearningViewModel
import app.session.NativeUiPrefs

/**
 * The "Notifications" card of the More menu. granted mirrors the POST_NOTIFICATIONS permission
 * (always true below API 33); it is read again after the permission dialog and on every resume,
 * and once granted the stored reminder state is cleared and the push token refreshed
 * (ActionLambda kind 8). The card body is ComposableBranch kind 6, whose button asks for the
 * permission or, once granted, opens the system notification settings.
 */
@Composable
fun NotificationPermission(viewModel: LearningViewModel) {
    val context = LocalContext.current
    val prefs = remember(context) { NativeUiPrefs(context) }
    val granted = remember {
        mutableStateOf(
            Build.VERSION.SDK_INT < 33 ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        )
    }
    @Suppress("UNCHECKED_CAST")
    val recheck = remember(context, prefs, viewModel) { ActionLambda(context, prefs, viewModel, granted, 8) as () -> Unit }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { recheck() }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, recheck) {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) recheck() }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    @Suppress("UNCHECKED_CAST")
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, ChapterColors.outline.color),
        content = ComposableBranch(context, prefs, launcher, granted, 6) as @Composable ColumnScope.() -> Unit,
    )
}

/** ChapterColors holds packed Color values. */
private val Long.color: Color get() = Color(toULong())
