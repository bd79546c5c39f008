/*
 * Reports that a campaign was shown by sending a "shown" engagement event, on the IO dispatcher.
 */
package app.session

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShownEventReporter(
    private val viewModel: LearningViewModel,
    private val entry: InboxItem,
) : suspend (NativeSession) -> Unit {
    override suspend operator fun invoke(session: NativeSession) = withContext(Dispatchers.IO) {
        viewModel.store.campaignEngagement(
            id = entry.id,
            event = "shown",
            accessToken = session.accessToken,
        )
        // Returning Unit explicitly discards campaignEngagement's result so the function type
        // stays Unit.
        Unit
    }
}
