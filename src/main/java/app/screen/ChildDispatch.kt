/*
 * Holds relocation child nodes in a vector that starts at capacity 16, and passes one rectangle to
 * each child in index order, suspending on each.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screen

import androidx.compose.foundation.relocation.scrollIntoView
import androidx.compose.ui.geometry.Rect

internal class ChildDispatch {
    @JvmField val children = NodeVector(arrayOfNulls<RelocationModifierNode>(16))

    suspend fun dispatchToChildren(rect: Rect) {
        for (i in 0 until children.size) {
            (children.content[i] as RelocationModifierNode).scrollIntoView(rect)
        }
    }
}
