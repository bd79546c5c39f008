package app.session

class CampaignFlowCollector(
    private val viewModel: LearningViewModel,
    private val detail: NativeSession,
    private val entry: InboxItem,
) : suspend ((Any?) -> Any?) -> Any? {
    /**
     * Sends the "shown" event through attemptSync, using the mapper the caller chose.
     */
    override suspend operator fun invoke(mapper: (Any?) -> Any?): Any? {
        val sender = ShownEventReporter(viewModel, entry)
        return viewModel.authActions.attemptSync(detail, mapper, sender)
    }
}
