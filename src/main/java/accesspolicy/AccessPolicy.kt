package accesspolicy

import app.offline.CachedCourseAccessEntity
import app.offline.ClockSnapshot
import app.offline.DownloadConstants
import app.offline.OfflineAccessDecision
import app.offline.OfflineAccessResult

/**
 * Decides offline access from the cached grant and the clock now. The server time is carried
 * forward by the elapsed-realtime clock while the device has not rebooted, else by the wall
 * clock; a clock that went back, or a grant older than the retention period, needs an online check.
 */
fun evaluateAccess(access: CachedCourseAccessEntity, clock: ClockSnapshot): OfflineAccessResult {
    val status = access.accessStatus?.trim()?.lowercase().orEmpty()
    if (status != "active") {
        val decision = when (status) {
            "expired" -> OfflineAccessDecision.EXPIRED
            "not_started" -> OfflineAccessDecision.NOT_STARTED
            else -> OfflineAccessDecision.REVOKED_OR_LOCKED
        }
        return OfflineAccessResult(decision, access.serverTimeEpochMs)
    }
    val sameBoot = clock.bootCount == access.validatedBootCount &&
        clock.elapsedRealtimeMs >= access.validatedElapsedRealtimeMs
    val passedMs = if (sameBoot) {
        clock.elapsedRealtimeMs - access.validatedElapsedRealtimeMs
    } else {
        clock.deviceEpochMs - access.validatedDeviceEpochMs
    }
    if (passedMs < 0L || passedMs > DownloadConstants.retentionMillis) {
        return OfflineAccessResult(OfflineAccessDecision.CLOCK_ROLLBACK_REQUIRES_ONLINE, access.serverTimeEpochMs)
    }
    val serverNow = access.serverTimeEpochMs + passedMs
    val startsAt = access.accessStartsAtEpochMs
    val expiresAt = access.accessExpiresAtEpochMs
    val decision = when {
        startsAt != null && serverNow < startsAt -> OfflineAccessDecision.NOT_STARTED
        !access.isLifetime && expiresAt != null && serverNow >= expiresAt -> OfflineAccessDecision.EXPIRED
        else -> OfflineAccessDecision.ALLOWED
    }
    return OfflineAccessResult(decision, serverNow)
}
