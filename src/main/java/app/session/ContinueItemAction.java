/*
 * Runs a no-argument action that follows a claim's link, with the behavior picked by which
 * constructor built it. Label 0 takes ctaUrl, tries an in-app route from DeepLinkParser first and
 * falls back to an external view intent for an https form of the link. Label 1 only follows an
 * in-app route parsed from targetUrl. Both variants do nothing when enabled is false and hand back
 * the unit value.
 */
package app.session;

import android.content.Intent;
import android.net.Uri;

public final class ContinueItemAction extends m5.k_2 implements l5.a_2 {
    public final int label;
    public final boolean enabled;
    public final ActiveClaim item;
    public final ClaimController actions;

    /**
     * Parameter order picks the variant: enabled, claim, controller sets label 1, the targetUrl
     * route with no fallback.
     */
    public ContinueItemAction(boolean enabled, ActiveClaim activeClaim, ClaimController claimController) {
        super(0);
        this.label = 1;
        this.enabled = enabled;
        this.item = activeClaim;
        this.actions = claimController;
    }

    /**
     * Enabled, controller, claim sets label 0, the ctaUrl route with its external fallback.
     */
    public ContinueItemAction(boolean enabled, ClaimController claimController, ActiveClaim activeClaim) {
        super(0);
        this.label = 0;
        this.enabled = enabled;
        this.actions = claimController;
        this.item = activeClaim;
    }

    @Override
    public final Object a() {
        X4.o_2 unit = X4.o_2.a;
        switch (this.label) {
            case 0:
                if (this.enabled) {
                    ClaimController claimController = this.actions;
                    String deepLink = this.item.item.ctaUrl;
                    IntentAction route = DeepLinkParser.parse(deepLink);
                    LearningViewModel viewModel = claimController.store;
                    if (route != null) {
                        viewModel.navigate(route);
                        return unit;
                    }
                    // Reached only when the link parses to no in-app route; a null from
                    // normalizeHttpsUrl means there is no usable https URL, so the action ends
                    // quietly.
                    String httpsUrl = CampaignHelper.normalizeHttpsUrl(deepLink);
                    if (httpsUrl == null) {
                        return unit;
                    }
                    // The intent is started from the application object held by the view model,
                    // with the flag added so it can launch from outside an activity.
                    Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(httpsUrl)).addFlags(268435456);
                    try {
                        viewModel.application.startActivity(viewIntent);
                        return unit;
                    } catch (Throwable th) {
                        // The failure is wrapped and otherwise ignored.
                        M5.l_2.o(th);
                    }
                }
                return unit;
            default:
                if (!this.enabled) {
                    return unit;
                }
                ClaimController claimController2 = this.actions;
                kotlin.text.Regex pattern = DeepLinkParser.LINK_PATTERN;
                IntentAction route2 = DeepLinkParser.parse(this.item.item.targetUrl);
                if (route2 != null) {
                    claimController2.store.navigate(route2);
                    return unit;
                }
                // Unlike label 0, a targetUrl that yields no route has no external fallback.
                return unit;
        }
    }
}
