package com.mitarel.lms

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.messaging.RemoteMessage
import com.mitarel.lms.nativeapp.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import stubs.LmsServer

/**
 * The start command's driver: the HOST's part only. It starts the stand-in server, points the app's base-URL setting at it,
 * lets Robolectric start the app (Application, then MainActivity), plays the user steps of a plain-text file (-Dsteps) and
 * prints the screen's visible text after each step, writing a PNG of the screen to target/start/. Everything else is the
 * app's own code.
 */
@RunWith(RobolectricTestRunner::class)
class StartDriver {
    @Test
    fun start() {
        val steps = File(System.getProperty("steps") ?: "examples/start.txt")
        val server = LmsServer(File("stubs/seed.json").toPath())
        val port = server.start(0)
        System.setProperty("lms.base_url", "http://127.0.0.1:$port")
        val context = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build(),
        )
        val out = File("target/start").apply { mkdirs() }
        var controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            show(controller.get(), 0, "start", out)
            steps.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEachIndexed { i, line ->
                val (verb, arg) = line.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                val activity = controller.get()
                when (verb) {
                    "tap" -> click(activity, arg, byTag = false)
                    "tap-tag" -> click(activity, arg, byTag = true)
                    "type" -> arg.split('=', limit = 2).let { type(activity, it[0].trim(), it[1].trim()) }
                    "back" -> activity.onBackPressedDispatcher.onBackPressed()
                    "open" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
                    "push" -> push(arg)
                    "work" -> runDueWork()
                    "clock" -> ShadowSystemClock.advanceBy(Duration.ofSeconds(arg.removeSuffix("s").toLong()))
                    "wait" -> Unit
                    else -> throw IllegalArgumentException("unknown step: $line")
                }
                show(controller.get(), i + 1, line, out)
            }
        } finally {
            server.stop()
        }
    }

    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show(activity: MainActivity, n: Int, step: String, out: File) {
        settle()
        println("== step $n: $step")
        ScreenText.of(activity.window.decorView).forEach { println("   $it") }
        val root = activity.window.decorView
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "step-$n.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun nodes(activity: MainActivity): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            all += n
            n.children.forEach(::walk)
        }
        fun roots(v: android.view.View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        roots(activity.window.decorView).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    private fun find(activity: MainActivity, key: String, byTag: Boolean, action: Boolean): SemanticsNode {
        val matches = nodes(activity).filter { n ->
            if (byTag) n.config.getOrNull(SemanticsProperties.TestTag) == key
            else n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == key } == true ||
                n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(key) == true ||
                n.config.getOrNull(SemanticsProperties.EditableText)?.text == key
        }
        require(matches.isNotEmpty()) { "nothing on screen matches '$key'" }
        if (!action) return matches.first()
        // the first match that is clickable itself or through its nearest clickable ancestor
        for (match in matches) {
            var n: SemanticsNode? = match
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            if (n != null) return n
        }
        return matches.first()
    }

    private fun click(activity: MainActivity, key: String, byTag: Boolean) {
        val node = find(activity, key, byTag, action = true)
        val onClick = node.config.getOrNull(SemanticsActions.OnClick) ?: error("'$key' can't be tapped")
        onClick.action?.invoke()
    }

    private fun type(activity: MainActivity, field: String, text: String) {
        var node = nodes(activity).firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null && (
                n.config.getOrNull(SemanticsProperties.TestTag) == field ||
                    n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == field } == true ||
                    n.config.getOrNull(SemanticsProperties.EditableText)?.text == field)
        }
        if (node == null) {
            var n: SemanticsNode? = find(activity, field, byTag = false, action = false)
            while (n != null && n.config.getOrNull(SemanticsActions.SetText) == null) n = n.parent
            node = n
        }
        val setText = node?.config?.getOrNull(SemanticsActions.SetText) ?: error("no text field '$field'")
        setText.action?.invoke(AnnotatedString(text))
    }

    private fun push(json: String) {
        val data = org.json.JSONObject(json)
        val bundle = Bundle()
        data.keys().forEach { bundle.putString(it, data.get(it).toString()) }
        val service = Robolectric.buildService(LmsFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(bundle))
    }

    private fun runDueWork() {
        val context = RuntimeEnvironment.getApplication()
        val driver = WorkManagerTestInitHelper.getTestDriver(context) ?: return
        WorkManager.getInstance(context).getWorkInfosByTag("*").get()
        val infos = WorkManager.getInstance(context).getWorkInfos(
            androidx.work.WorkQuery.fromStates(WorkInfo.State.ENQUEUED),
        ).get()
        infos.forEach {
            driver.setAllConstraintsMet(it.id)
            driver.setInitialDelayMet(it.id)
        }
    }
}
