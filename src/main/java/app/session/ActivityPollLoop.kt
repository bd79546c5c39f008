/*
 * Runs a background check once a minute for as long as the given coroutine scope is active. Each
 * pass reads the current session from the activity's view model. If a session exists and the
 * session holder has no live background job, it starts LoginSyncAction in the holder's own view
 * model scope and stores the job back on the holder.
 */
package app.session

import androidx.lifecycle.viewModelScope
import com.mitarel.lms.nativeapp.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ActivityPollLoop(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(state: CoroutineScope) {
        while (state.isActive) {
            val host = activity
            val store = host.viewModel.authActions
            val holder = store.session
            val detail = holder.uiState.value.session
            if (detail != null) {
                // A job that is null or no longer active is replaced; a running job is left alone,
                // so at most one job is stored at a time.
                val running = holder.backgroundJob
                if (running == null || !running.isActive) {
                    // The job belongs to the holder's viewModelScope, not to the loop's scope, so
                    // cancelling this loop does not cancel a job already launched.
                    holder.backgroundJob = holder.viewModelScope.launch(
                        block = LoginSyncAction(holder, detail, store),
                    )
                }
            }
            // Check again once a minute
            delay(60_000L)
        }
    }
}
