package app.session

import android.net.Uri
import app.offline.CachedCourseAccessEntity
import app.offline.OfflineLessonEntity
import app.offline.OfflineQuizQuestionEntity
import app.offline.OfflineStorage
import app.offline.PendingQuizSpec
import clock.readClockSnapshot
import java.time.Instant
import java.time.OffsetDateTime
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Loads the account's content from the LMS into the view model's state: the account and its
 * courses, one course with its units, previews, the inbox and the profile. It also keeps the
 * offline copies the course needs (access window, lesson rows, quiz questions) and queues quiz
 * answers for later sync. Results are applied only while the same account is signed in; errors
 * are thrown to the caller (syncSuspend / runWithAuthRetry handle 401 and messages), but the inbox
 * loads run through syncSuspend themselves, since a push and "Load more" launch them bare.
 */
class LmsCourseRepository(@JvmField val viewModel: LearningViewModel) {
    private val api: ApiClient get() = viewModel.store

    private fun isCurrent(session: NativeSession): Boolean = viewModel.isCurrentAccount(session)

    /**
     * Reloads the account (bootstrap), its offline course access, home, profile and inbox counts,
     * then the selected course: the one on screen, else the stored selection, else the server's
     * default, else the first course. With force, home and profile are reloaded even when shown.
     */
    suspend fun refresh(session: NativeSession, force: Boolean) {
        val bootstrap = api.bootstrap(session.accessToken)
        if (!isCurrent(session)) return
        val courses = bootstrap.courses.filterIsInstance<CourseSummary>()
        val state = viewModel.uiState.value
        val stored = viewModel.courseStore.prefs.getString(NativeUiPrefs.selectedCourseKey(session.userId), null)
        val slug = listOf(state.selectedCourseSlug, stored, bootstrap.defaultCourseSlug)
            .firstOrNull { candidate -> !candidate.isNullOrBlank() && courses.any { it.slug == candidate } }
            ?: courses.firstOrNull()?.slug
        viewModel.updateState {
            it.copy(
                isBooting = false,
                isRefreshing = false,
                isOfflineMode = false,
                user = bootstrap.user,
                courses = courses,
                selectedCourseSlug = slug ?: "",
                course = if (slug == null) null else it.course,
                notificationPermissionOnboardingEnabled = bootstrap.notificationPermissionOnboardingEnabled,
            )
        }
        try {
            syncEnrollments(session, bootstrap)
        } catch (e: java.util.concurrent.CancellationException) {
            throw e
        } catch (e: Exception) {
            // Offline access records are best effort; the online state stays usable.
        }
        if (force || viewModel.uiState.value.home == null) loadHome(session)
        if (force || viewModel.uiState.value.profile == null) loadProfile(session)
        refreshInbox(session)
        if (slug != null) openCourse(session, slug)
    }

    /** Home feed; a 404 means the LMS has no home for this app and hides it. */
    private suspend fun loadHome(session: NativeSession) {
        try {
            val home = api.fetchHome(session.accessToken, TimeZone.getDefault().id)
            if (isCurrent(session)) viewModel.updateState { it.copy(home = home, homeEnabled = true) }
        } catch (e: ApiException) {
            if (e.statusCode == 404 && isCurrent(session)) viewModel.updateState { it.copy(home = null, homeEnabled = false) }
            else if (e.statusCode == 401) throw e
        }
    }

    /** The account's profile; a 404 hides the profile editor. */
    suspend fun loadProfile(session: NativeSession) {
        try {
            val profile = api.fetchProfile(session.accessToken)
            if (isCurrent(session)) viewModel.updateState { it.copy(profile = profile, profileEnabled = true) }
        } catch (e: ApiException) {
            if (e.statusCode == 404 && isCurrent(session)) viewModel.updateState { it.copy(profile = null, profileEnabled = false) }
            else if (e.statusCode == 401) throw e
        }
    }

