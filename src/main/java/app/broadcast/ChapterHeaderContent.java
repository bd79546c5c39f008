/*
 * Re-invokes DiscussionScreens.ShowAttachments with the captured attachment list, title and two
 * int masks. It takes the composer from the first argument and only unboxes the second. Both kind
 * branches make the same call and return X4.o_2.a.
 */
package app.broadcast;

import java.util.ArrayList;

public final class ChapterHeaderContent extends m5.k_2 implements l5.e_2 {
    public final int kind;
    public final int $$dirty;
    public final int $$dirty1;
    public final ArrayList $attachments;
    public final String $title;

    public ChapterHeaderContent(ArrayList arrayList, String str, int dirty, int dirty1, int kind) {
        super(2);
        this.kind = kind;
        this.$attachments = arrayList;
        this.$title = str;
        this.$$dirty = dirty;
        this.$$dirty1 = dirty1;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                P.p_2 composer = (P.p_2) obj;
                ((Number) obj2).intValue();
                // The mask handed on is $$dirty1 with its lowest bit forced on, then run through
                // P.d_2.U. For example, 4 becomes 5 and 5 stays 5 before that call.
                int changed = P.d_2.U(this.$$dirty1 | 1);
                String str = this.$title;
                int i = this.$$dirty;
                DiscussionScreens.ShowAttachments(this.$attachments, str, i, composer, changed);
                return X4.o_2.a;
            default:
                P.p_2 composer2 = (P.p_2) obj;
                ((Number) obj2).intValue();
                DiscussionScreens.ShowAttachments(this.$attachments, this.$title, this.$$dirty, composer2, P.d_2.U(this.$$dirty1 | 1));
                return X4.o_2.a;
        }
    }
}
