package app.session

import java.util.concurrent.CancellationException

/** Removes this installation's push token from the signed-out account on the server; false on failure. */
class RemotePushCleanup(
    private val installationId: String,
    private val holder: LearningViewModel,
    private val account: NativeSession,
) {
    suspend fun invoke(): Boolean = try {
        holder.store.deleteNotificationToken(account.accessToken, installationId)
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        false
    }
}
