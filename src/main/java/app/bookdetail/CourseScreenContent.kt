package app.bookdetail

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
// import app.core.ContextMenuColors (library kinds 0-5)
// import app.core.ContextMenuScope (library kinds 0-5)
// import app.core.DragEventProcessor (library kinds 0-5)
// import app.core.DragGestureNode (library kinds 0-5)
// import app.core.DragStartedEvent (library kinds 0-5)
// import app.core.FontResolver (library kinds 0-5)
// import app.core.ImmutableTypefaceResult (library kinds 0-5)
// import app.core.IndicationModifier (library kinds 0-5)
// import app.core.MagnifierFollower (library kinds 0-5)
// import app.core.OffsetAnimationDefaults (library kinds 0-5)
// import app.core.ParagraphHolder (library kinds 0-5)
// import app.core.ParagraphIntrinsics (library kinds 0-5)
// import app.core.TypefaceStyleSpan (library kinds 0-5)
// import app.core.TypefaceTracker (library kinds 0-5)
import app.r8.Bridges
import app.offline.OfflineLessonEntity
import app.offline.OfflineQuizResultSummary
import app.offline.PendingQuizSubmissionEntity
import app.offline.SortComparator
import app.channel.bridge.AuthenticatedImage
import app.broadcast.CoursePreviewComposables
import app.broadcast.RecordingAction
import app.core.DispatchFunction
import app.broadcast.ButtonLambdas
import app.broadcast.SettingsLambdas
import app.screen.HomeScreenKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import app.broadcast.ChapterColors
import app.session.DiscussionPost
import app.session.DiscussionReply
import app.session.LiveSessionItem
import app.broadcast.LiveSessions
import app.session.MediaSourceKind
import app.session.MeetingProvider
import app.session.NativeCoursePreview
import app.session.NativeHomeBook
import app.session.NativeHomeCourse
import app.session.NativeHomePayload
import app.session.DiagnosticReason
import app.session.LiveRecordingItem
import app.session.LmsAppState
import app.session.PopupDiagnosticSnapshot
import app.session.RecordingInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.json.JSONObject

import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * Shared lambda bodies; kind selects which one runs, payload and extra are its captured values.
 */
