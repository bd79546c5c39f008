package app.session;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Why a stored account's local data is cleaned up. value is the name kept in the session file
 * (accountCleanupReason). Only ACCOUNT_REMOVED may delete offline data.
 */
public enum AccountEvent {
    ACCOUNT_REMOVED("account_removed"),
    SESSION_EXPIRED("session_expired");

    /** All constants in declaration order (Kotlin's entries). */
    public static final List<AccountEvent> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String value;

    AccountEvent(String value) {
        this.value = value;
    }
}
