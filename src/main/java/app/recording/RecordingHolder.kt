package app.recording

import app.core.Defaults
import app.core.LoaderOptions
import app.core.StoreState
import app.offline.ConnectivityCallback
import app.offline.OfflineAccessDecision
import app.offline.OfflineLiveRecordingEntity
import app.offline.LiveRecordingPlaybackAccess
import app.offline.UrlUtils
import app.session.ApiException
import app.session.AccessMessages
import app.session.ErrorResult
import app.session.LearningViewModel
import app.session.PlaybackLoading
import app.session.NativeSession
import app.session.LiveReplayPlayback
import app.session.NoPlayback
import app.session.LiveRecordingItem
import app.session.Ready
import app.session.RecordingUrlLookup
import app.session.copy
import app.session.LiveReplayPlaybackRequest
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import java.io.File
import kotlinx.coroutines.flow.update
import x.P_2
import x0.Y_2

/**
 * Each constructor fixes kind and chooses what source, state and holder hold, and methods cast
 * those fields. A method works only on an instance built by the matching constructor; on any other
 * instance it throws ClassCastException.
 */
class RecordingHolder : s3.e_2 {
    // Selects which role this instance plays; set once by the constructor.
    val kind: Int
    val source: Any?
    var state: Any? = null
    var holder: Any? = null

    constructor(viewModel: LearningViewModel) {
        kind = 8
        source = viewModel
    }