class CourseScreenContent(
    private val payload: Any?,
    private val kind: Int,
    private val extra: Any?
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * BookCard, CourseList, Recording and Replay are kinds 11 to 14. The when below mixes these
     * with literal kinds, so a new literal must not reuse 11 to 14. Any kind that matches no
     * branch falls through to the popup diagnostics branch.
     */
    private val BookCard = 11
    private val CourseList = 12
    private val Recording = 13
    private val Replay = 14

    /**
     * Stores modifierFactory as payload and positionSource as extra under kind 1, which is exactly
     * where branch 1 reads them.
     */
    constructor(positionSource: () -> Offset, modifierFactory: (() -> Offset) -> Modifier) :
        this(modifierFactory, 1, positionSource)

    /**
     * Kinds 0, 1 and 3 return a Modifier. Every other kind emits content and returns Unit.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any =
        // Every kind the app builds is a composable lambda body: second is the Composer and third
        // the changed flags, which the composable below receives through the compose calling
        // convention.
        @Suppress("UNCHECKED_CAST")
        (composable as Function3<Any?, Composer, Int, Any>)(first, second as Composer, (third as Number).toInt())

    private val composable: @Composable (Any?) -> Any = { first -> Content(first) }

    @Composable
    private fun Content(first: Any?): Any {
        when (kind) {
            /*
             * Kinds 0 to 5 are library lambdas that R8 merged into this group (foundation's
             * tapPressTextFieldModifier press handler, rememberAnimatedMagnifierPosition, the
             * AndroidParagraphIntrinsics typeface span, Modifier.indication's fallback, the context
             * menu column, DragGestureNode's onDragStart). No app code builds them; the served
             * library runs its own. They name library internals, so they stay here as text.
            0 -> {
                val scope = rememberCoroutineScope()
                val pressState = remember { mutableStateOf<PressInteraction.Press?>(null) }
                // The State wrapper stays the same object across recompositions, so the handler is
                // not rebuilt when only the callback changes, yet it still calls the latest
                // callback.
                val onEvent = rememberUpdatedState(payload as (Any?) -> Unit)
                val interactionSource = extra as MutableInteractionSource
                // If the source changes or this leaves composition mid-press, a Cancel is emitted
                // so observers never see a Press without a matching end. The held press is then
                // cleared.
                DisposableEffect(interactionSource) {
                    onDispose {
                        pressState.value?.let { interactionSource.tryEmit(PressInteraction.Cancel(it)) }
                        pressState.value = null
                    }
                }
                val gestureHandler = remember(scope, interactionSource, onEvent) {
                    PressGestureHandler(scope, pressState, interactionSource, onEvent, null)
                }
                return Modifier.pointerInput(interactionSource, gestureHandler)
            }
            1 -> {
                // The lambda is captured once by remember, so the first one supplied is kept. The
                // target is recomputed only when state read inside it changes.
                val targetPosition = remember { derivedStateOf(extra as () -> Offset) }
                // Starting at the current target means the first frame does not animate in from
                // the origin.
                val animatable = remember {
                    Animatable(
                        targetPosition.value,
                        OffsetAnimationDefaults.offsetConverter,
                        OffsetAnimationDefaults.visibilityThreshold
                    )
                }
                // Keyed on Unit so a single follower runs for the whole composition and is not
                // restarted on recomposition.
                LaunchedEffect(Unit, block = remember(animatable) { MagnifierFollower(targetPosition, animatable, null) })
                val animatedPosition = animatable.asState()
                // The provider reads the animated value when it is called, so consumers see each
                // frame without this branch recomposing.
                val positionProvider = remember(animatedPosition) { { animatedPosition.value } }
                return (payload as (() -> Offset) -> Modifier)(positionProvider)
            }
            2 -> {
                val spanStyle = first as SpanStyle
                val start = (second as Number).toInt()
                val end = (third as Number).toInt()
                val intrinsics = (extra as ParagraphHolder).intrinsics as ParagraphIntrinsics
                // Missing span attributes fall back to Normal weight, style value 0 and synthesis
                // value 1.
                val result = (intrinsics.fontFamilyResolver as FontResolver).resolve(
                    spanStyle.fontFamily,
                    spanStyle.fontWeight ?: FontWeight.Normal,
                    spanStyle.fontStyle?.value ?: 0,
                    spanStyle.fontSynthesis?.value ?: 1
                )
                val typeface = if (result !is ImmutableTypefaceResult) {
                    // Track non-final results so the paragraph can be re-laid out once the font loads.
                    val tracker = TypefaceTracker(result, intrinsics.resolvedTypefaces)
                    // The tracker is given the previous resolvedTypefaces value before replacing
                    // it.
                    intrinsics.resolvedTypefaces = tracker
                    tracker.typeface as Typeface
                } else {
                    result.value as Typeface
                }
                (payload as Spannable).setSpan(
                    TypefaceStyleSpan(1, typeface),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            3 -> {
                val instance = (payload as Indication).rememberUpdatedInstance(extra as InteractionSource)
                return remember(instance) { IndicationModifier(instance) }
            }
            4 -> {
                val scope = remember { ContextMenuScope() }
                // The scope survives recompositions, so items are cleared before the builder runs
                // again; otherwise every recomposition would append duplicates.
                scope.items.clear()
                (payload as (ContextMenuScope) -> Unit)(scope)
                scope.Content(extra as ContextMenuColors)
            }
            5 -> {
                val down = first as PointerInputChange
                val slopChange = second as PointerInputChange
                val overSlop = third as Offset
                val node = payload as DragGestureNode
                // The channel is created lazily and is unlimited, so trySend never fails for
                // capacity. The processor coroutine is launched only while the node is not already
                // listening.
                if (node.canDrag(down) as Boolean) {
                    if (!node.isListeningForEvents) {
                        if (node.channel == null) {
                            node.channel = Channel(Channel.UNLIMITED)
                        }
                        node.isListeningForEvents = true
                        node.coroutineScope.launch(block = DragEventProcessor(node, null))
                    }
                    (extra as VelocityTracker).addPointerInputChange(down)
                    // This backs out the distance moved past slop. For example, a slop change at
                    // (50, 0) with overSlop (10, 0) gives a start point of (40, 0).
                    val dragStart = slopChange.position - overSlop
                    node.channel?.trySend(DragStartedEvent(dragStart))
                }
            }
            */
            BookCard -> {
                val book = payload as NativeHomeBook
                Column(Modifier.fillMaxHeight()) {
                    // Height is width divided by 1.7777778, so a 320dp wide cover is 180dp tall.
                    AuthenticatedImage(
                        book.coverImageUrl,
                        extra as String,
                        book.title,
                        "home-continue-book-cover",
                        Modifier.fillMaxWidth().aspectRatio(1.7777778f)
                    )
                    // Fixed line heights and the weighted spacer keep the read button at the same
                    // height on every card, whatever text each card has.
                    Column(Modifier.weight(1f).fillMaxWidth().padding(14.dp)) {
                        // Shows "eBook · X" when primaryFormat is set, and plain "eBook" when it
                        // is null.
                        Text(
                            "eBook" + book.primaryFormat?.let { " \u00b7 $it" }.orEmpty(),
                            Modifier.height(18.dp),
                            color = ChapterColors.accent.color,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Text(
                            book.title,
                            Modifier.height(40.dp).padding(top = 4.dp),
                            color = ChapterColors.textPrimary.color,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                        // A blank author keeps the line height with an invisible placeholder.
                        Text(
                            if (book.author.isBlank()) " " else book.author,
                            Modifier.height(20.dp).padding(top = 4.dp),
                            color = if (book.author.isBlank()) Color.Transparent else ChapterColors.textSecondary.color,
                            fontSize = 11.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        book.progressPercent?.let { progress ->
                            val percent = progress.coerceIn(0, 100)
                            Row(
                                Modifier.fillMaxWidth().padding(top = 7.dp),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                Text("Progress", color = ChapterColors.textSecondary.color, fontSize = 11.sp)
                                Text(
                                    "$percent%",
                                    color = ChapterColors.textSecondary.color,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }
                            LinearProgressIndicator(
                                progress = { percent / 100f },
                                modifier = Modifier.fillMaxWidth().padding(top = 5.dp).height(6.dp)
                                    .clip(RoundedCornerShape(6.dp)),
                                color = ChapterColors.accent.color,
                                trackColor = Color(0xFFF1F5F9)
                            )
                        }
                        Spacer(Modifier.weight(1f))
                        Row(
                            Modifier.fillMaxWidth().height(38.dp).background(ChapterColors.accent.color, RectangleShape),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(Icons.AutoMirrored.Filled.ArrowForward, null, tint = Color.White)
                            Text(
                                if (book.progressPercent != null) "Continue" else "Read",
                                color = Color.White,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }
            CourseList -> {
                val payload = payload as NativeHomePayload
                HomeScreenKt.captionText("Our Courses", currentComposer as P.p_2, 6)
                // An empty course list shows a message instead of an empty row.
                if (payload.courses.isEmpty()) {
                    HomeScreenKt.sectionHeader("No published courses yet.", currentComposer as P.p_2, 6)
                } else {
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        items(payload.courses as List<NativeHomeCourse>) { course ->
                            // The click handler is kept while the course and the dispatcher stay the same.
                            val onClick = remember(course, extra) { RecordingAction(course, extra as DispatchFunction) }
                            HomeScreenKt.homeCourse(course, onClick as l5.Function0, currentComposer as P.p_2, 0)
                        }
                    }
                }
            }
            Recording -> {
                val card = payload as LiveSessionItem
                Row(
                    Modifier.fillMaxWidth().heightIn(min = 96.dp).padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Surface(
                        Modifier.size(44.dp),
                        color = Color(0xFFFEF2F2),
                        content = ButtonLambdas.iconButtonKey as @Composable () -> Unit
                    )
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            Text(
                                card.title,
                                Modifier.weight(1f),
                                color = ChapterColors.textPrimary.color,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3
                            )
                            Text("Recording ready", color = ChapterColors.accent.color, fontWeight = FontWeight.SemiBold)
                        }
                        Text(LiveSessions.describeEnded(card), color = ChapterColors.textSecondary.color)
                        // For Drive recordings the line counts parts ("1 part", "2 parts").
                        // Duration is "pending" when there are no parts or any part has no
                        // duration. Otherwise the seconds are summed; for example 600, 900 and 300
                        // pass 1800 to formatDuration. requireNotNull cannot throw here because
                        // nulls were ruled out above.
                        val summary = if ((extra as RecordingInfo).source == MediaSourceKind.DRIVE) {
                            val recordings = (card.recordings as List<LiveRecordingItem>).sortedWith(SortComparator(3))
                            val parts = "${recordings.size} ${if (recordings.size == 1) "part" else "parts"}"
                            val durations = recordings.map(LiveSessions::durationSeconds)
                            if (durations.isEmpty() || durations.any { it == null }) "$parts • duration pending"
                            else "$parts • ${LiveSessions.formatDuration(durations.sumOf { requireNotNull(it) })}"
                        } else {
                            "Recording available"
                        }
                        Text(summary, color = ChapterColors.textPrimary.color, fontWeight = FontWeight.SemiBold)
                    }
                    Spacer(Modifier.width(8.dp))
                    Text("›", color = ChapterColors.accent.color, fontWeight = FontWeight.Bold)
                }
            }
            Replay -> {
                val card = payload as LiveSessionItem
                Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(5.dp)) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(
                            card.title,
                            Modifier.weight(1f),
                            color = ChapterColors.textPrimary.color,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3
                        )
                        Text(
                            "Recording unavailable",
                            color = ChapterColors.textPrimary.color,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    Text(LiveSessions.describeEnded(card), color = ChapterColors.textSecondary.color)
                    // PERSISTENT_MEET and ZOOM get the host message. Every other provider gets the
                    // 24-hour replay message.
                    val message = when (extra as MeetingProvider) {
                        MeetingProvider.PERSISTENT_MEET, MeetingProvider.ZOOM ->
                            "The host has not added a YouTube replay for this class."
                        else ->
                            "A replay was not produced within 24 hours. It will appear automatically if Google finishes it later."
                    }
                    Text(message, color = ChapterColors.textPrimary.color)
                }
            }
            8 -> {
                val course = payload as NativeCoursePreview
                CoursePreviewComposables.showVideoPlayer(
                    course,
                    course.intro,
                    (extra as LmsAppState).user?.displayName ?: "",
                    course.coverImageUrl,
                    "FREE INTRODUCTION",
                    currentComposer as P.ComposerImpl,
                    0
                )
            }
            9 -> {
                val post = payload as DiscussionPost
                Text(
                    if (post.officialReplyId == (extra as DiscussionReply).id)
                        "Remove official answer" else "Mark official answer",
                    color = Color(0xFF047857)
                )
            }
            7 -> {
                Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(payload as String, color = ChapterColors.textPrimary.color, fontWeight = FontWeight.Bold)
                    (extra as ArrayList<String>).forEach { Text("• $it", color = ChapterColors.textSecondary.color) }
                }
            }
            6 -> {
                val pending = extra as PendingQuizSubmissionEntity
                // Lessons are keyed as "courseSlug:lessonId". A missing lesson shows the title
                // "Lesson quiz".
                val lesson = (payload as LinkedHashMap<String, OfflineLessonEntity>)[
                    "${pending.courseSlug}:${pending.lessonId}"
                ]
                Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(
                        lesson?.title ?: "Lesson quiz",
                        color = ChapterColors.textPrimary.color,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        when (pending.state) {
                            "queued" -> "Pending sync"
                            "syncing" -> "Syncing with LMS…"
                            "failed" -> "Sync failed — will retry when connected"
                            "synced" -> {
                                val json = pending.resultSummaryJson
                                // Blank or unparseable JSON falls back to the generic synced text.
                                // Missing flags count as false, and progress is clamped to 0 to
                                // 100.
                                val result = if (!json.isBlank()) {
                                    try {
                                        val summary = JSONObject(json)
                                        val allCorrect = summary.optBoolean("allCorrect", false)
                                        val completedLesson = summary.optBoolean("completedLesson", false)
                                        OfflineQuizResultSummary(
                                            summary.optInt("progress", 0).coerceIn(0, 100),
                                            allCorrect,
                                            completedLesson
                                        )
                                    } catch (e: Exception) {
                                        null
                                    }
                                } else {
                                    null
                                }
                                if (result == null) "Synced — server result received"
                                else when {
                                    result.completedLesson -> "Synced — quiz passed, lesson completed (${result.progress}%)"
                                    result.allCorrect -> "Synced — all answers correct (${result.progress}%)"
                                    else -> "Synced — answers need review (${result.progress}%)"
                                }
                            }
                            "rejected" -> {
                                // A blank failure code is omitted. Underscores become spaces, so
                                // "QUIZ_CLOSED" shows "Rejected by LMS: QUIZ CLOSED".
                                val reason = pending.failureCode.takeIf { it.isNotBlank() }
                                "Rejected by LMS" + reason?.let { ": ${it.replace('_', ' ')}" }.orEmpty()
                            }
                            else -> pending.state.replace('_', ' ')
                                .replaceFirstChar { it.uppercase(Locale.ROOT) }
                        },
                        color = if (pending.state == "rejected") ChapterColors.accent.color else ChapterColors.textSecondary.color
                    )
                }
            }
            10 -> Icon(payload as ImageVector, extra as String)
            else -> {
                val diagnostics = payload as PopupDiagnosticSnapshot
                Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("Popup diagnostics", color = ChapterColors.textPrimary.color, fontWeight = FontWeight.Bold)
                    Text(
                        when (diagnostics.stage.ordinal) {
                            0 -> "No popup check recorded yet."
                            1 -> "Push received; popup refresh is saved."
                            2 -> "Push did not contain a valid popup hint."
                            3 -> "Popup refresh requested."
                            4 -> "Using the compatible popup path."
                            5 -> "Popup fetch is retrying."
                            6 -> "Popup fetch completed; no eligible dialog was queued."
                            7 -> "Popup fetch failed; foreground retry remains available."
                            8 -> "A popup item arrived but was not eligible for this session."
                            9 -> "Popup is queued for display."
                            10 -> "Popup dialog mounted on screen."
                            11 -> "Popup display was confirmed by the server."
                            else -> throw NoWhenBranchMatchedException()
                        },
                        color = ChapterColors.textSecondary.color
                    )
                    val detail = buildList {
                        add("surface=${diagnostics.surface.label}")
                        if (diagnostics.reason != DiagnosticReason.NONE) add("reason=${diagnostics.reason.label}")
                        // Negative values mean "not set" and are hidden, so a count of 0 is still
                        // shown. HTTP status appears only when positive.
                        if (diagnostics.httpStatus > 0) add("http=${diagnostics.httpStatus}")
                        if (diagnostics.parsedCount >= 0) add("parsed=${diagnostics.parsedCount}")
                        if (diagnostics.eligibleCount >= 0) add("eligible=${diagnostics.eligibleCount}")
                        if (diagnostics.queueCount >= 0) add("queued=${diagnostics.queueCount}")
                        if (diagnostics.retryAfterSeconds >= 0) add("retryIn=${diagnostics.retryAfterSeconds}s")
                    }.joinToString(" \u00b7 ")
                    if (detail.isNotBlank()) {
                        Text(detail, color = ChapterColors.textSecondary.color, fontSize = 12.sp)
                    }
                    // A timestamp of 0 or less is hidden. Otherwise it is formatted in short date
                    // and time style for the default locale.
                    if (diagnostics.updatedAtMillis > 0L) {
                        Text(
                            "Last checked ${DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(diagnostics.updatedAtMillis))}",
                            color = ChapterColors.textSecondary.color,
                            fontSize = 11.sp
                        )
                    }
                    Text(
                        "Status only — account, message, token and content are never shown here.",
                        color = ChapterColors.textSecondary.color,
                        fontSize = 11.sp
                    )
                    OutlinedButton(
                        onClick = extra as () -> Unit,
                        modifier = Modifier.fillMaxWidth(),
                        content = Bridges.asComposable(SettingsLambdas.checkPopupLambda)
                    )
                }
            }
        }
        return Unit
    }
}

/** ChapterColors holds packed Color values. */
private val Long.color: Color get() = Color(toULong())
