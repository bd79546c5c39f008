/*
 * Enumerates five meeting provider kinds, including MANUAL and UNKNOWN.
 */
package app.session;

public enum MeetingProvider {
    GOOGLE_API_DRIVE,
    PERSISTENT_MEET,
    ZOOM,
    MANUAL,
    UNKNOWN
}
