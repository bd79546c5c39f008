/*
 * Decides the HTTP Range header value for a download, and tests whether a URL's host, normalized
 * through u5.g_2.b1, is in DRIVE_HOSTS.
 */
package app.offline;

import java.net.URI;
import java.util.Locale;
import java.util.Set;

public abstract class DriveUrlUtils {
    public static final Set DRIVE_HOSTS = Y4.A_2.T(new String[]{"drive.google.com", "drive.usercontent.google.com"});

    /**
     * Examples: offset 1024 and resumable gives "bytes=1024-"; offset 1024 and not resumable gives
     * null; offset 0 gives "bytes=0-" only for a Drive host, whatever resumable is.
     */
    public static String rangeHeader(long offset, String rawUrl, boolean resumable) {
        if (offset > 0 && resumable) {
            return "bytes=" + offset + "-";
        } else if (offset != 0 || !isDriveHost(rawUrl)) {
            return null;
        } else {
            return "bytes=0-";
        }
    }

    public static boolean isDriveHost(String rawUrl) {
        String normalizedHost;
        try {
            // A URL that URI rejects, or one without a host, is tested as null.
            String host = new URI(rawUrl).getHost();
            if (host != null) {
                normalizedHost = u5.g_2.b1(host.toLowerCase(Locale.ROOT), '.');
            } else {
                normalizedHost = null;
            }
        } catch (Exception unused) {
            normalizedHost = null;
        }
        return Y4.m_2.x0(DRIVE_HOSTS, normalizedHost);
    }
}
