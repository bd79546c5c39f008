@file:JvmName("LibraryHelpersKt")
@file:JvmMultifileClass

package app.session

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bookdetail.ActionLambda
import app.bookdetail.ComposableBranch
import app.bookdetail.ContentLambda2
import app.broadcast.ChapterColors
import app.broadcast.CoursePreviewComposables
import app.broadcast.DiscussionScreens
import app.broadcast.InboxComposables
import app.broadcast.LiveScreenKt
import app.broadcast.PlaybackScreens
import app.core.SwitchAction
import app.moderation.ModerationScreens
import app.offline.CachedCourseAccessEntity
import app.offline.ConnectionPolicy
import app.offline.ContentKind
import app.offline.OfflineLessonEntity
import app.offline.OfflineResourceEntity
import app.player.compose.FullscreenCallbackLambda
import app.player.compose.PlayerActionLambda
import app.r8.Bridges
import app.screen.HomeScreenKt
import app.work.LargeFileWarner
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The composable part of LibraryHelpersKt: the signed-in section picked from the state, the course
// tabs, the lesson page, the Offline Library and the book reader. The Java screens and lambda groups
// they reuse take the composer under its R8 names, hence the casts.

/**
 * The signed-in section (SessionScreens.MainScreen through CourseContent kind 0): the blocked members, an
 * open inbox page, an opened book or saved copy, a book preview, the Offline Library (opened from More), or the selected
 * tab's screen; within a course tab an opened lesson takes its place. A lesson file's connection prompt shows over it.
 */
@Composable
fun renderSectionByKind(state: LmsAppState, viewModel: LearningViewModel) {
    val book = state.selectedBook
    val bookFile = state.openedBookFile
    val lesson = state.selectedLesson
    val savedCopy = state.openedOfflineResource
    state.pendingDownloadPrompt?.let { DownloadPrompt(it, viewModel) }
    when {
        state.showBlockedMembers -> ModerationScreens.BlockedMembersContent(state, viewModel, currentComposer as runtime.Composer, 0)
        savedCopy != null -> renderSavedCopy(savedCopy, viewModel)
        state.selectedInboxKind != null -> InboxComposables.InboxPanel(state, viewModel, currentComposer as runtime.Composer, 0)
        book != null && bookFile != null -> renderBookScreen(book, bookFile, viewModel)
        state.selectedBookPreview != null -> LiveScreenKt.BookPreview(state, viewModel, currentComposer as P.p_2, 0)
        state.selectedTab == CourseTab.HOME -> HomeScreenKt.homeScreen(state, viewModel, currentComposer as P.p_2, 0)
        state.selectedTab == CourseTab.DISCUSSION -> {
            @Suppress("UNCHECKED_CAST")
            val posts = (state.course?.discussions ?: emptyList<Any>()) as List<DiscussionPost>
            val post = posts.firstOrNull { it.id == state.selectedDiscussionPostId }
            if (post != null) {
                DiscussionScreens.PostDetailContent(state, post, viewModel, currentComposer as P.p_2, 0)
            } else {
                DiscussionScreens.DiscussionListContent(state, viewModel, currentComposer as P.p_2, 0)
            }
        }
        state.showDownloads -> OfflineLibrary(state, viewModel)
        state.selectedTab == CourseTab.MORE -> {
            // FullscreenCallbackLambda kind 15 is the More list: (course, view model, state, uri handler).
            val uriHandler = LocalUriHandler.current
            SectionList(FullscreenCallbackLambda(state.course, viewModel, state, uriHandler, 15))
        }
        lesson != null -> renderLessonDetail(lesson, state, viewModel)
        state.selectedTab == CourseTab.LIVE -> CoursePreviewComposables.showLessonList(state, viewModel, currentComposer as P.ComposerImpl, 0)
        else -> CourseTabList(state, viewModel)
    }
}

/**
 * A course tab's list: the overview card over the chapters (OVERVIEW), the chapters alone (LESSONS),
 * the assignments or the class members; PlayerActionLambda 14/15 and LessonListLambda 24 are those lists.
 */
@Composable
private fun CourseTabList(state: LmsAppState, viewModel: LearningViewModel) {
    val course = state.course
    val expandedUnitId = course?.let { state.expandedUnitIdByCourse[it.slug] as String? }
    val chapters = PlayerActionLambda(course, expandedUnitId, viewModel, 15)
    when (state.selectedTab) {
        CourseTab.ASSIGNMENTS -> SectionList(PlayerActionLambda(course?.assignments ?: emptyList<Any>(), state, viewModel, 14))
        CourseTab.MEMBERS -> SectionList(LessonListLambda(24, course?.members ?: emptyList<Any>()))
        CourseTab.OVERVIEW -> {
            val lazyContent = asListContent(chapters)
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                if (course != null) {
                    item { itemBody(CourseOverviewContent(course, 1), this) }
                }
                lazyContent(this)
            }
        }
        else -> SectionList(chapters)
    }
}

