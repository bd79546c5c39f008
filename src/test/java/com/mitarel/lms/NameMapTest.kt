/*
 * Composes a TitleTextContent value in a fresh ComponentActivity and checks that its text reaches
 * the window's semantics tree. The content is invoked directly with the current composer and a
 * zero second argument.
 */
package com.mitarel.lms

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.broadcast.TitleTextContent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A first-commit composable, compiled against the name map and rewritten to the real names, composes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NameMapTest {
    @Test
    fun firstCommitComposableComposesThroughTheMap() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val content = TitleTextContent(Pair("option", "Shown through the map"), 0)
        activity.setContent { content.invoke(currentComposer, 0) }
        // Runs the pending main-thread work so that composition finishes before ScreenText reads
        // the window.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val texts = ScreenText.of(activity.window.decorView)
        assertTrue(texts.toString(), texts.contains("Shown through the map"))
    }
}
