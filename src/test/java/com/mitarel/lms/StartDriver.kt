package com.mitarel.lms

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The start command's driver: the app started by the host's part (AppHost), the user steps of a plain-text file (-Dsteps)
 * played on it, the screen's visible text printed after each step (with the media players on it, playing or not and what
 * they play, a toast it showed, and after a work step the background work that ran and how it ended) and a PNG of the screen written to target/start/.
 */
@RunWith(RobolectricTestRunner::class)
class StartDriver {
    private var toasts = 0

    @Test
    fun start() {
        val steps = File(System.getProperty("steps") ?: "examples/start.txt")
        val out = File("target/start").apply { mkdirs() }
        AppHost().start().use { host ->
            show(host, 0, "start", out)
            steps.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEachIndexed { i, line ->
                host.step(line)
                show(host, i + 1, line, out)
            }
        }
    }

    private fun show(host: AppHost, n: Int, step: String, out: File) {
        println("== step $n: $step")
        host.text().forEach { println("   $it") }
        host.players().forEach { println("   (player) ${if (it.isPlaying) "playing" else "not playing"} ${it.currentMediaItem?.localConfiguration?.uri}") }
        ShadowToast.shownToastCount().takeIf { it > toasts }?.let { toasts = it; println("   (toast) ${ShadowToast.getTextOfLatestToast()}") }
        if (step == "work") {
            WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.values().toList())).get()
                .filter { it.runAttemptCount > 0 || it.state.isFinished }
                .forEach { info -> println("   (work) ${info.tags.firstOrNull { '.' in it }?.substringAfterLast('.')}: ${info.state}, ${info.runAttemptCount} run(s)") }
        }
        val root = host.activity.window.decorView
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "step-$n.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
