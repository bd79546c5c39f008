/*
 * Validates raw campaign popup fields into a NotificationPopupHint and tests whether a stored hint
 * still applies. createHint returns null unless account, message ID and kind all pass.
 * isRecentHint accepts a hint only for the same account within a fixed window.
 */
package app.session;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class CampaignHints {
    /**
     * Anchored 8-4-4-4-12 hex form. createHint lowercases the ID before matching, so hints it
     * builds carry lowercase IDs.
     */
    public static final Regex UUID_PATTERN = new Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$");

    public static boolean isRecentHint(NotificationPopupHint hint, String accountId, long nowMillis) {
        Intrinsics.checkNotNullParameter(hint, "hint");
        // A null accountId argument does not match. The window is inclusive: created at 1,000,000
        // ms with now at 1,600,000 gives 600000 and passes, 1,600,001 fails. A now earlier than
        // creation also fails.
        return hint.accountId.equals(accountId) && nowMillis >= hint.createdAtMillis && nowMillis - hint.createdAtMillis <= 600000;
    }

    public static NotificationPopupHint createHint(String accountId, String messageId, String kind, long count, long createdAtMillis) {
        String strTrim;
        if (accountId != null) {
            strTrim = StringsKt.trim(accountId).toString();
        } else {
            strTrim = null;
        }
        // Null inputs become empty strings, and a blank account then makes the method return null
        // at the check below.
        if (strTrim == null) {
            strTrim = "";
        }
        if (messageId != null) {
            messageId = StringsKt.trim(messageId).toString();
        }
        if (messageId == null) {
            messageId = "";
        }
        // Locale.ROOT keeps the lowercasing independent of the device locale.
        String lowerCase = messageId.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (kind != null) {
            kind = StringsKt.trim(kind).toString();
        }
        if (kind == null) {
            kind = "";
        }
        if (!StringsKt.isBlank(strTrim) && UUID_PATTERN.matches(lowerCase)) {
            String string = StringsKt.trim(kind).toString();
            // kind keeps its case, so it must match manual_popup or the three campaign names
            // exactly. Any other kind returns null.
            if (Intrinsics.areEqual(string, "manual_popup") || Y4.m_2.x0((Iterable) Y4.A_2.T(new String[]{"campaign_announcement", "campaign_promotion", "campaign_test"}), kind)) {
                // Counts below one are stored as one, so 0 or -5 both become 1.
                if (count < 1) {
                    count = 1;
                }
                return new NotificationPopupHint(strTrim, lowerCase, kind, count, createdAtMillis);
            }
        }
        return null;
    }
}
