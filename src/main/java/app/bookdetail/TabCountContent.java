package app.bookdetail;

import app.broadcast.ChapterColors;

/**
 * The count in the pill of a section tab (ComposeContentLambda kind 1): in the accent colour while
 * the tab is selected (its pill is then the light red one), else in the secondary text colour.
 */
public final class TabCountContent extends m5.k_2 implements l5.e_2 {
    public final int count;
    public final boolean selected;

    public TabCountContent(int count, boolean selected) {
        super(2);
        this.count = count;
        this.selected = selected;
    }

    @Override
    public final Object i(Object first, Object second) {
        P.p_2 composer = (P.p_2) first;
        if ((((Number) second).intValue() & 0xb) == 2 && composer.x()) {
            composer.L();
        } else {
            b0.q_2 padded = androidx.compose.foundation.layout.a_2.j(b0.n_2.a, 8, 2);
            long color = this.selected ? ChapterColors.accent : ChapterColors.textSecondary;
            L.D1_2.b(String.valueOf(this.count), padded, color, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    196992, 0, 131032);
        }
        return X4.o_2.a;
    }
}