/** A full-height list whose items come from one of the Java LazyColumn content lambdas. */
@Composable
private fun SectionList(content: Any) {
    val lazyContent = asListContent(content)
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        lazyContent(this)
    }
}

@Suppress("UNCHECKED_CAST")
private fun asListContent(content: Any): LazyListScope.() -> Unit = content as LazyListScope.() -> Unit

/** Runs a Java item-content lambda (LazyItemScope, Composer, changed). */
@Composable
private fun itemBody(content: Any, scope: LazyItemScope) {
    @Suppress("UNCHECKED_CAST")
    (content as (LazyItemScope, Composer, Int) -> Any?)(scope, currentComposer, 0)
}

/**
 * The Offline Library (showDownloads, ContentLambda2 kind 4): the saved files grouped under their courses' titles, each
 * row titled after its lesson ("courseSlug:lessonId"), then the quizzes waiting to be sent. Back closes it (CourseActions kind 6).
 */
@Composable
private fun OfflineLibrary(state: LmsAppState, viewModel: LearningViewModel) {
    val courseTitles = LinkedHashMap<String, String>()
    for (access in state.offlineAccess) (access as CachedCourseAccessEntity).let { courseTitles[it.courseSlug] = it.courseTitle }
    val savedByCourse = LinkedHashMap<String, MutableList<OfflineResourceEntity>>()
    for (resource in state.offlineResources) (resource as OfflineResourceEntity).let { savedByCourse.getOrPut(it.courseSlug) { ArrayList() } += it }
    val lessonsByKey = LinkedHashMap<String, OfflineLessonEntity>()
    for (lesson in state.offlineLessons) (lesson as OfflineLessonEntity).let { lessonsByKey[it.courseSlug + ":" + it.lessonId] = it }
    @Suppress("UNCHECKED_CAST")
    BackHandler(onBack = CourseActions(viewModel, 6) as () -> Unit)
    SectionList(ContentLambda2(state, savedByCourse, courseTitles, viewModel, lessonsByKey, 4))
}

/**
 * The lesson page: back to the chapters (selectCourseTab clears the selected lesson), the lesson's
 * title, then its card (CourseContentLambda kind 1 -> renderLessonResources).
 */
@Composable
fun renderLessonDetail(lesson: LessonItem, state: LmsAppState, viewModel: LearningViewModel) {
    val resources = CourseContentLambda(lesson, state, viewModel, 1)
    val answers = remember(lesson.lessonId) { mutableStateMapOf<Any, Any>() }
    LazyColumn(
        modifier = Modifier.fillMaxSize().testTag("lesson-detail:" + lesson.lessonId),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            TextButton(onClick = { viewModel.selectCourseTab(state.selectedTab ?: CourseTab.LESSONS) }) {
                Text("‹ Back to chapters", color = ChapterColors.accent.color, fontWeight = FontWeight.SemiBold)
            }
        }
        item {
            Text(
                "Lesson ${lesson.lessonNumber} · ${lesson.title}",
                color = ChapterColors.textPrimary.color,
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp,
            )
        }
        item { itemBody(resources, this) }
        // ComposableBranch kind 2 is the quiz card: a question per quiz item, answers kept per lesson, then submit.
        if (lesson.quizzes.isNotEmpty()) {
            item {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    content = Bridges.asComposable(ComposableBranch(lesson, state, answers, viewModel, 2)),
                )
            }
        }
    }
}

/**
 * The lesson card (LessonContentLambda kind 0): video or locked / offline note, the downloads section
 * and the complete button.
 */
@Composable
fun renderLessonResources(lesson: LessonItem, state: LmsAppState, viewModel: LearningViewModel) {
    val body = LessonContentLambda(lesson, state, ArrayList(), viewModel, 0)
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        @Suppress("UNCHECKED_CAST")
        (body as (Any, Composer, Int) -> Any?)(this, currentComposer, 0)
    }
}

/**
 * A lesson's downloads: a button per file the lesson offers (ActionLambda kind 5 hands it to the system
 * download manager) with Save for offline while the file has no saved copy, and the lesson's copies saved in the app with
 * their state and actions.
 */
