package com.mitarel.lms

import android.app.Activity
import android.content.Intent
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.offline.NetworkMonitor
import com.google.firebase.messaging.RemoteMessage
import com.mitarel.lms.nativeapp.MainActivity
import com.mitarel.lms.offline.OfflineDatabase
import com.mitarel.lms.offline.OfflineDownloadWorker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.time.Duration
import java.util.Collections
import java.util.IdentityHashMap
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.awaitCancellation
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowSystemClock
import stubs.LmsServer
import stubs.SoftwareKeyStore
import stubs.StubHttp
import stubs.StubMedia

/**
 * The HOST's part of a run (the start driver and the tests): it starts the stand-in server, points the app's base-URL
 * setting at it, routes the media links' public host to it and trusts its certificate, registers the software key store,
 * video decoder and storage that a device would have, lets Robolectric start the app (Application, then MainActivity) and
 * plays user steps on the screen (the device's network among them). Everything else is the app's own code.
 */
class AppHost : AutoCloseable {
    private object WaitingInfiniteAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    val server = LmsServer(File("stubs/seed.json").toPath())
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    /** Every Compose root the app makes, popups and menus included (their windows are not the activity's): as Compose's test rule finds them. */
    private val composeRoots = mutableListOf<ViewRootForTest>()
    /** The network callbacks told that the device is online, the player pages that said they are ready, those showing a video full screen. */
    private val online = Collections.newSetFromMap(IdentityHashMap<ConnectivityManager.NetworkCallback, Boolean>())
    private val readyPages = Collections.newSetFromMap(IdentityHashMap<WebView, Boolean>())
    private val fullScreenPages = Collections.newSetFromMap(IdentityHashMap<WebView, Boolean>())

    /**
     * The device's one route to the internet (an HTTP client keeps the selector it was built with, and the app's download
     * clients live as long as the JVM): the media host's name goes to the running stand-in's tunnel, the rest direct.
     */
    private object MediaRoute : ProxySelector() {
        val direct: ProxySelector? = getDefault()
        var server: LmsServer? = null

        override fun select(uri: URI): List<Proxy> =
            server?.takeIf { uri.host.equals(it.mediaHost(), ignoreCase = true) }?.let { listOf(Proxy(Proxy.Type.HTTP, it.mediaProxy())) }
                ?: direct?.select(uri) ?: listOf(Proxy.NO_PROXY)

        override fun connectFailed(uri: URI, address: SocketAddress, failure: IOException) = Unit
    }

