package app.broadcast;

import A0.z0_2;

/**
 * Opens fixed support pages through the composition's UriHandler. Kind 0 starts a mail with a
 * preset subject, 1 opens account deletion, 2 terms and 3 privacy. Any other kind also opens terms.
 */
public final class SupportLinkAction extends m5.k_2 implements l5.a_2 {
    public final int kind;
    public final z0_2 $navigator;

    public SupportLinkAction(z0_2 urlOpener, int kind) {
        super(0);
        this.kind = kind;
        this.$navigator = urlOpener;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.$navigator.a("mailto:support@portal.example?subject=Learning%20app%20support");
                return X4.o_2.a;
            case 1:
                this.$navigator.a(app.session.ApiClient.getBaseUrl() + "/account-deletion");
                return X4.o_2.a;
            case 2:
                this.$navigator.a(app.session.ApiClient.getBaseUrl() + "/terms");
                return X4.o_2.a;
            case 3:
                this.$navigator.a(app.session.ApiClient.getBaseUrl() + "/privacy");
                return X4.o_2.a;
            default:
                this.$navigator.a(app.session.ApiClient.getBaseUrl() + "/terms");
                return X4.o_2.a;
        }
    }
}
