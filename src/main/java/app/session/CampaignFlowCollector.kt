/*
 * Sends the "shown" event for a campaign through attemptSync, with the caller's exception handler,
 * and returns attemptSync's nullable result.
 */
package app.session

class CampaignFlowCollector(
    private val viewModel: LearningViewModel,
    private val detail: NativeSession,
    private val entry: InboxItem,
) : suspend ((Exception) -> Unit) -> Unit? {
    override suspend operator fun invoke(mapper: (Exception) -> Unit): Unit? {
        val sender = ShownEventReporter(viewModel, entry)
        return viewModel.authActions.attemptSync(detail, mapper, sender)
    }
}
