/*
 * Renders one of four clickable help cards inside a list item, chosen by the index given at
 * construction: 0 support, 1 account deletion, 2 terms and user policy, and any other value
 * privacy policy. Each branch reads the item scope, the composer and the change flags from its
 * three arguments. It then hands ClickableCard a title, a subtitle and a SupportLinkAction that
 * carries the same navigator and an index matching the branch, so the click handler receives the
 * card's position.
 */
package app.broadcast;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import app.channel.bridge.ScreensKt;
import A0.z0_2;

public final class AccountHelpItemContent extends m5.Lambda implements l5.Function3 {
    /**
     * Selects the card. Values outside 0 to 2 fall through to the privacy-policy card, whose
     * action is always built with index 3.
     */
    public final int index;
    /**
     * Shared by all four actions. Each SupportLinkAction receives this same instance, so the cards
     * differ only in their text and index.
     */
    public final z0_2 navigator;

    public AccountHelpItemContent(z0_2 navigator, int index) {
        super(3);
        this.index = index;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        switch (index) {
            case 0: {
                v.a_2 scope = (v.a_2) o1;
                P.p_2 composer = (P.p_2) o2;
                int changed = ((Number) o3).intValue();
                m5.Intrinsics.e(scope, "$this$item");
                // composer.L() runs instead of the card only when the change flags masked with
                // 0x51 equal 16 and composer.x() returns true. Any other flag value draws the
                // card.
                if ((changed & 0x51) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // The literal 54 is passed unchanged as the last ClickableCard argument in
                    // every branch, so a change to how ClickableCard reads it affects all four
                    // cards.
                    ScreensKt.ClickableCard("Support", "Contact Coursewell for account or course help",
                            (Function0) (Object) new SupportLinkAction(navigator, 0), (Composer) composer, 54);
                }
                return X4.Unit.a;
            }
            case 1: {
                v.a_2 scope = (v.a_2) o1;
                P.p_2 composer = (P.p_2) o2;
                int changed = ((Number) o3).intValue();
                m5.Intrinsics.e(scope, "$this$item");
                if ((changed & 0x51) == 16 && composer.x()) {
                    composer.L();
                } else {
                    ScreensKt.ClickableCard("Delete account",
                            "Request deletion of your LMS account and associated data",
                            (Function0) (Object) new SupportLinkAction(navigator, 1), (Composer) composer, 54);
                }
                return X4.Unit.a;
            }
            case 2: {
                v.a_2 scope = (v.a_2) o1;
                P.p_2 composer = (P.p_2) o2;
                int changed = ((Number) o3).intValue();
                m5.Intrinsics.e(scope, "$this$item");
                if ((changed & 0x51) == 16 && composer.x()) {
                    composer.L();
                } else {
                    ScreensKt.ClickableCard("Terms and User Policy",
                            "Discussion rules, reporting, blocking, and moderation",
                            (Function0) (Object) new SupportLinkAction(navigator, 2), (Composer) composer, 54);
                }
                return X4.Unit.a;
            }
            // Any index other than 0, 1 or 2 lands here, including negative ones, so an unexpected
            // index shows the privacy card instead of failing.
            default: {
                v.a_2 scope = (v.a_2) o1;
                P.p_2 composer = (P.p_2) o2;
                int changed = ((Number) o3).intValue();
                m5.Intrinsics.e(scope, "$this$item");
                if ((changed & 0x51) == 16 && composer.x()) {
                    composer.L();
                } else {
                    ScreensKt.ClickableCard("Privacy Policy",
                            "How Coursewell handles account, learning, and device data",
                            (Function0) (Object) new SupportLinkAction(navigator, 3), (Composer) composer, 54);
                }
                return X4.Unit.a;
            }
        }
    }
}
