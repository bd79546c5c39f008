package app.session

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Label and supporting-text slots of the temporary-password form (VideoAndPasswordContent kind 1);
 * the limits in passwordSupport are the ones AuthActions checks (8 to 72 characters, no spaces).
 */
object AppStrings {
    @JvmField
    val passwordLabel: @Composable () -> Unit = { Text("Temporary password") }

    @JvmField
    val newPasswordLabel: @Composable () -> Unit = { Text("New password") }

    @JvmField
    val passwordSupport: @Composable () -> Unit = { Text("Use 8 to 72 characters without spaces.") }

    @JvmField
    val confirmLabel: @Composable () -> Unit = { Text("Confirm new password") }
}
