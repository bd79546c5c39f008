package app.session;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Reasons a discussion post, reply or member can be reported for (LmsAppState.ugcReportReason; the
 * first is the default). The list follows the discussion guidelines; key is the wire name.
 */
public enum DiscussionPost2 {
    SPAM_MISLEADING("spam_misleading", "Spam or misleading"),
    HARASSMENT("harassment", "Harassment or bullying"),
    DANGEROUS_ILLEGAL("dangerous_illegal", "Dangerous or illegal content"),
    MEDICAL_MISINFORMATION("medical_misinformation", "Medical misinformation"),
    SEXUAL_ABUSIVE("sexual_abusive", "Sexual or abusive material"),
    PRIVATE_INFORMATION("private_information", "Someone's private information"),
    OTHER("other", "Something else");

    /** All constants in declaration order (Kotlin's entries). */
    public static final List<DiscussionPost2> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String key;
    public final String label;

    DiscussionPost2(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
