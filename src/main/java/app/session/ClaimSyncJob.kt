/*
 * Fetches a course's live sessions and merges them into the UI state only while that same course
 * is still open; any failure other than cancellation is dropped.
 */
package app.session

import kotlinx.coroutines.CancellationException

internal suspend fun LearningViewModel.claimSyncJob(
    offer: NativeSession,
    placementId: String,
) {
    try {
        val payload = store.fetchForSession(token = offer.accessToken, campaignId = placementId)
        if (uiState.value.course?.slug != placementId) {
            return
        }

        // This is a compare-and-set loop. If another writer changed uiState between the read and
        // the write, it rereads, rechecks the slug and retries, so concurrent updates are not
        // overwritten.
        do {
            val current = uiState.value
            val currentMaterial = current.course ?: return
            if (currentMaterial.slug != placementId) {
                return
            }

            val updated =
                current.copy(
                    course =
                        CourseDetail.copyWithLiveSessions(
                            currentMaterial,
                            payload.course.liveSessions,
                        ),
                )
        } while (!uiState.compareAndSet(current, updated))
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (_: Exception) {
        // Sync failures are ignored.
    }
}
