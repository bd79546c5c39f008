/*
 * Handles a user's response to a campaign popup. It runs three steps in order: report the click or
 * dismissal, mark the message read, then optionally open the call-to-action link. A failure in
 * either sync step is logged and does not stop the later steps, while cancellation always
 * propagates. State updates are skipped if the signed-in user changed while a request was in
 * flight.
 */
package app.session

import android.app.Application
import android.content.Intent
import android.net.Uri
import java.time.Instant
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class CampaignActionHandler(
    private val viewModel: LearningViewModel,
    private val detail: NativeSession,
    private val opener: CampaignPopupController,
    private val entry: InboxItem,
    private val openUrl: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // The ClickEventReporter sends "cta_clicked" when openUrl is true and "dismissed"
            // otherwise.
            val recorded = viewModel.authActions.attemptSync(detail, ResponseMapper.LOG_CAMPAIGN_ENGAGEMENT, ClickEventReporter(viewModel, entry, openUrl))
            // A null result means the sync produced nothing, so the popup is not recorded as
            // shown; the user id check drops results that arrive after a sign-out or account
            // switch.
            if (recorded != null && viewModel.uiState.value.session?.userId == detail.userId) {
                CampaignPopupController.onCampaignShown(opener, entry)
            }
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown before the general catch, so cancelling the coroutine is
            // not logged as a failure and still stops the handler.
            throw cancellation
        } catch (failure: Exception) {
            PopupUiKt.logFailure("campaign", "engagement", failure)
        }

        // The unread counts come from CampaignDataLoader; a failed request yields null, and the
        // local list is then left unchanged.
        val unread = try {
            viewModel.authActions.attemptSync(detail, ResponseMapper.LOG_CAMPAIGN_READ, CampaignDataLoader(viewModel, entry))
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (failure: Exception) {
            PopupUiKt.logFailure("campaign", "read", failure)
            null
        }

        if (unread != null) {
            // One timestamp is taken before the update so every matching item gets the same readAt
            // value.
            val now = Instant.now().toString()
            viewModel.updateState { current ->
                if (current.session?.userId != detail.userId) {
                    return@updateState current
                }
                current.copy(
                    inboxUnread = unread,
                    inboxItems = current.inboxItems.map { item ->
                        if (item.id == entry.id) {
                            InboxItem.withReadAt(item, now)
                        } else {
                            item
                        }
                    },
                )
            }
        }

        // Link handling runs even when both sync steps failed.
        if (openUrl) {
            val rawUrl = entry.ctaUrl
            // In-app routes take priority; a URL is opened externally only when it is not a deep
            // link and normalizeHttpsUrl returns non-null.
            val route = DeepLinkParser.parse(rawUrl)
            if (route != null) {
                opener.owner.navigate(route)
            } else {
                val safeUrl = CampaignHelper.normalizeHttpsUrl(rawUrl)
                if (safeUrl != null) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(safeUrl),
                    )
                    // The activity is started from the Application context, not from an Activity,
                    // and Android requires FLAG_ACTIVITY_NEW_TASK for that.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Any exception from startActivity, such as no app being able to handle the
                    // URL, is swallowed.
                    runCatching {
                        opener.owner.getApplication<Application>().startActivity(intent)
                    }
                }
            }
        }
    }
}
