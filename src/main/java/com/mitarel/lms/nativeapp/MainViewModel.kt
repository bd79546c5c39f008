/*
 * Holds the whole LMS screen state in one StateFlow and updates it from user actions through
 * NativeApiClient calls, keeping the session in NativeSessionStore. Startup runs boot, then
 * loadBootstrapAndCourse, then loadCourse. Later actions go through runAuthed, which supplies the
 * current session and, on a 401 with a refresh token, refreshes once and retries. Each course
 * action sets isBusy, calls the API and then reloads the course with loadCourse, which clears
 * isBusy; the success notice is set only after that reload. A notification token may arrive before
 * or after sign-in, so it waits in pendingFcmToken until a session exists.
 */
package com.mitarel.lms.nativeapp

import android.app.Application
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainViewModel(application: Application) : AndroidViewModel(application) {
    private val api = NativeApiClient()
    private val sessionStore = NativeSessionStore(application)
    /**
     * Most changes copy the current value through update; signOut and session expiry replace it
     * with a fresh LmsAppState(isLoading = false).
     */
    private val _state = MutableStateFlow(LmsAppState())

    val state: StateFlow<LmsAppState> = _state
    /**
     * Makes boot run its load only once per ViewModel; any later call can only switch to a
     * deep-linked course.
     */
    private var didBoot = false
    /**
     * The last token received; it is never cleared, so it is sent again after every successful
     * bootstrap load.
     */
    private var pendingFcmToken: String = ""

    fun boot(deepLinkCourseSlug: String? = null) {
        if (didBoot) {
            deepLinkCourseSlug?.let(::selectCourse)
            return
        }
        didBoot = true
        // With no stored session, loading ends with session null and no network call is made.
        val saved = sessionStore.load()
        if (saved == null) {
            _state.update { it.copy(isLoading = false, session = null) }
            return
        }
        // The session goes into state before the coroutine starts, because runAuthed reads it from
        // state rather than from the store.
        _state.update { it.copy(isLoading = true, session = saved, error = "") }
        viewModelScope.launch {
            loadBootstrapAndCourse(saved, deepLinkCourseSlug)
        }
    }

    fun login(email: String, password: String) {
        // Both values are checked before trimming; only the email is trimmed, and the password is
        // sent as typed.
        if (email.isBlank() || password.isBlank()) {
            _state.update { it.copy(error = "Email and password are required.") }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(isBusy = true, error = "", notice = "") }
            try {
                val session = api.login(email.trim(), password)
                sessionStore.save(session)
                // isBusy stays true here until loadBootstrapAndCourse clears it in either its
                // success branch or its error branch.
                _state.update { it.copy(session = session) }
                loadBootstrapAndCourse(session, null)
            } catch (error: Exception) {
                _state.update {
                    it.copy(
                        isBusy = false,
                        isLoading = false,
                        error = error.userError("Could not sign in."),
                    )
                }
            }
        }
    }

    fun signOut() {
        // pendingFcmToken is kept, so the token is registered again after the next sign-in.
        sessionStore.clear()
        _state.value = LmsAppState(isLoading = false)
    }

    fun selectCourse(courseSlug: String) {
        // A blank slug does nothing, so an empty deep link never triggers a load.
        if (courseSlug.isBlank()) return
        viewModelScope.launch {
            runAuthed { session ->
                loadCourse(session, courseSlug)
            }
        }
    }

    fun selectTab(tab: PortalTab) {
        // Switching tabs also closes any open lesson and clears messages.
        _state.update { it.copy(tab = tab, selectedLesson = null, error = "", notice = "") }
    }

    fun openLesson(lesson: LessonItem) {
        _state.update { it.copy(selectedLesson = lesson, error = "", notice = "") }
    }

    fun closeLesson() {
        _state.update { it.copy(selectedLesson = null, error = "", notice = "") }
    }

    fun completeLesson(lesson: LessonItem) {
        // Without a loaded course or its slug, the action does nothing and shows no error.
        val course = _state.value.course ?: return
        val slug = course.slug ?: return
        viewModelScope.launch {
            runAuthed { session ->
                _state.update { it.copy(isBusy = true, error = "", notice = "") }
                api.completeLesson(session.accessToken, slug, lesson.id)
                // keepLessonId keeps the same lesson open, filled with the refreshed data that now
                // includes its completion.
                loadCourse(session, slug, keepLessonId = lesson.id)
                _state.update { it.copy(notice = "Lesson completed.") }
            }
        }
    }

    fun submitQuiz(lesson: LessonItem, answers: List<SubmittedAnswer>) {
        val course = _state.value.course ?: return
        val slug = course.slug ?: return
        viewModelScope.launch {
            runAuthed { session ->
                _state.update { it.copy(isBusy = true, error = "", notice = "") }
                // The answers are sent under the course slug; the lesson only decides which lesson
                // stays open after the reload.
                val result = api.submitQuiz(session.accessToken, slug, answers)
                loadCourse(session, slug, keepLessonId = lesson.id)
                _state.update {
                    it.copy(
                        notice = if (result.allCorrect) {
                            "Quiz passed. Lesson completed."
                        } else {
                            "Quiz submitted. Review the feedback and try again."
                        },
                    )
                }
            }
        }
    }

    fun toggleAssignment(assignment: AssignmentItem, completed: Boolean) {
        val course = _state.value.course ?: return
        val slug = course.slug ?: return
        viewModelScope.launch {
            runAuthed { session ->
                _state.update { it.copy(isBusy = true, error = "", notice = "") }
                api.toggleAssignment(session.accessToken, slug, assignment.id, completed)
                // No keepLessonId is given, so loadCourse keeps whichever lesson was open by
                // looking its id up again.
                loadCourse(session, slug)
                _state.update { it.copy(notice = if (completed) "Assignment marked complete." else "Assignment reopened.") }
            }
        }
    }

    fun addDiscussion(title: String, body: String) {
        val course = _state.value.course ?: return
        val slug = course.slug ?: return
        // This check runs after the course checks, so with no course loaded even blank input shows
        // no error.
        if (title.isBlank() || body.isBlank()) {
            _state.update { it.copy(error = "Title and message are required.") }
            return
        }
        viewModelScope.launch {
            runAuthed { session ->
                _state.update { it.copy(isBusy = true, error = "", notice = "") }
                api.addDiscussion(session.accessToken, slug, title.trim(), body.trim())
                loadCourse(session, slug)
                _state.update { it.copy(notice = "Discussion posted.") }
            }
        }
    }

    fun addReply(postId: String, body: String) {
        val course = _state.value.course ?: return
        val slug = course.slug ?: return
        if (body.isBlank()) {
            _state.update { it.copy(error = "Reply is required.") }
            return
        }
        viewModelScope.launch {
            runAuthed { session ->
                _state.update { it.copy(isBusy = true, error = "", notice = "") }
                // The reply goes out by post id alone; the slug is needed only for the reload.
                api.addReply(session.accessToken, postId, body.trim())
                loadCourse(session, slug)
                _state.update { it.copy(notice = "Reply posted.") }
            }
        }
    }

    fun registerNotificationToken(token: String) {
        pendingFcmToken = token
        // If already signed in, the token is sent now; otherwise the next bootstrap load sends it.
        _state.value.session?.let(::sendNotificationToken)
    }

    private suspend fun loadBootstrapAndCourse(session: NativeSession, deepLinkCourseSlug: String?) {
        try {
            val payload = api.bootstrap(session.accessToken)
            // The deep link wins when it is not blank; for example, null or "" falls back to
            // payload.defaultCourseSlug.
            val slug = deepLinkCourseSlug?.takeIf { it.isNotBlank() } ?: payload.defaultCourseSlug
            _state.update {
                it.copy(
                    isLoading = false,
                    isBusy = false,
                    user = payload.user,
                    courseOptions = payload.courses,
                    courseSlug = slug,
                    error = if (payload.courses.isEmpty()) "No active course access found." else "",
                )
            }
            // A blank slug skips the course load, so the "No active course access found." error
            // stays visible.
            if (slug.isNotBlank()) {
                loadCourse(session, slug)
            }
            // This is reached only when the course load did not throw, since a throw jumps to the
            // catch.
            sendNotificationToken(session)
        } catch (error: Exception) {
            // An expired access token is refreshed once and the whole load is retried.
            if (error is NativeApiException && error.status == 401 && session.refreshToken.isNotBlank()) {
                val refreshed = try {
                    api.refresh(session.refreshToken)
                } catch (refreshError: Exception) {
                    // A failed refresh drops the stored session and resets all state.
                    sessionStore.clear()
                    _state.value = LmsAppState(isLoading = false, error = refreshError.userError("Session expired."))
                    return
                }
                sessionStore.save(refreshed)
                _state.update { it.copy(session = refreshed) }
                // Retries the whole load with the new session and the same deep link, replacing
                // the stored session first.
                loadBootstrapAndCourse(refreshed, deepLinkCourseSlug)
            } else {
                _state.update {
                    it.copy(
                        isLoading = false,
                        isBusy = false,
                        error = error.userError("Could not load LMS."),
                    )
                }
            }
        }
    }

    private suspend fun loadCourse(
        session: NativeSession,
        courseSlug: String,
        keepLessonId: String? = null,
    ) {
        // The requested slug is shown while loading, and it is replaced afterwards by the slug the
        // server returns.
        _state.update { it.copy(isBusy = true, courseSlug = courseSlug, error = "") }
        val payload = api.course(session.accessToken, courseSlug)
        // This is null when no kept id was given or the lesson no longer exists in the new data.
        // For example, a missing "L2" falls back to looking up the open lesson, and the lesson
        // closes if that lookup also fails.
        val keptLesson = keepLessonId?.let { lessonId ->
            payload.course.units
                .flatMap { unit -> unit.lessons }
                .firstOrNull { lesson -> lesson.id == lessonId }
        }
        _state.update {
            // Without a kept lesson, the currently open lesson is looked up again in the fresh course data.
            val selectedLesson = keptLesson ?: it.selectedLesson?.let { current ->
                payload.course.units
                    .flatMap { unit -> unit.lessons }
                    .firstOrNull { lesson -> lesson.id == current.id }
            }
            // This clears any earlier error, including the no-course message set during bootstrap.
            it.copy(
                isLoading = false,
                isBusy = false,
                user = payload.user,
                courseOptions = payload.courseOptions,
                courseSlug = payload.course.slug,
                course = payload.course,
                selectedLesson = selectedLesson,
                error = "",
            )
        }
    }

    private suspend fun runAuthed(block: suspend (NativeSession) -> Unit) {
        // With no session in state, the block never runs and nothing changes.
        val currentSession = _state.value.session ?: return
        try {
            // Any exception thrown inside the block, whether from the API or from loadCourse,
            // lands in the catch below.
            block(currentSession)
        } catch (error: Exception) {
            // On 401 the session is refreshed and the block retried once; a failed retry signs the user out.
            if (error is NativeApiException && error.status == 401 && currentSession.refreshToken.isNotBlank()) {
                try {
                    val refreshed = api.refresh(currentSession.refreshToken)
                    sessionStore.save(refreshed)
                    _state.update { it.copy(session = refreshed) }
                    block(refreshed)
                } catch (refreshError: Exception) {
                    sessionStore.clear()
                    _state.value = LmsAppState(isLoading = false, error = refreshError.userError("Session expired."))
                }
            } else {
                // The block stopped before loadCourse could clear isBusy, so it is cleared here
                // along with setting the error.
                _state.update { it.copy(isBusy = false, isLoading = false, error = error.userError("Could not update LMS.")) }
            }
        }
    }

    private fun sendNotificationToken(session: NativeSession) {
        // The token is read when the call is made, not inside the coroutine.
        val token = pendingFcmToken
        if (token.isBlank()) return
        viewModelScope.launch {
            try {
                val context = getApplication<Application>()
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                val appVersionName = packageInfo.versionName.orEmpty()
                // From API 28 the long version code is used and narrowed with toInt, which keeps
                // its low 32 bits.
                val appVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode.toInt()
                } else {
                    @Suppress("DEPRECATION")
                    packageInfo.versionCode
                }
                // trim removes the stray space when the manufacturer or the model is empty.
                val deviceName = "${Build.MANUFACTURER} ${Build.MODEL}".trim()
                // orEmpty turns a null ANDROID_ID into an empty string.
                val deviceId = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID,
                ).orEmpty()
                // Any failure here is ignored and leaves state untouched; the token remains
                // pending for the next bootstrap load.
                api.registerNotificationToken(
                    accessToken = session.accessToken,
                    token = token,
                    appVersionName = appVersionName,
                    appVersionCode = appVersionCode,
                    deviceName = deviceName,
                    deviceId = deviceId,
                )
            } catch (_: Exception) {
            }
        }
    }

    private fun Exception.userError(fallback: String): String {
        // The server's message is shown only for a NativeApiException that has one; every other
        // error shows the fallback text.
        return if (this is NativeApiException && message != null) message!! else fallback
    }
}
