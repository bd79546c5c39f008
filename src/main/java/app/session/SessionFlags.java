package app.session;

/**
 * How a live session is joined: ProtectedSession (join link from the server), LegacyZoomUrl,
 * LegacyMeetUrl, LegacyHttpsUrl, or UnavailableSession while it is not open.
 */
public interface SessionFlags {
}
