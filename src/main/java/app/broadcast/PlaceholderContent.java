/*
 * Forwards one text string to one of seven composables chosen by index: description section,
 * discussion section title, inbox title, home section header, home caption, live section title,
 * or, for any other index, the live status badge. Every branch passes the same text and the same
 * computed flags, so only the target composable differs.
 */
package app.broadcast;

import app.screen.HomeScreenKt;

public final class PlaceholderContent extends m5.Lambda implements l5.Function2 {
    public final int index;
    public final String text;
    /**
     * The flags are combined with 1 before P.d_2.U in every branch. For example, flags 0 and flags
     * 1 both pass 1 to U.
     */
    public final int flags;

    public PlaceholderContent(int flags, int index, String text) {
        super(2);
        this.index = index;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // The index is copied to a local before the switch, and the composer comes from the first
        // argument for all seven targets.
        int index = this.index;
        P.p_2 composer = (P.p_2) o1;
        ((Number) o2).intValue();
        switch (index) {
            case 0: {
                int i = P.d_2.U(flags | 1);
                LiveScreenKt.DescriptionSection(text, composer, i);
                return X4.Unit.a;
            }
            case 1: {
                int i = P.d_2.U(flags | 1);
                DiscussionScreens.SectionTitle(text, composer, i);
                return X4.Unit.a;
            }
            case 2: {
                int i = P.d_2.U(flags | 1);
                InboxComposables.InboxTitle(text, composer, i);
                return X4.Unit.a;
            }
            case 3: {
                int i = P.d_2.U(flags | 1);
                HomeScreenKt.sectionHeader(text, composer, i);
                return X4.Unit.a;
            }
            case 4: {
                int i = P.d_2.U(flags | 1);
                HomeScreenKt.captionText(text, composer, i);
                return X4.Unit.a;
            }
            case 5: {
                int i = P.d_2.U(flags | 1);
                LiveScreenKt.SectionTitle(text, composer, i);
                return X4.Unit.a;
            }
            // Indices 6 and above, and negative indices, all reach LiveStatusBadge.
            default: {
                int i = P.d_2.U(flags | 1);
                LiveScreenKt.LiveStatusBadge(text, composer, i);
                return X4.Unit.a;
            }
        }
    }
}
