package com.mitarel.lms

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState

/** The visible text of the Compose content under a view, read from its semantics tree, a checkbox as [x] or [ ], a picture as [its description] (host side, for tests and the start driver). */
object ScreenText {
    fun of(root: View): List<String> {
        val texts = mutableListOf<String>()
        composeRoots(root).forEach { collect(it.semanticsOwner.unmergedRootSemanticsNode, texts) }
        return texts
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun collect(node: SemanticsNode, texts: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        if (node.config.getOrNull(SemanticsProperties.Role) == Role.Image) {
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts += "[$it]" }
        }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += it.text }
        node.config.getOrNull(SemanticsProperties.ToggleableState)?.let { texts += if (it == ToggleableState.On) "[x]" else "[ ]" }
        node.children.forEach { collect(it, texts) }
    }
}
