package app.session;

/**
 * The popup surface a diagnostic entry or fetch event belongs to. value is the stored name,
 * label the text shown in the diagnostics panel.
 */
public enum CampaignKind {
    POPUP("popup", "popup"),
    IMPORTANT("important", "important"),
    CAMPAIGN("campaign", "campaign"),
    CLAIM_V2("claim_v2", "claim-v2");

    public final String value;
    public final String label;

    CampaignKind(String value, String label) {
        this.value = value;
        this.label = label;
    }
}
