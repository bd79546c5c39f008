/*
 * Requests data for one live recording's id with the session's access token.
 */
package app.session

internal suspend fun LearningViewModel.fetchTokenJob(
    offer: NativeSession,
    request: LiveRecordingItem,
) =
    store.requestWithSessionAndId(
        token = offer.accessToken,
        sessionId = request.id,
    )