    /**
     * Unread counts, and the first page of the selected inbox kind when the inbox is open. A 404
     * means the LMS has no inbox for this app and hides it.
     */
    suspend fun refreshInbox(session: NativeSession) = viewModel.syncSuspend { current ->
        if (current.userId != session.userId) return@syncSuspend
        val kind = viewModel.uiState.value.selectedInboxKind
        try {
            val page = api.fetchInbox(current.accessToken, kind, null)
            if (!isCurrent(session)) return@syncSuspend
            viewModel.updateState {
                if (kind != null && it.selectedInboxKind == kind) {
                    it.copy(inboxEnabled = true, inboxUnread = page.unread, inboxItems = page.items, inboxNextCursor = page.nextCursor)
                } else {
                    it.copy(inboxEnabled = true, inboxUnread = page.unread)
                }
            }
        } catch (e: ApiException) {
            if (e.statusCode == 404 && isCurrent(session)) viewModel.updateState { it.copy(inboxEnabled = false) }
            else if (e.statusCode == 401) throw e
        }
    }

    /**
     * One inbox page of kind. campaignEvent is the page cursor (null for the first page) and
     * campaignDelivered appends the page to the items shown instead of replacing them.
     */
    suspend fun loadInboxPage(session: NativeSession, kind: InboxKind, campaignEvent: String?, campaignDelivered: Boolean) = viewModel.syncSuspend { current ->
        if (current.userId != session.userId) return@syncSuspend
        val page = api.fetchInbox(current.accessToken, kind, campaignEvent)
        if (!isCurrent(session)) return@syncSuspend
        viewModel.updateState {
            if (it.selectedInboxKind != kind) {
                it.copy(inboxUnread = page.unread)
            } else {
                val items = if (campaignDelivered) {
                    val known = it.inboxItems.mapNotNull { item -> (item as? InboxItem)?.id }.toSet()
                    it.inboxItems + page.items.filter { item -> (item as InboxItem).id !in known }
                } else {
                    page.items
                }
                it.copy(inboxEnabled = true, inboxItems = items, inboxNextCursor = page.nextCursor, inboxUnread = page.unread)
            }
        }
    }

    /**
     * Stores the access window of every course of the account for offline use, checked against
     * the server time of the bootstrap and the device clock at that moment.
     */
    suspend fun syncEnrollments(session: NativeSession, payload: BootstrapPayload) {
        val clock = readClockSnapshot(viewModel.getApplication<android.app.Application>())
        val serverTime = parseEpochMillis(payload.serverTime) ?: clock.deviceEpochMs
        val accountId = viewModel.sessionIdOf(session)
        for (course in payload.courses) {
            course as CourseSummary
            if (course.slug.isBlank()) continue
            viewModel.accessChecker.saveCourseAccess(
                CachedCourseAccessEntity(
                    accountId,
                    course.slug,
                    course.title,
                    serverTime,
                    parseEpochMillis(course.accessStartsAt),
                    parseEpochMillis(course.accessExpiresAt),
                    course.lifetimeAccess,
                    clock.deviceEpochMs,
                    clock.elapsedRealtimeMs,
                    clock.bootCount,
                ),
            )
        }
    }

    /** The course from the server; its access window is stored for offline use as well. */
    suspend fun fetch(session: NativeSession, slug: String): CoursePayload {
        val payload = api.fetchForSession(session.accessToken, slug)
        val course = payload.course
        val clock = readClockSnapshot(viewModel.getApplication<android.app.Application>())
        try {
            viewModel.accessChecker.saveCourseAccess(
                CachedCourseAccessEntity(
                    viewModel.sessionIdOf(session),
                    course.slug,
                    course.title,
                    parseEpochMillis(payload.serverTime) ?: clock.deviceEpochMs,
                    parseEpochMillis(course.accessStartsAt),
                    parseEpochMillis(course.accessExpiresAt),
                    course.lifetime,
                    clock.deviceEpochMs,
                    clock.elapsedRealtimeMs,
                    clock.bootCount,
                ),
            )
        } catch (e: java.util.concurrent.CancellationException) {
            throw e
        } catch (e: Exception) {
            // The course is shown even when the offline record cannot be written.
        }
        return payload
    }

