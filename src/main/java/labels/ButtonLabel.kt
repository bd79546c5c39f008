package labels

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * A button's label text, in the button's content colour and text style.
 */
@Composable
fun ButtonLabel(label: String) {
    Text(label)
}