    /** Starts the app, from the launcher or from a link (a VIEW intent, as the browser sends it). */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun start(link: String? = null): AppHost {
        System.setProperty("lms.base_url", "http://127.0.0.1:${server.start(0)}")
        SoftwareKeyStore.register()
        reachMediaHost()
        addVideoDecoder()
        // the device's storage, which Robolectric's StatFs leaves empty: the disk under the app's data, as StatFs reads it
        RuntimeEnvironment.getApplication().dataDir.let { ShadowStatFs.registerStats(it, blocks(it.totalSpace), blocks(it.freeSpace), blocks(it.usableSpace)) }
        // the device's own id, which a device always has and Robolectric leaves unset (the update rollout hashes it)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "3f9a2c71d04e85b6")
        ViewRootForTest.onViewCreatedCallback = { composeRoots += it }
        // as Compose's test rule does: an infinite animation (a popup polling its place on every frame) waits instead,
        // else the looper never idles once a menu is open
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(WaitingInfiniteAnimations) }
        // each run is a fresh process: lifecycle's shared view-model factory would keep an earlier test's Application
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        WorkManagerTestInitHelper.initializeTestWorkManager(
            RuntimeEnvironment.getApplication(), Configuration.Builder().setExecutor(SynchronousExecutor()).build(),
        )
        val intent = link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java) }
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle()
        return this
    }

    /** The app's screen closed and started again (its view model and screen are new; what the app stored stays). */
    fun restart() {
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
    }

    /**
     * The run ends as the app's process does: its screen and view model go, what the main thread still has queued runs
     * (a dispatch Compose keeps marked as scheduled would otherwise never run in the next run's looper), and its
     * process-wide database, network registration and HTTP connections go too.
     */
    override fun close() {
        if (::controller.isInitialized && !activity.isDestroyed) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        OfflineDatabase.instance?.close()
        OfflineDatabase.instance = null
        // and its connections: the lesson-file worker's HTTP client is process-wide (else the next run reuses a dead proxy's)
        OfflineDownloadWorker.httpClient.connectionPool.evictAll()
        NetworkMonitor.pendingFlag.set(false)
        server.stop()
        MediaRoute.server = null
        ProxySelector.setDefault(MediaRoute.direct)
        ViewRootForTest.onViewCreatedCallback = null
        System.clearProperty("lms.base_url")
    }

    /** One step of the start command's language; the screen has settled when it returns. */
    fun step(line: String) {
        val (verb, arg) = line.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            "tap" -> click(arg, byTag = false)
            "tap-tag" -> click(arg, byTag = true)
            "type" -> arg.split('=', limit = 2).let { type(it[0].trim(), it[1].trim()) }
            // the back key goes to the window in front: a dialog shown over the screen, else the activity
            "back" -> ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.onBackPressed() ?: activity.onBackPressedDispatcher.onBackPressed()
            "open" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
            "push" -> push(arg)
            // the messaging service's new token, as FCM hands it to the app
            "token" -> Robolectric.buildService(LmsFirebaseMessagingService::class.java).create().get().onNewToken(arg)
            "work" -> runDueWork()
            "network" -> network(arg)
            // the backend out of the device's reach ("off"), then back on its address ("on")
            "server" -> if (arg == "off") server.stop() else server.start(System.getProperty("lms.base_url").substringAfterLast(':').toInt())
            "pick" -> pick(arg)
            "clock" -> ShadowSystemClock.advanceBy(Duration.ofSeconds(arg.removeSuffix("s").toLong()))
            "restart" -> restart()
            "wait" -> Unit
            else -> throw IllegalArgumentException("unknown step: $line")
        }
        settle()
    }

    /**
     * The public internet as a device reaches it: the media links' host (a public name) is the stand-in's, so the
     * connections the app makes to it (OkHttp, Media3's HttpURLConnection) go through the stand-in's proxy, which neither
     * client resolves the name for, and its certificate is in the device's trust store.
     */
    private fun reachMediaHost() {
        MediaRoute.server = server
        ProxySelector.setDefault(MediaRoute)
        System.setProperty("javax.net.ssl.trustStore", File("stubs/media-tls.p12").absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in-tls")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        HttpsURLConnection.setDefaultSSLSocketFactory(StubHttp.tls(false).socketFactory)
    }

    private fun blocks(bytes: Long) = (bytes / ShadowStatFs.BLOCK_SIZE).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()

    /** The device's H.264 decoder, which Robolectric lacks: as Media3's Robolectric utilities do, each frame goes out as it came in. */
    private fun addVideoDecoder() {
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC) }
        val level = MediaCodecInfo.CodecProfileLevel().apply {
            profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh
            level = MediaCodecInfo.CodecProfileLevel.AVCLevel62
        }
        val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setProfileLevels(arrayOf(level))
            .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)).build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("host.video.avc").setCapabilities(capabilities).build())
        ShadowMediaCodec.addDecoder("host.video.avc", ShadowMediaCodec.CodecConfig(512 * 1024, 512 * 1024) { input, output -> output.put(input) })
    }

    /** The device's network as the system reports it ("wifi" unmetered, "mobile" metered, "off"); the app's network callbacks hear the change. */
    private fun network(kind: String) {
        require(kind in listOf("wifi", "mobile", "off")) { "network wifi, mobile or off" }
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        val device = shadowOf(connectivity)
        val before = connectivity.activeNetwork
        device.setDefaultNetworkActive(kind != "off")
        if (kind == "off") {
            before?.let { lost -> device.networkCallbacks.toList().forEach { it.onLost(lost) } }
            return
        }
        val type = if (kind == "wifi") ConnectivityManager.TYPE_WIFI else ConnectivityManager.TYPE_MOBILE
        device.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED))
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).apply {
            addTransportType(if (kind == "wifi") NetworkCapabilities.TRANSPORT_WIFI else NetworkCapabilities.TRANSPORT_CELLULAR)
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            if (kind == "wifi") addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        }
        device.setNetworkCapabilities(network, capabilities)
        device.networkCallbacks.toList().forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, capabilities)
        }
    }

    /** Starts the app signed in as the seeded student, the update offer put off, the important message the server has pending for them closed. */
    fun startAsStudent(): AppHost = start().apply {
        step("tap Later")
        signIn("student@example.com", "Student#2024")
        step("tap ပိတ်မယ်")
    }

    /** The system's picker answers the app's pending pick with a picture of the device's gallery: a PNG named so, 400x300 or the size given ("me.png 32x32"). */
    private fun pick(picked: String) {
        val (name, size) = picked.split(' ').let { it[0] to it.getOrElse(1) { "400x300" }.split('x').map(String::toInt) }
        val picture = File(activity.getExternalFilesDir(null), name).apply { writeBytes(StubMedia.png(name, size[0], size[1])) }
        shadowOf(activity).apply { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture))) }
    }

    /** The sign-in card filled in and sent, as the user does it. */
    fun signIn(email: String, password: String) {
        step("type Email=$email")
        step("type Password=$password")
        step("tap Sign in")
    }

    fun text(): List<String> = windows().flatMap { ScreenText.of(it) }

    /** Scrolls the screen's lists, as a user does, until the text given shows. */
    fun scrollTo(text: String) = find(text, byTag = false, action = false)

    /** Fails unless the screen shows every text given. */
    fun shows(vararg texts: String) = org.junit.Assert.assertTrue(text().toString(), texts.all { it in text() })

    /** The screen's windows: the activity's, the dialogs shown over it, then the popups (menus) open on it. */
    fun windows(): List<android.view.View> {
        val main = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        val inMain = main.flatMap { roots(it) }.toSet()
        return main + composeRoots.filter { it !in inMain && it.view.isAttachedToWindow }.map { it.view }
    }

    /** Runs the main looper until the app's calls to the stand-in server have come back: the screen shows text that stays for half a second (at most 15 s). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun settle() {
        var last: List<String>? = null
        var same = 0
        for (round in 0 until 600) {
            deviceEvents()
            // one frame of the app's clock: Compose draws on the choreographer's frames
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // what Compose's test rule does on idle: Robolectric's window has no surface, so no draw pass lays Compose out
            windows().flatMap { roots(it) }.forEach { it.measureAndLayoutForTest() }
            val now = text()
            same = if (now == last && now.isNotEmpty()) same + 1 else 0
            if (same >= 20) return
            last = now
            Thread.sleep(25)
        }
    }

    /**
     * What a device and its WebView do and Robolectric doesn't: a default-network callback hears at once that the device is
     * online; the YouTube player page (the served library's own) says it is ready, as its script does once YouTube's IFrame
     * API has loaded, and its toggleFullscreen() hands the video to the page's WebChromeClient to show full screen.
     */
    private fun deviceEvents() {
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        connectivity.activeNetwork?.let { network -> shadowOf(connectivity).networkCallbacks.filter { online.add(it) }.forEach { it.onAvailable(network) } }
        for (page in windows().flatMap { webViews(it) }) {
            val bridge = shadowOf(page).getJavascriptInterface("YouTubePlayerBridge") as? YouTubePlayerBridge ?: continue
            if (readyPages.add(page)) {
                bridge.sendYouTubeIFrameAPIReady()
                bridge.sendReady()
            }
            if (shadowOf(page).lastLoadedUrl != "javascript:toggleFullscreen()") fullScreenPages.remove(page)
            else if (fullScreenPages.add(page)) shadowOf(page).webChromeClient?.onShowCustomView(View(page.context), object : WebChromeClient.CustomViewCallback {
                override fun onCustomViewHidden() = Unit
            })
        }
    }

    private fun webViews(v: View): List<WebView> = views(v).filterIsInstance<WebView>()

    /** The media players on the screen: a lesson's, a replay's or a saved copy's own, or the full-screen one that holds it. */
    fun players(): List<Player> = windows().flatMap { views(it) }.filterIsInstance<PlayerView>().mapNotNull { it.player }

    /** A window's views, the window's own first. */
    fun views(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun roots(v: android.view.View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            all += n
            n.children.forEach(::walk)
        }
        windows().flatMap { roots(it) }.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    /** What the screen shows, and where its lists stand (a scroll can move a list without changing what it shows). */
    private fun shown() = text() + nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.value?.invoke()?.toString() }

    private fun matching(key: String, byTag: Boolean) = nodes().filter { n ->
        if (byTag) n.config.getOrNull(SemanticsProperties.TestTag) == key
        else n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == key } == true ||
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(key) == true ||
            n.config.getOrNull(SemanticsProperties.EditableText)?.text == key
    }

    private fun find(key: String, byTag: Boolean, action: Boolean): SemanticsNode {
        var matches = matching(key, byTag)
        // as a user does, scroll the screen's lists down, then up, while what is looked for is not shown (lists compose only what shows)
        for (direction in listOf(0.7f, -0.7f)) {
            var before: List<String>? = null
            while (matches.isEmpty() && shown() != before) {
                before = shown()
                nodes().forEach { n -> n.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, n.size.height * direction) }
                settle()
                matches = matching(key, byTag)
            }
        }
        require(matches.isNotEmpty()) { "nothing on screen matches '$key'" }
        if (!action) return matches.first()
        // the first match that is clickable itself or through its nearest clickable ancestor (a button before a text
        // field whose label reads the same), else the control beside it (a radio button or checkbox next to its label)
        val clickable = matches.mapNotNull { match ->
            var n: SemanticsNode? = match
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            n
        }
        (clickable.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) == null } ?: clickable.firstOrNull())?.let { return it }
        for (match in matches) {
            // the label, or the column it stands in (a title over a subtitle), beside the control
            var label: SemanticsNode? = match
            repeat(2) {
                val row = label?.parent?.children ?: return@repeat
                val at = row.indexOfFirst { it.id == label!!.id }
                listOfNotNull(row.getOrNull(at - 1), row.getOrNull(at + 1))
                    .firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }?.let { return it }
                label = label?.parent
            }
        }
        return matches.first()
    }

    private fun click(key: String, byTag: Boolean) {
        // a platform view's control shown on the screen (a player's Play), by what it says to accessibility
        windows().flatMap { views(it) }.firstOrNull { !byTag && it.isShown && it.contentDescription?.toString() == key }?.let {
            check(it.performClick()) { "'$key' can't be tapped" }
            return
        }
        val node = find(key, byTag, action = true)
        val onClick = node.config.getOrNull(SemanticsActions.OnClick) ?: error("'$key' can't be tapped")
        check(node.config.getOrNull(SemanticsProperties.Disabled) == null) { "'$key' is disabled" }
        onClick.action?.invoke()
    }

    private fun type(field: String, text: String) {
        var node = nodes().firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null && (
                n.config.getOrNull(SemanticsProperties.TestTag) == field ||
                    n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == field } == true ||
                    n.config.getOrNull(SemanticsProperties.EditableText)?.text == field)
        }
        if (node == null) {
            var n: SemanticsNode? = find(field, byTag = false, action = false)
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
        val infos = WorkManager.getInstance(context).getWorkInfos(
            androidx.work.WorkQuery.fromStates(WorkInfo.State.ENQUEUED),
        ).get()
        infos.forEach {
            driver.setAllConstraintsMet(it.id)
            driver.setInitialDelayMet(it.id)
        }
        // a worker runs on its own threads: the step ends once none of it is still running (at most 15 s)
        for (round in 0 until 600) {
            if (infos.none { WorkManager.getInstance(context).getWorkInfoById(it.id).get()?.state == WorkInfo.State.RUNNING }) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(25)
        }
    }
}
