/*
 * Loads a book preview for the token under the given session.
 */
package app.session

internal suspend fun sendTokenJob(
    store: LmsCourseRepository,
    token: String,
    offer: NativeSession,
) {
    store.loadBookPreview(
        session = offer,
        token = token,
    )
}
