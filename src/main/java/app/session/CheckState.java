package app.session;

/**
 * Stage of the popup check, as shown by the diagnostics panel. Declaration order fixes ordinal(),
 * which the panel's texts are keyed on (0 = no check yet ... 11 = confirmed by the server).
 * value is the name stored in preferences.
 */
public enum CheckState {
    NOT_CHECKED("not_checked"),
    FCM_ACCEPTED("fcm_accepted"),
    FCM_REJECTED("fcm_rejected"),
    REFRESH_REQUESTED("refresh_requested"),
    V2_FALLBACK("v2_fallback"),
    FETCH_RETRY("fetch_retry"),
    FETCHED("fetched"),
    FETCH_FAILED("fetch_failed"),
    POLICY_REJECTED("policy_rejected"),
    STATE_QUEUED("state_queued"),
    DIALOG_MOUNTED("dialog_mounted"),
    SHOWN_CONFIRMED("shown_confirmed");

    public final String value;

    CheckState(String value) {
        this.value = value;
    }
}
