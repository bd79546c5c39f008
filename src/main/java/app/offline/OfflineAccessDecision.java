/*
 * The five outcomes an offline access check reports, carried by OfflineAccessResult.
 */
package app.offline;

public enum OfflineAccessDecision {
    ALLOWED,
    NOT_STARTED,
    EXPIRED,
    REVOKED_OR_LOCKED,
    CLOCK_ROLLBACK_REQUIRES_ONLINE
}
