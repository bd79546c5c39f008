package app.session

import app.offline.OfflineAccessDecision

/** The message shown when a saved lesson or resource may not be opened offline. */
object AccessMessages {
    @JvmStatic
    fun accessDecisionMessage(decision: OfflineAccessDecision): String = when (decision) {
        OfflineAccessDecision.ALLOWED -> ""
        OfflineAccessDecision.NOT_STARTED -> "Course access has not started yet."
        OfflineAccessDecision.EXPIRED -> "Course access has expired. Reconnect to renew it."
        OfflineAccessDecision.REVOKED_OR_LOCKED -> "This lesson is locked or its access was removed."
        OfflineAccessDecision.CLOCK_ROLLBACK_REQUIRES_ONLINE -> "Reconnect to validate course access."
    }
}