@Composable
fun renderDownloadsSection(
    lesson: LessonItem,
    resources: List<LessonDownloadResource>,
    extraItems: List<LessonDownloadResource>,
    state: LmsAppState,
    viewModel: LearningViewModel,
) {
    val context = LocalContext.current
    val courseSlug = state.course?.slug
    @Suppress("UNCHECKED_CAST")
    val saved = (state.offlineResources as List<OfflineResourceEntity>)
        .filter { it.courseSlug == courseSlug && it.lessonId == lesson.lessonId }
    Column(Modifier.fillMaxWidth().testTag("lesson-downloads"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Downloads", color = ChapterColors.textPrimary.color, fontWeight = FontWeight.Bold)
        for (resource in resources + extraItems) {
            @Suppress("UNCHECKED_CAST")
            val download = ActionLambda(viewModel, lesson, resource, context, 5) as () -> Unit
            OutlinedButton(onClick = download, enabled = !state.isBusy && !state.isOfflineMode, modifier = Modifier.fillMaxWidth()) {
                Text(resource.label.ifBlank { resource.kind }, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            // a file with no saved copy yet: Save for offline (SwitchAction kind 8, labelled by Destinations.libraryRoute)
            if (saved.none { it.resourceId == LmsCourseRepository.resourceFileName(resource) }) {
                @Suppress("UNCHECKED_CAST")
                OutlinedButton(
                    onClick = SwitchAction(viewModel, lesson, resource, 8) as () -> Unit,
                    enabled = !state.isBusy && !state.isOfflineMode,
                    modifier = Modifier.fillMaxWidth().testTag("save-offline:" + resource.label),
                    content = Bridges.asComposable(Destinations.libraryRoute),
                )
            }
        }
        // what a Save for offline started, or the connection prompt's answer, says
        if (state.message.isNotBlank()) Text(state.message, color = ChapterColors.textSecondary.color)
        for (copy in saved) {
            @Suppress("UNCHECKED_CAST")
            renderDownloadItem(
                copy.label,
                copy,
                viewModel.findCourse(copy.courseSlug) == null,
                {},
                CourseActionLambda(copy, viewModel, 0) as () -> Unit,
                CourseActionLambda(copy, viewModel, 1) as () -> Unit,
                CourseActionLambda(copy, viewModel, 2) as () -> Unit,
                CourseActionLambda(copy, viewModel, 3) as () -> Unit,
            )
        }
    }
}

/**
 * One saved copy (ListItemRenderer kind 1, the downloads list): its state card with Open, Cancel, Retry
 * and Remove. Open and Retry need the copy's course among the account's courses.
 */
@Composable
fun renderDownloadItem(
    label: String,
    resource: OfflineResourceEntity,
    courseMissing: Boolean,
    onDownload: () -> Unit,
    onOpen: () -> Unit,
    onCancel: () -> Unit,
    onRetry: () -> Unit,
    onRemove: () -> Unit,
) {
    DownloadStatusCard(label, resource, onDownload, !courseMissing, onOpen, onRemove, onCancel, onRetry)
}

/**
 * A lesson file's connection prompt (EnqueueDownloadJob on mobile data or another metered network): its title
 * (PermissionDialogContent kind 1), the file's warning (LargeFileWarner kind 1), the confirm button (ScreenContent variant 0,
 * queued on the current connection) and Wait for Wi-Fi (Destinations.progressRoute); dismissed, nothing is queued.
 */
@Composable
private fun DownloadPrompt(prompt: PendingDownloadPrompt, viewModel: LearningViewModel) {
    val useMobileData = prompt.kind == ConnectionPolicy.MOBILE_DATA
    AlertDialog(
        onDismissRequest = { viewModel.updateState { it.copy(pendingDownloadPrompt = null) } },
        confirmButton = Bridges.asComposable(ScreenContent(viewModel, useMobileData)),
        dismissButton = {
            TextButton(onClick = { viewModel.respondToDownloadPrompt(false) }, content = Bridges.asComposable(Destinations.progressRoute))
        },
        title = Bridges.asComposable(PermissionDialogContent(1, useMobileData)),
        text = Bridges.asComposable(LargeFileWarner(useMobileData, prompt.spec.label)),
    )
}

/**
 * A saved copy opened from its card (openedOfflineResource; CourseAccessPoller closes it when access ends): a video in the
 * app's player from its file, a PDF's pages as the book reader draws them. Back closes it (closeReader).
 */
@Composable
fun renderSavedCopy(resource: OfflineResourceEntity, viewModel: LearningViewModel) {
    val file = remember(resource) { viewModel.accessChecker.getResourceFile(resource) }
    BackHandler(onBack = { viewModel.closeReader() })
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { viewModel.closeReader() }) {
                Text("‹ Back", color = ChapterColors.accent.color, fontWeight = FontWeight.SemiBold)
            }
            Text(resource.label, Modifier.weight(1f), color = ChapterColors.textPrimary.color, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        when {
            file == null -> Text("This saved copy could not be opened.", Modifier.padding(16.dp), color = ChapterColors.textSecondary.color)
            resource.contentKind == ContentKind.VIDEO.key -> PlaybackScreens.RecordingVideoPlayer(Uri.fromFile(file).toString(), currentComposer as P.p_2, 0)
            else -> PdfPages(file, "Opening the file…", "This file could not be opened.")
        }
    }
}

/** A lesson row of a chapter card (BookCardComposable kind 2): number, title, state; a tap opens the lesson. */
@Composable
fun LessonRow(lesson: LessonItem, onOpen: () -> Unit) {
    val locked = lesson.status == "locked"
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(vertical = 8.dp).testTag("lesson-row:" + lesson.lessonId),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(
            when {
                lesson.isComplete -> "✓"
                locked -> "🔒"
                else -> lesson.lessonNumber.toString()
            },
            color = if (lesson.isComplete) ChapterColors.accent.color else ChapterColors.textSecondary.color,
            fontWeight = FontWeight.Bold,
        )
        Column(Modifier.weight(1f)) {
            Text(lesson.title, color = ChapterColors.textPrimary.color, maxLines = 2, overflow = TextOverflow.Ellipsis)
            val detail = when {
                locked && !lesson.releaseLabel.isNullOrBlank() -> lesson.releaseLabel
                !lesson.duration.isNullOrBlank() -> lesson.duration
                else -> null
            }
            if (detail != null) {
                Text(detail, color = ChapterColors.textSecondary.color, fontSize = 12.sp)
            }
        }
    }
}

/**
 * The reader of an owned book's downloaded PDF: back to the books, the page count, and the pages
 * rendered one under the other at the screen's width.
 */
@Composable
fun renderBookScreen(book: NativeHomeBook, file: File, viewModel: LearningViewModel) {
    Column(Modifier.fillMaxSize().testTag("book-reader:" + book.slug)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { viewModel.clearBookSelection() }) {
                Text("‹ Back to Books", color = ChapterColors.accent.color, fontWeight = FontWeight.SemiBold)
            }
            Text(
                book.title,
                Modifier.weight(1f),
                color = ChapterColors.textPrimary.color,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        PdfPages(file, "Opening the book…", "This book file could not be opened.")
    }
}

/** A PDF's pages (PdfPageCounter counts them) one under the other, or the text for a file being opened or one that can't be. */
@Composable
private fun PdfPages(file: File, opening: String, failed: String) {
    var pageCount by remember(file) { mutableStateOf<Int?>(null) }
    LaunchedEffect(file) {
        @Suppress("UNCHECKED_CAST")
        pageCount = withContext(Dispatchers.IO, PdfPageCounter(file, null) as suspend CoroutineScope.() -> Int)
    }
    val count = pageCount
    when {
        count == null -> Text(opening, Modifier.padding(16.dp), color = ChapterColors.textSecondary.color)
        count == 0 -> Text(failed, Modifier.padding(16.dp), color = ChapterColors.textSecondary.color)
        else -> LazyColumn(
            modifier = Modifier.fillMaxSize().background(Color(0xFFF1F5F9)),
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(count) { index -> BookPage(file, index) }
        }
    }
}

/** One PDF page, rendered off the main thread at 1600 px wide. */
@Composable
fun BookPage(file: File, index: Int) {
    var bitmap by remember(file, index) { mutableStateOf<Bitmap?>(null) }
    LaunchedEffect(file, index) {
        bitmap = withContext(Dispatchers.IO) {
            runCatching {
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                    PdfRenderer(descriptor).use { renderer ->
                        renderer.openPage(index).use { page ->
                            val width = 1600
                            val height = (width.toLong() * page.height / page.width.coerceAtLeast(1)).toInt().coerceAtLeast(1)
                            val rendered = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            rendered.eraseColor(android.graphics.Color.WHITE)
                            page.render(rendered, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            rendered
                        }
                    }
                }
            }.getOrNull()
        }
    }
    val page = bitmap
    if (page != null) {
        Image(
            page.asImageBitmap(),
            contentDescription = "Page ${index + 1}",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
    } else {
        Text("Page ${index + 1}", Modifier.fillMaxWidth().padding(24.dp), color = ChapterColors.textSecondary.color)
    }
}

/** ChapterColors holds packed Color values. */
private val Long.color: Color get() = Color(toULong())