    constructor(connectivityManager: ConnectivityManager, callbacks: StoreState) {
        kind = 3
        source = connectivityManager
        state = callbacks
        // The callback is stored in holder before registering, so shutdown can unregister that
        // same object.
        val callback = ConnectivityCallback(2, this)
        holder = callback
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            callback,
        )
    }

    constructor(context: Context) {
        kind = 0
        // The application context is kept, not the passed one, so a shorter-lived context such as
        // an Activity is not retained.
        source = context.applicationContext
        state = Defaults.REQUEST_OPTIONS
        holder = LoaderOptions()
    }

    constructor(first: x.r_2, second: Y_2, third: P_2) {
        kind = 7
        source = first
        state = second
        holder = third
    }

    fun applyRequestResult(viewModel: LearningViewModel, request: LiveReplayPlaybackRequest, result: LiveReplayPlayback) {
        // The view model numbers each open in the request's generation, which LiveReplayPlaybackRequest.equals
        // compares, so a result for an older request is dropped by the request check below.
        val current = viewModel.uiState.value
        if (current.session?.userId == request.accountId) {
            if (current.course?.slug == request.courseSlug) {
                val playbackRequest = when (val playback = current.liveReplayPlayback) {
                    NoPlayback -> null
                    is PlaybackLoading -> playback.request
                    is Ready -> playback.request
                    is ErrorResult -> playback.request
                    else -> null
                }
                // NoPlayback yields null, so a result that arrives when no playback is pending
                // is discarded. A result is applied only while user, course and pending
                // request all still match.
                if (playbackRequest == request) {
                    viewModel.uiState.update { it.copy(liveReplayPlayback = result) }
                }
            }
        }
    }

    override fun h(): Boolean {
        val connectivityManager = source as ConnectivityManager
        // Networks whose capabilities come back null are skipped and count as offline.
        for (network in connectivityManager.allNetworks) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
        return false
    }

    override fun shutdown() {
        (source as ConnectivityManager).unregisterNetworkCallback(holder as ConnectivityCallback)
    }

    /*
     * Library code R8 merged into this class, kept here as a comment: nothing in the app builds these kinds, the
     * libraries serve their own classes, and several types below are R8-merged library classes (r.b_2, O2.a_2,
     * com.google.firebase.messaging.v_2, A5.t_2) that the name map cannot name. Kind 1 CanvasDrawScope.drawContext,
     * 2 guava MoreObjects.ToStringHelper, 4 compose-ui HitPathTracker, 5 kotlin.text.MatcherMatchResult,
     * 6 emoji2 EmojiProcessor, 9 compose-ui UiApplier.

    constructor(rootCoordinates: x0.r_2) {
        kind = 4
        source = rootCoordinates
        state = r.b_2(1)
        val pointerNodes = l.r_2()
        pointerNodes.a = l.D_2.a
        pointerNodes.b = l.k_2.a
        pointerNodes.c = m.a_2.c
        pointerNodes.c(l.D_2.f(10))
        holder = pointerNodes
    }

    constructor(drawScope: k0.b_2) {
        kind = 1
        holder = drawScope
        source = Q0.h_2(this)
    }

    constructor(metadataRepo: v_2, spanFactory: V3.f_2, glyphChecker: v1.c_2, set: Set<*>) {
        kind = 6
        source = spanFactory
        state = metadataRepo
        holder = glyphChecker
        // state must already hold the trie root, because matchEmojiSequence reads it from there.
        if (!set.isEmpty()) {
            // Every element must be an IntArray. Each one is matched with limit 1 and glyphs
            // ignored.
            for (codePoints in set as Set<IntArray>) {
                val text = String(codePoints, 0, codePoints.size)
                val consumer = t_2(text, 5)
                matchEmojiSequence(text, 0, text.length, 1, true, consumer)
            }
        }
    }

    constructor(className: String) {
        kind = 2
        // state and holder start as the same head entry.
        val head = O2.a_2(25, false)
        state = head
        holder = head
        source = className
    }

    constructor(root: z0.D_2) {
        kind = 9
        source = root
        state = ArrayList<Any?>()
        holder = root
    }

    constructor(matcher: Matcher, input: CharSequence) {
        kind = 5
        source = matcher
        state = input
    }

    fun updateTrackedItems(timestamp: Long, items: List<*>, force: Boolean) {
        val root = state as r.b_2
        val pointerNodes = holder as l.r_2
        // Empties the map while keeping the sentinel byte after the last group.
        pointerNodes.e = 0
        val metadata = pointerNodes.a
        if (metadata !== l.D_2.a) {
            Y4.l_2.z0(metadata)
            val cleared = pointerNodes.a
            val capacity = pointerNodes.d
            val wordIndex = capacity shr 3
            val word = cleared[wordIndex]
            // The sentinel byte sits right after the last slot. For capacity 13 it is in word 13
            // shr 3 = 1, at bit offset (13 and 7) shl 3 = 40, which is byte 5.
            val sentinel = 255L shl ((capacity and 7) shl 3)
            // This clears that byte, then sets it to 0xFF, so it survives the clearing call above.
            cleared[wordIndex] = (sentinel.inv() and word) or sentinel
        }
        Y4.l_2.y0(pointerNodes.c, null, 0, pointerNodes.d)
        // f is recomputed from the capacity after e was set to zero.
        pointerNodes.f = l.D_2.c(pointerNodes.d) - pointerNodes.e
        val size = items.size
        var parent = root
        // While items match existing children along the path, those nodes are reused. After the
        // first miss every later item gets a new node, because a new node has no children to
        // match.
        var merging = true
        for (i in 0 until size) {
            val modifierNode = items[i] as b0.p_2
            if (merging) {
                val children = parent.a
                val count = children.n
                var found: Any? = null
                if (count > 0) {
                    val content = children.l
                    var j = 0
                    do {
                        val child = content[j]
                        // Children are matched by equality of their b field against the modifier
                        // node.
                        if ((child as t0.g_2).b == modifierNode) {
                            found = child
                            break
                        }
                        j++
                    } while (j < count)
                }
                val existing = found as t0.g_2?
                if (existing != null) {
                    existing.h = true
                    existing.c.b(timestamp)
                    // A list is created on first use for each timestamp, and it collects every
                    // node on the path, reused or new.
                    var list = pointerNodes.b(timestamp)
                    if (list == null) {
                        val created = l.v_2()
                        list = created
                        pointerNodes.d(timestamp, created)
                    }
                    (list as l.v_2).a(existing)
                    parent = existing
                    continue
                }
                merging = false
            }
            val node = t0.g_2(modifierNode)
            node.c.b(timestamp)
            var list = pointerNodes.b(timestamp)
            if (list == null) {
                val created = l.v_2()
                list = created
                pointerNodes.d(timestamp, created)
            }
            (list as l.v_2).a(node)
            // The new node is attached to the current parent and then becomes the parent, so the
            // remaining items form one chain.
            parent.a.b(node)
            parent = node
        }
        if (force) {
            val keys = pointerNodes.b
            val values = pointerNodes.c
            val metadataWords = pointerNodes.a
            val lastIndex = metadataWords.size - 2
            if (lastIndex >= 0) {
                var wordIndex = 0
                while (true) {
                    var word = metadataWords[wordIndex]
                    // A word is skipped when all eight of its bytes have the top bit set and the
                    // lowest bit clear. Only words with at least one other kind of byte are
                    // scanned.
                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                        // This gives 8 slots for every word before lastIndex and 7 for the last
                        // word. The expression is 0 while wordIndex < lastIndex and 1 when they
                        // are equal.
                        val slotCount = 8 - ((wordIndex - lastIndex).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            // A byte below 128 has its top bit clear, which marks an occupied
                            // slot.
                            if ((word and 0xffL) < 128L) {
                                val index = (wordIndex shl 3) + slot
                                val pointerId = keys[index]
                                val nodeList = values[index] as l.v_2
                                val children = root.a
                                val count = children.n
                                if (count > 0) {
                                    val content = children.l
                                    var j = 0
                                    do {
                                        (content[j] as t0.g_2).i(pointerId, nodeList)
                                        j++
                                    } while (j < count)
                                }
                            }
                            // The next slot's byte is moved into the low eight bits.
                            word = word shr 8
                        }
                        // Only the last word scans fewer than 8 slots, so the walk ends here.
                        if (slotCount != 8) {
                            return
                        }
                    }
                    if (wordIndex == lastIndex) {
                        return
                    }
                    wordIndex++
                }
            }
        }
    }

    fun reset() {
        (state as ArrayList<*>).clear()
        holder = source as z0.D_2
        (source as z0.D_2).N()
    }

    fun dispatchChanges(event: F.M_2, isInBounds: Boolean): Boolean {
        val root = state as r.b_2
        if (root.a(event.n as l.l_2, source as x0.r_2, event, isInBounds)) {
            val children = root.a
            val count = children.n
            var dispatched = false
            if (count > 0) {
                val content = children.l
                var j = 0
                do {
                    // The call comes before the || so every child is visited even after dispatched
                    // becomes true.
                    dispatched = (content[j] as t0.g_2).h(event, isInBounds) || dispatched
                } while (++j < count)
            }
            // The count is read again, so the second pass sees children added or removed during
            // the first.
            val finalCount = children.n
            var finished = false
            if (finalCount > 0) {
                val content = children.l
                var j = 0
                do {
                    finished = (content[j] as t0.g_2).g(event) || finished
                } while (++j < finalCount)
            }
            // This runs whenever root.a accepted the event, even if no child reported true.
            root.c(event)
            if (finished || dispatched) {
                return true
            }
        }
        return false
    }

    /**
     * The current holder is saved on the stack before being replaced. pop restores it.
     */
    fun push(item: Any?) {
        (state as ArrayList<Any?>).add(holder)
        holder = item
    }

    fun getConfig(): i0.r_2 = (holder as k0.b_2).l.c

    fun getCurrent(): Any? = holder

    fun getGroupValues(): List<*> {
        if (holder as u5.d_2? == null) {
            // The value is created on first call and cached in holder.
            holder = u5.d_2(this)
        }
        return holder as u5.d_2
    }

    fun getMatchRange(): r5.d_2 {
        val matcher = source as Matcher
        return RangeUtils.of(matcher.start(), matcher.end())
    }

    fun getDuration(): Long = (holder as k0.b_2).l.d

    fun hasGlyphFor(sequence: CharSequence, start: Int, end: Int, metadata: v1.p_2): Boolean {
        if ((metadata.c and 3) == 0) {
            // The low two bits of metadata.c cache the result: 0 means unchecked, 1 means no
            // glyph, 2 means glyph. Bit 4 is kept as is.
            val glyphChecker = holder as v1.c_2
            val item = metadata.b()
            val offset = item.a(8)
            if (offset != 0) {
                (item.o as ByteBuffer).getShort(offset + item.l)
            }
            val builderCache = v1.c_2.b
            if (builderCache.get() == null) {
                builderCache.set(StringBuilder())
            }
            val builder = builderCache.get() as StringBuilder
            // One cached builder is reused, so it is reset to length 0 before copying the range
            // start until end.
            builder.setLength(0)
            var index = start
            while (index < end) {
                builder.append(sequence[index])
                index++
            }
            val paint = glyphChecker.a
            val text = builder.toString()
            f1.c_2.a
            val hasGlyph = paint.hasGlyph(text)
            val exclusion = metadata.c and 4
            metadata.c = if (hasGlyph) exclusion or 2 else exclusion or 1
        }
        return (metadata.c and 3) == 2
    }

    fun cancelPending() {
        val pending: E_2? = (source as z0.D_2).t
        // When t is null there is nothing to cancel.
        if (pending != null) {
            pending.y()
        }
    }

    /**
     * Walks code points through the trie rooted at state and passes each found sequence to
     * consumer. It stops at limit results or when consumer returns false, then returns
     * consumer.a().
     */
    fun matchEmojiSequence(
        sequence: CharSequence,
        start: Int,
        end: Int,
        limit: Int,
        ignoreGlyphs: Boolean,
        consumer: v1.k_2,
    ): Any? {
        val matcher = M0.b_2((state as v_2).n_3 as v1.o_2)
        var index = start
        // start must be a valid index into sequence, even when start equals end.
        var codePoint = Character.codePointAt(sequence, index)
        var keepGoing = true
        var addedCount = 0
        outer@ while (true) {
            val sequenceStart = index
            while (index < end && addedCount < limit && keepGoing) {
                val children = (matcher.f as v1.o_2).a
                val next: v1.o_2? = if (children == null) {
                    null
                } else {
                    children.get(codePoint) as v1.o_2?
                }
                // 1 = no match, 2 = keep reading, 3 = sequence found
                val action: Int
                if (matcher.b != 2) {
                    if (next == null) {
                        matcher.d()
                        action = 1
                    } else {
                        matcher.b = 2
                        matcher.f = next
                        matcher.d = 1
                        action = 2
                    }
                } else if (next != null) {
                    matcher.f = next
                    matcher.d++
                    action = 2
                } else if (codePoint == 65038) {
                    matcher.d()
                    action = 1
                } else if (codePoint != 65039) {
                    val current = matcher.f as v1.o_2
                    if (current.b != null) {
                        // A one-code-point match counts only when matcher.e() is true.
                        if (matcher.d == 1) {
                            if (!matcher.e()) {
                                matcher.d()
                                action = 1
                            } else {
                                matcher.g = matcher.f as v1.o_2
                                matcher.d()
                                action = 3
                            }
                        } else {
                            matcher.g = current
                            matcher.d()
                            action = 3
                        }
                    } else {
                        matcher.d()
                        action = 1
                    }
                } else {
                    action = 2
                }
                matcher.c = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // When glyphs are checked and the sequence already has a glyph, it is
                        // skipped and does not count toward limit.
                        if (!ignoreGlyphs && hasGlyphFor(sequence, sequenceStart, index, (matcher.g as v1.o_2).b)) {
                            continue@outer
                        }
                        // A false from consumer stops the scan after this result. The code point
                        // that ended the match begins the next sequence.
                        keepGoing = consumer.b(sequence, sequenceStart, index, (matcher.g as v1.o_2).b)
                        addedCount++
                        continue@outer
                    }
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue
                }
                // On no match, scanning restarts one code point after sequenceStart. If that code
                // point is a surrogate pair, this means two chars.
                index = Character.charCount(Character.codePointAt(sequence, sequenceStart)) + sequenceStart
                if (index < end) {
                    codePoint = Character.codePointAt(sequence, index)
                }
                continue@outer
            }
            // At end of input, a match still in progress is reported once. It must pass the same
            // limit, keepGoing and glyph rules.
            if (matcher.b == 2 && (matcher.f as v1.o_2).b != null && (matcher.d > 1 || matcher.e()) &&
                addedCount < limit && keepGoing &&
                (ignoreGlyphs || !hasGlyphFor(sequence, sequenceStart, index, (matcher.f as v1.o_2).b))
            ) {
                consumer.b(sequence, sequenceStart, index, (matcher.f as v1.o_2).b)
            }
            return consumer.a()
        }
    }

    fun setConfig(value: i0.r_2) {
        (holder as k0.b_2).l.c = value
    }

    fun setPrimary(value: U0.b_2) {
        (holder as k0.b_2).l.a = value
    }

    fun setSecondary(value: U0.k_2) {
        (holder as k0.b_2).l.b = value
    }

    override fun toString(): String {
        when (kind) {
            2 -> {
                val builder = StringBuilder(32)
                builder.append(source as String)
                builder.append('{')
                var entry = (state as O2.a_2).n as O2.a_2?
                var separator = ""
                while (entry != null) {
                    val value = entry.m as H2.i_2?
                    builder.append(separator)
                    if (value != null && H2.i_2::class.java.isArray) {
                        val text = Arrays.deepToString(arrayOf<Any?>(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    entry = entry.n as O2.a_2?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    fun setDuration(value: Long) {
        (holder as k0.b_2).l.d = value
    }

    /**
     * An empty stack is reported through T and then raises NullPointerException.
     */
    fun pop() {
        val stack = state as ArrayList<*>
        if (stack.isEmpty()) {
            P.d_2.T("empty stack")
            throw NullPointerException()
        }
        holder = stack.removeAt(stack.size - 1)
    }
    */


    companion object {
        @JvmStatic
        @Suppress("MISSING_DEPENDENCY_SUPERCLASS", "MISSING_DEPENDENCY_SUPERCLASS_IN_TYPE_ARGUMENT")
        fun updateNetworkAvailability(instance: RecordingHolder, network: Network, isAvailable: Boolean) {
            val allNetworks = (instance.source as ConnectivityManager).allNetworks
            var isOnline = false
            for (activeNetwork in allNetworks) {
                val hasInternet: Boolean
                if (activeNetwork == network) {
                    hasInternet = isAvailable
                } else {
                    val capabilities = (instance.source as ConnectivityManager).getNetworkCapabilities(activeNetwork)
                    hasInternet = capabilities != null &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                if (hasInternet) {
                    isOnline = true
                    break
                }
            }
            val config = instance.state as StoreState
            synchronized(config) {
                // When ref is empty, config is reset instead of having online set.
                if (config.ref.get() != null) {
                    config.online = isOnline
                } else {
                    config.reset()
                }
            }
        }

        @JvmStatic
        suspend fun handleRecordingResult(
            instance: RecordingHolder,
            viewModel: LearningViewModel,
            request: LiveReplayPlaybackRequest,
            source: LiveRecordingItem,
            row: OfflineLiveRecordingEntity?,
        ) {
            // The row must exist, match both the recording and session ids, and be available on
            // the server. Otherwise an error result is posted.
            if (row == null || row.recordingId != source.id ||
                row.sessionId != request.sessionId || !row.serverAvailable
            ) {
                val error = ErrorResult(request, "This recording is no longer available online.")
                instance.applyRequestResult(instance.source as LearningViewModel, request, error)
                return
            }
            val access = recordingAccess(viewModel, row)
            var file: File? = null
            if (access.allowed) {
                val recordings = viewModel.accessChecker
                if (row.state == "available") {
                    val candidate = recordings.fileStore.resolveSafe(row.localRelativePath)
                    // A local file is used only when access is allowed, the state is "available",
                    // the path resolves, and the file is non-empty.
                    if (candidate != null && candidate.isFile && candidate.length() > 0L) {
                        file = candidate
                    }
                }
            }
            if (file == null) {
                val message = access.message
                // A blank access message is replaced by a default text.
                val text = if (message.isBlank()) "Saved recording is unavailable." else message
                instance.applyRequestResult(instance.source as LearningViewModel, request, ErrorResult(request, text))
                return
            }
            // The file's Uri is posted with true. openRecordingUrl posts a remote link with false.
            val url = Uri.fromFile(file).toString()
            instance.applyRequestResult(
                instance.source as LearningViewModel,
                request,
                Ready(request, source.title, url, true),
            )
        }

        @JvmStatic
        @Throws(ApiException::class)
        suspend fun openRecordingUrl(
            instance: RecordingHolder,
            viewModel: LearningViewModel,
            request: LiveReplayPlaybackRequest,
            source: LiveRecordingItem,
            account: NativeSession,
        ) {
            var failure: Exception? = null
            val url = viewModel.authActions.attemptSync(
                account,
                { error: Exception -> failure = error },
                RecordingUrlLookup(viewModel, source),
            )
            if (url == null) {
                // A null url with no recorded failure returns without changing state.
                val error = failure
                if (error != null) {
                    val message = LearningViewModel.errorMessageOr(
                        "Could not open this recording. Check the connection and retry.",
                        error,
                    )
                    instance.applyRequestResult(
                        instance.source as LearningViewModel,
                        request,
                        ErrorResult(request, message),
                    )
                }
                return
            }
            // An invalid link is thrown as ApiException rather than posted as an error result.
            if (!UrlUtils.isValidUrl(url)) {
                throw ApiException(502, "unsafe_recording_url", "Recording returned an invalid link.")
            }
            instance.applyRequestResult(
                instance.source as LearningViewModel,
                request,
                Ready(request, source.title, url, false),
            )
        }

        /**
         * Whether a saved recording may be played offline: the course access saved for its account and course
         * decides, with the message shown when it may not (no saved access needs an online check).
         */
        private suspend fun recordingAccess(viewModel: LearningViewModel, row: OfflineLiveRecordingEntity): LiveRecordingPlaybackAccess {
            val repository = viewModel.accessChecker
            val saved = repository.courseAccessDao.findCourseAccess(row.accountId, row.courseSlug)
            val decision = if (saved == null) {
                OfflineAccessDecision.CLOCK_ROLLBACK_REQUIRES_ONLINE
            } else {
                repository.checkAccess(saved).decision
            }
            return LiveRecordingPlaybackAccess(decision == OfflineAccessDecision.ALLOWED, AccessMessages.accessDecisionMessage(decision))
        }
    }
}
