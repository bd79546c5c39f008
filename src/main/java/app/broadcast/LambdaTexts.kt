@file:JvmName("LambdaTexts")

package app.broadcast

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Text for the bodies of Java-built composable lambdas (material3's Text has a mangled JVM name
 * Java cannot call). color is a packed Color value as ChapterColors holds them; 0 keeps the
 * inherited content colour.
 */
@Composable
fun LambdaText(text: String, color: Long) {
    Text(text, color = if (color == 0L) Color.Unspecified else Color(color.toULong()))
}