    /** Opens the course on its overview tab. */
    suspend fun openCourse(session: NativeSession, slug: String) {
        loadCourseState(session, slug, null)
    }

    /**
     * Loads the course and shows it (on selectTab, or on the current tab when null), restoring
     * the chapter the user last expanded. The result is dropped when the account, the session
     * generation or the selected course changed meanwhile. The lesson rows are then saved for
     * offline use.
     */
    suspend fun loadCourseState(session: NativeSession, slug: String, selectTab: CourseTab?) {
        val generation = viewModel.currentSessionGeneration()
        val payload = fetch(session, slug)
        val course = payload.course
        if (!isCurrent(session) || viewModel.currentSessionGeneration() != generation) return
        val expanded = storedExpandedChapter(session, course.slug)
        viewModel.updateState {
            val selected = it.selectedCourseSlug
            if (!selected.isNullOrBlank() && selected != slug) return@updateState it
            val expandedByCourse = LinkedHashMap<Any?, Any?>(it.expandedUnitIdByCourse)
            if (expanded.hasValue) expandedByCourse[course.slug] = expanded.unitId
            val selectedLesson = it.selectedLesson?.let { lesson -> findLesson(course, lesson.lessonId) }
            it.copy(
                isBusy = false,
                isOfflineMode = false,
                user = payload.user,
                courses = if (payload.courseOptions.isEmpty()) it.courses else payload.courseOptions,
                selectedCourseSlug = slug,
                course = course,
                expandedUnitIdByCourse = expandedByCourse,
                selectedTab = selectTab ?: it.selectedTab,
                selectedLesson = selectedLesson,
            )
        }
        try {
            saveLessonsOffline(session, course)
        } catch (e: java.util.concurrent.CancellationException) {
            throw e
        } catch (e: Exception) {
            // Offline lesson rows are refreshed on the next load.
        }
    }

    /** Reloads the course after a change to one lesson and keeps that lesson open. */
    suspend fun loadLessonPayload(session: NativeSession, slug: String, lessonId: String) {
        loadCourseState(session, slug, null)
        if (!isCurrent(session)) return
        viewModel.updateState {
            val course = it.course
            if (course == null || course.slug != slug) it else it.copy(selectedLesson = findLesson(course, lessonId))
        }
    }

    /**
     * Saves one row per lesson (unit, order, title, status, completion) and the lesson's quiz
     * questions, so downloaded lessons can be listed and checked offline.
     */
    suspend fun saveLessonsOffline(session: NativeSession, course: CourseDetail) {
        val accountId = viewModel.sessionIdOf(session)
        val now = System.currentTimeMillis()
        val offline = viewModel.accessChecker
        var sortOrder = 0
        for (unitItem in course.units) {
            val unit = unitItem as Enrollment
            for (lessonItem in unit.lessons) {
                val lesson = lessonItem as LessonItem
                offline.lessonDao.insertLesson(
                    OfflineLessonEntity(
                        accountId,
                        course.slug,
                        lesson.lessonId,
                        unit.id,
                        unit.number,
                        unit.title,
                        sortOrder++,
                        lesson.title,
                        lesson.duration,
                        lesson.status,
                        lesson.isComplete,
                        now,
                    ),
                )
                offline.quizQuestionDao.deleteLesson(accountId, course.slug, lesson.lessonId)
                val questions = lesson.quizzes.mapIndexed { index, quizItem ->
                    val quiz = quizItem as QuizItem
                    val options = JSONArray()
                    for (option in quiz.options) {
                        option as QuizOption
                        options.put(JSONObject().put("key", option.key).put("text", option.text))
                    }
                    OfflineQuizQuestionEntity(accountId, course.slug, lesson.lessonId, quiz.itemId, index, quiz.question, options.toString())
                }
                if (questions.isNotEmpty()) offline.quizQuestionDao.insertItems(questions)
            }
        }
    }

    /** A course the account may open without being enrolled: its preview is shown. */
    fun selectCourse(slug: String) {
        viewModel.openCoursePreview(slug)
    }

