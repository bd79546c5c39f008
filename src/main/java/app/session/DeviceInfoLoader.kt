/*
 * Registers the notification token together with the app version, build number, device model and
 * Android ID. It then clears the view model's deviceToken, but only when the live session, the
 * restored session and the token confirmation all match this user and deviceToken equals
 * courseCode. Cancellation is rethrown, and any other exception is ignored.
 */
package app.session

import android.os.Build
import android.provider.Settings
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class DeviceInfoLoader(
    private val repository: LearningViewModel,
    private val session: NativeSession,
    private val courseCode: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val context = repository.getApplication<android.app.Application>()
            val ai = context.packageManager.getPackageInfo(context.packageName, 0)
            val versionName = ai.versionName ?: ""
            // From API 28 the long version code is used, truncated to Int; older devices read
            // versionCode instead.
            val buildNumber = if (Build.VERSION.SDK_INT >= 28) ai.longVersionCode.toInt() else ai.versionCode
            val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            // trim removes the stray space left when manufacturer or model is empty.
            val deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}".trim()
            repository.store.registerNotificationToken(
                session.accessToken,
                courseCode,
                versionName,
                buildNumber,
                deviceModel,
                deviceId,
            )
            val currentState = repository.uiState
            val restored = repository.sessionStore
            val sessionState = (currentState.value as LmsAppState).session
            val persisted = restored.restoreSession()
            val portInfo = session.userId
            // The checks short-circuit in order, so confirmNotificationToken runs only after both
            // stored user IDs match.
            if (!portInfo.isBlank() &&
                sessionState?.userId == portInfo &&
                persisted?.userId == portInfo &&
                restored.confirmNotificationToken(courseCode, session.userId) &&
                repository.deviceToken == courseCode
            ) {
                repository.deviceToken = ""
            }
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (_: Exception) {
            // Other failures are ignored.
        }
    }
}
