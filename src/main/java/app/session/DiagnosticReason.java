package app.session;

/**
 * Why a fetched popup was not queued. value is the stored name, label the text shown in the
 * diagnostics panel.
 */
public enum DiagnosticReason {
    NONE("none", "none"),
    RETAINED_CURRENT("retained_current", "current popup kept"),
    REGULAR_CAMPAIGN_QUOTA("regular_campaign_quota", "campaign quota"),
    UNSUPPORTED_EVENT("unsupported_event", "unsupported event"),
    ALREADY_READ("already_read", "already read"),
    ALREADY_HANDLED("already_handled", "already handled"),
    INVALID_EXPIRY("invalid_expiry", "invalid expiry"),
    EXPIRED("expired", "expired");

    public final String value;
    public final String label;

    DiagnosticReason(String value, String label) {
        this.value = value;
        this.label = label;
    }
}
