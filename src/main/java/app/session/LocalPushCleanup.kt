package app.session

import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.CancellationException
import kotlinx.coroutines.tasks.await

/** Deletes the device's messaging token, so the next account gets a fresh one; false on failure. */
class LocalPushCleanup(private val holder: LearningViewModel) {
    suspend fun invoke(): Boolean = try {
        FirebaseMessaging.getInstance().deleteToken().await()
        holder.deviceToken = ""
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        false
    }
}
