package app.session

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Title and text of the dialog about a previous account's offline downloads (PopupUiKt.OfflineScaffold). */
object OfflineDialogLambdas {
    @JvmField
    val TITLE: @Composable () -> Unit = { Text("Downloads from a previous account") }

    @JvmField
    val TEXT: @Composable () -> Unit = {
        Text("This device still keeps offline downloads of the account that signed in before. Keep them for that account or remove them now.")
    }
}
