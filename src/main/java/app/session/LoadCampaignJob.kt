/*
 * Bootstraps the store on the IO dispatcher and returns the payload paired with the session whose
 * token fetched it.
 */
package app.session

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LearningViewModel.loadCampaignJob(
    offer: NativeSession,
): Pair<NativeSession, Any?> {
    val token = offer.accessToken
    val payload =
        withContext(Dispatchers.IO) {
            store.bootstrap(token)
        }

    return offer to payload
}
