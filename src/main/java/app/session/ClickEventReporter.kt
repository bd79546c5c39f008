/*
 * Reports a campaign engagement on the IO dispatcher, using "cta_clicked" when clicked is true and
 * "dismissed" otherwise.
 */
package app.session

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClickEventReporter(
    private val viewModel: LearningViewModel,
    private val entry: InboxItem,
    private val clicked: Boolean,
) : suspend (NativeSession) -> Unit {
    override suspend operator fun invoke(session: NativeSession) = withContext(Dispatchers.IO) {
        viewModel.store.campaignEngagement(
            id = entry.id,
            event = if (clicked) "cta_clicked" else "dismissed",
            accessToken = session.accessToken,
        )
        // Returning Unit explicitly keeps the result type Unit whatever campaignEngagement
        // returns.
        Unit
    }
}
