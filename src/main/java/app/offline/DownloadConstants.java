/*
 * Holds shared download settings: a retention span of 3650 days expressed in milliseconds, and one
 * SecureRandom instance.
 */
package app.offline;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

public final class DownloadConstants {
    public static final DownloadConstants INSTANCE = new DownloadConstants();
    public static final long retentionMillis = TimeUnit.DAYS.toMillis(3650L);
    public static final SecureRandom random = new SecureRandom();
}