    /** Opens the course behind a preview (its call to action) and closes the preview. */
    suspend fun campaignDetail(session: NativeSession, slug: String) {
        viewModel.updateState { it.copy(selectedCoursePreview = null, selectedCourseSlug = slug, selectedTab = CourseTab.OVERVIEW) }
        viewModel.courseStore.setSelectedCourse(session.userId, slug)
        loadCourseState(session, slug, CourseTab.OVERVIEW)
    }

    suspend fun loadCoursePreview(session: NativeSession, slug: String) {
        val preview = api.fetchCoursePreview(session.accessToken, slug)
        if (!isCurrent(session)) return
        viewModel.updateState { it.copy(isBusy = false, selectedCoursePreview = preview) }
    }

    /** token is the book slug. The home entry of the book is selected along with its preview. */
    suspend fun loadBookPreview(session: NativeSession, token: String) {
        val preview = api.fetchBookPreview(session.accessToken, token)
        if (!isCurrent(session)) return
        viewModel.updateState {
            val book = it.home?.books?.firstOrNull { item -> (item as NativeHomeBook).slug == token } as NativeHomeBook?
            it.copy(isBusy = false, selectedBookPreview = preview, selectedBook = book ?: it.selectedBook)
        }
    }

    /**
     * Queues the answers of a lesson's quiz for background sync (offline, or after a retryable
     * failure); PendingQuizSyncWorker submits them later.
     */
    suspend fun saveOfflineQuiz(session: NativeSession, courseId: String, lesson: LessonItem, answers: List<SubmittedAnswer>) {
        val spec = PendingQuizSpec(viewModel.sessionIdOf(session), session.userId, courseId, lesson.lessonId, answers)
        viewModel.accessChecker.submitQuizAnswers(spec)
        if (!isCurrent(session)) return
        viewModel.updateState {
            it.copy(isBusy = false, error = "", message = "Quiz saved on this device. It will be submitted when you are back online.")
        }
    }

    /** Prepares the picked photo (square WebP, at most 200 KB), uploads it and shows the new profile. */
    suspend fun uploadProfilePhoto(session: NativeSession, uri: Uri) {
        @Suppress("UNCHECKED_CAST")
        val photo = withContext(Dispatchers.IO, ProfilePhotoLambda(this, uri, null) as suspend CoroutineScope.() -> ByteArray)
        val profile = api.uploadProfilePhoto(session.accessToken, photo)
        if (!isCurrent(session)) return
        viewModel.updateState { it.copy(isBusy = false, profile = profile, profileAvatarBytes = photo, message = "Profile photo updated.") }
    }

    /** The chapter stored as expanded for the course ("__all_collapsed__" means none). */
    private fun storedExpandedChapter(session: NativeSession, courseSlug: String): StoredChapterExpansion {
        val key = "expanded_chapter::" + session.userId + "::" + courseSlug
        val prefs = viewModel.courseStore.prefs
        if (!prefs.contains(key)) return StoredChapterExpansion(false, null)
        val value = prefs.getString(key, null)
        return StoredChapterExpansion(true, if (value == "__all_collapsed__") null else value)
    }

    private fun findLesson(course: CourseDetail, lessonId: String): LessonItem? {
        for (unit in course.units) {
            for (lesson in (unit as Enrollment).lessons) {
                if ((lesson as LessonItem).lessonId == lessonId) return lesson
            }
        }
        return null
    }

    private fun parseEpochMillis(value: String?): Long? {
        if (value.isNullOrBlank()) return null
        return try {
            Instant.parse(value).toEpochMilli()
        } catch (e: Exception) {
            try {
                OffsetDateTime.parse(value).toInstant().toEpochMilli()
            } catch (e2: Exception) {
                null
            }
        }
    }

    companion object {
        /**
         * The offline key (OfflineDownloadSpec.resourceId) of a lesson resource: a digest of its URL,
         * so the same link keeps one row and one file, within the 256-character limit of the key.
         */
        @JvmStatic
        fun resourceFileName(resource: LessonDownloadResource): String = OfflineStorage.stableComponent(resource.url)
    }
}
