/*
 * Deletes the profile photo on an IO thread and stores the returned profile in state, dropping the
 * cached avatar bytes.
 */
package app.session

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun removeProfilePhoto(learning: LearningViewModel, enrollment: NativeSession) {
    val photo = withContext(Dispatchers.IO) {
        learning.store.deleteProfilePhoto(enrollment.accessToken)
    }
    // Also clears isBusy and error, which this function never set, so any busy state from the
    // caller ends here.
    learning.updateState {
        it.copy(
            profile = photo,
            profileAvatarBytes = null,
            isBusy = false,
            error = "",
            message = "Profile photo removed.",
        )
    }
}
