package app.screen

import androidx.compose.ui.geometry.Rect

internal class ChildDispatch {
    val children = NodeVector(arrayOfNulls<RelocationModifierNode>(16))

    suspend fun dispatchToChildren(rect: Rect) {
        // Walks slots in index order; every slot below size must be non-null.
        for (i in 0 until children.size) {
            requestBringIntoView(children.content[i]!!, rect)
        }
    }
}
