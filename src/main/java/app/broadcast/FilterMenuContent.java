/*
 * Fills a dropdown menu with a fixed list of four choices. Kind 0 offers answer-status filters,
 * and any other kind offers scope filters. Each option's m field is shown as the item text through
 * TitleTextContent, and its l field is what a click hands to onSelect. The click action for each
 * item is a FilterOptionClickAction held by the composer and rebuilt only when the filter state,
 * the callback or the option changes.
 */
package app.broadcast;

import java.util.Iterator;

public final class FilterMenuContent extends m5.k_2 implements l5.f_2 {
    public final int kind;
    public final P.Z_2 $filterState;
    public final l5.c_2 $onSelect;

    public FilterMenuContent(P.Z_2 filterState, l5.c_2 onSelect, int kind) {
        super(3);
        this.kind = kind;
        this.$filterState = filterState;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        // P.l_2.a is the marker compared against composer.G() to tell whether a stored action
        // already exists.
        X4.o_2 unit = X4.o_2.a;
        P.T_2 empty = P.l_2.a;
        l5.c_2 onSelect = this.$onSelect;
        P.Z_2 filterState = this.$filterState;
        switch (this.kind) {
            case 0:
                u.v_2 menuScope = (u.v_2) obj;
                P.p_2 composer = (P.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                m5.j_2.e(menuScope, "$this$DropdownMenu");
                // When the masked bits equal 16 and composer.x() is true, no items are emitted and
                // only composer.L() runs.
                if ((changed & 81) != 16 || !composer.x()) {
                    // Status choices appear in this order: "All status", then unanswered,
                    // community-answered and official-answered values with their labels.
                    Iterator it = Y4.n_2.p0(new X4.h_2[]{new X4.h_2("", "All status"), new X4.h_2("unanswered", "Unanswered"), new X4.h_2("community_answered", "Community answered"), new X4.h_2("official_answered", "Official answered")}).iterator();
                    while (it.hasNext()) {
                        X4.h_2 option = (X4.h_2) it.next();
                        // TitleTextContent kind 0 draws the option's label.
                        X.a_2 itemText = (X.a_2) X.b_2.b(-366612322, new TitleTextContent(option, 0), composer);
                        composer.Q(-310022084);
                        // The three f results are joined with | rather than ||, so f is called on
                        // all three inputs on every pass.
                        boolean inputsChanged = composer.f(filterState) | composer.f(onSelect) | composer.f(option);
                        Object remembered = composer.G();
                        // A new action is built and stored through composer.a0 when any input
                        // changed or nothing is stored yet. Otherwise the stored action is reused.
                        if (inputsChanged || remembered == empty) {
                            remembered = new FilterOptionClickAction(onSelect, option, filterState, 0);
                            composer.a0(remembered);
                        }
                        // Closes the group opened with key -310022084 on each loop pass, keeping
                        // the Q and p calls balanced per item.
                        composer.p(false);
                        L.p_2.b(itemText, (l5.a_2) remembered, null, null, false, null, null, composer, 6, 508);
                    }
                } else {
                    composer.L();
                }
                break;
            default:
                u.v_2 menuScope2 = (u.v_2) obj;
                P.p_2 composer2 = (P.p_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                m5.j_2.e(menuScope2, "$this$DropdownMenu");
                if ((changed2 & 81) != 16 || !composer2.x()) {
                    // Scope choices appear in this order: "All scope", then lesson, chapter and
                    // legacy values with their labels.
                    Iterator it2 = Y4.n_2.p0(new X4.h_2[]{new X4.h_2("", "All scope"), new X4.h_2("lesson", "Specific lesson"), new X4.h_2("chapter", "Chapter-wide"), new X4.h_2("legacy", "Needs tagging")}).iterator();
                    while (it2.hasNext()) {
                        X4.h_2 option2 = (X4.h_2) it2.next();
                        X.a_2 itemText2 = (X.a_2) X.b_2.b(-1593196537, new TitleTextContent(option2, 1), composer2);
                        // Uses its own group key, TitleTextContent kind 1 and action kind 1, which
                        // differ from the status menu's.
                        composer2.Q(-309996005);
                        boolean inputsChanged2 = composer2.f(filterState) | composer2.f(onSelect) | composer2.f(option2);
                        Object remembered2 = composer2.G();
                        if (inputsChanged2 || remembered2 == empty) {
                            remembered2 = new FilterOptionClickAction(onSelect, option2, filterState, 1);
                            composer2.a0(remembered2);
                        }
                        composer2.p(false);
                        L.p_2.b(itemText2, (l5.a_2) remembered2, null, null, false, null, null, composer2, 6, 508);
                    }
                } else {
                    composer2.L();
                }
                break;
        }
        return unit;
    }
}
