package app.session

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The suspending members of LearningViewModel. Each runs inside a coroutine the caller owns.
 */

/** Runs block with the active session (one refresh on 401) and the shared error handling. */
suspend fun LearningViewModel.syncSuspend(block: suspend (NativeSession) -> Unit) = authActions.syncAccount(block)

suspend fun LearningViewModel.runAuthorized(block: suspend (NativeSession) -> Unit) = authActions.syncAccount(block)

/** Loads the account and the selected course; a pending deep-link course is opened afterwards. */
suspend fun LearningViewModel.refreshSuspend(session: NativeSession, pendingSlug: String?) {
    try {
        authActions.runWithAuthRetry(session) { courseRepository.refresh(it, false) }
    } catch (e: java.util.concurrent.CancellationException) {
        throw e
    } catch (e: Exception) {
        when {
            authActions.isSessionRevoked(e) || (e is ApiException && e.statusCode == 401) ->
                storeSession(session, LearningViewModel.errorMessageOr("Session expired. Sign in again to restore offline downloads.", e))
            else -> updateState {
                it.copy(
                    isBooting = false,
                    isBusy = false,
                    isRefreshing = false,
                    isOfflineMode = LearningViewModel.isRetryable(e),
                    error = LearningViewModel.errorMessageOr("Could not update LMS.", e),
                )
            }
        }
        return
    }
    val slug = pendingSlug?.ifBlank { null } ?: return
    if (uiState.value.session?.userId == session.userId) launchCourse(slug)
}

/** Reloads one course after a change made on the server. */
suspend fun LearningViewModel.hydrateCourse(session: NativeSession, courseId: String) {
    courseRepository.openCourse(session, courseId)
}

/** Registers the messaging token for the session; true once the server confirmed it. */
suspend fun LearningViewModel.registerDeviceSuspend(session: NativeSession, token: String): Boolean {
    DeviceInfoLoader(this, session, token).invoke(sessionScope)
    return deviceToken != token
}

/** launchScoped for Kotlin callers, which hold the block as a suspend function. */
@Suppress("UNCHECKED_CAST")
fun LearningViewModel.launchScoped(block: suspend (CoroutineScope) -> Unit): Job? =
    launchScoped(block as Function2<CoroutineScope, Continuation<Unit>, Any?>)
