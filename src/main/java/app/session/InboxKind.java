package app.session;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The two inbox tabs. key is the wire name used in queries, request bodies and the items' "kind".
 */
public enum InboxKind {
    NOTIFICATION("notification"),
    MESSAGE("message");

    /** All constants in declaration order (Kotlin's entries). */
    public static final List<InboxKind> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String key;

    InboxKind(String key) {
        this.key = key;
    }
}
