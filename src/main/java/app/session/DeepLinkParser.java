package app.session;

import android.net.Uri;

import java.util.List;
import java.util.Locale;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

/**
 * Turns an https link of the LMS host into an in-app destination. Any other link gives null, so
 * callers can open it in the browser instead.
 */
public final class DeepLinkParser {
    /** Links of the host the app is registered for (the manifest's VIEW filter). */
    public static final Regex LINK_PATTERN = new Regex("^https://lms\\.campus\\.example(/[^?#]*)?([?#].*)?$", RegexOption.IGNORE_CASE);
    private static final Regex SLUG_PATTERN = new Regex("^[a-z0-9][a-z0-9-]*[a-z0-9]$");

    private DeepLinkParser() {
    }

    /**
     * /courses/{slug}[/{tab}] opens a course tab, /courses/{slug}/preview its preview,
     * /books/{slug} a book, /inbox[/{kind}] the inbox and /update the update check.
     */
    public static IntentAction parse(String link) {
        if (link == null || !LINK_PATTERN.matches(link.trim())) {
            return null;
        }
        List<String> segments = Uri.parse(link.trim()).getPathSegments();
        if (segments.isEmpty()) {
            return null;
        }
        String first = segments.get(0).toLowerCase(Locale.ROOT);
        String second = segments.size() > 1 ? segments.get(1).toLowerCase(Locale.ROOT) : null;
        String third = segments.size() > 2 ? segments.get(2).toLowerCase(Locale.ROOT) : null;
        switch (first) {
            case "courses":
                if (second == null || !SLUG_PATTERN.matches(second)) {
                    return null;
                }
                if ("preview".equals(third)) {
                    return new CoursePreview(second);
                }
                return new CourseKey(second, tabOf(third));
            case "books":
                return second != null && SLUG_PATTERN.matches(second) ? new BookId(second) : null;
            case "inbox":
                for (InboxKind kind : InboxKind.values()) {
                    if (second == null || kind.key.equals(second) || (kind.key + "s").equals(second)) {
                        return new InboxKey(second == null ? InboxKind.NOTIFICATION : kind);
                    }
                }
                return null;
            case "update":
                return UpdateIntentAction.INSTANCE;
            default:
                return null;
        }
    }

    /** The tab named by the path segment; a missing or unknown one opens the overview. */
    private static CourseTab tabOf(String segment) {
        if (segment != null) {
            for (CourseTab tab : CourseTab.values()) {
                if (tab.name().toLowerCase(Locale.ROOT).equals(segment)) {
                    return tab;
                }
            }
        }
        return CourseTab.OVERVIEW;
    }
}
