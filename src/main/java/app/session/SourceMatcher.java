package app.session;

import java.util.Locale;

/**
 * Whether a course-preview stream may be played by the in-app player for the course being
 * previewed: an https address whose path names that course's slug.
 */
public final class SourceMatcher {
    private SourceMatcher() {
    }

    public static boolean matches(String url, String courseSlug) {
        if (url == null || courseSlug == null || courseSlug.isEmpty()) {
            return false;
        }
        String lower = url.toLowerCase(Locale.ROOT);
        return lower.startsWith("https://") && lower.contains("/" + courseSlug.toLowerCase(Locale.ROOT) + "/");
    }
}
