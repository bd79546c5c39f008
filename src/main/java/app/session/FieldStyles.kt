package app.session

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The labels of the sign-in card's two fields (ComposableBranch kind 1): the email field, then the password field. */
object FieldStyles {
    @JvmField
    val ValueStyle: @Composable () -> Unit = { Text("Email") }

    @JvmField
    val LabelStyle: @Composable () -> Unit = { Text("Password") }
}
