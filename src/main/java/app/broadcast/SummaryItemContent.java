/*
 * Renders one label/value row from a LearnerLiveSections summary through
 * LiveScreenKt.LabelValueRow. Kind 0 reports the nextLive count; any other kind reports the
 * recordings count.
 */
package app.broadcast;

public final class SummaryItemContent extends m5.k_2 implements l5.f_2 {
    public final int kind;
    public final LearnerLiveSections summary;

    public SummaryItemContent(LearnerLiveSections learnerLiveSections, int i) {
        super(3);
        this.kind = i;
        this.summary = learnerLiveSections;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                v.a_2 scope = (v.a_2) obj;
                P.p_2 composer = (P.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                m5.j_2.e(scope, "$this$item");
                // The mask 81 keeps bits 0, 4 and 6. Flags of 16 match and let composer.L()
                // replace the row when composer.x() is true, while 17 or 80 do not match.
                if (((intValue & 81) == 16) && composer.x()) {
                    composer.L();
                } else {
                    int size = this.summary.nextLive.size();
                    Integer valueOf = Integer.valueOf(size);
                    // A size of 0 gives a null count, so the text falls back: 3 items give "3
                    // scheduled", and none gives "None scheduled".
                    if (size <= 0) {
                        valueOf = null;
                    }
                    String concat = valueOf != null ? valueOf + " scheduled" : null;
                    if (concat == null) {
                        concat = "None scheduled";
                    }
                    LiveScreenKt.LabelValueRow("Next live class", concat, composer, 6);
                }
                return X4.o_2.a;
            default:
                v.a_2 scope2 = (v.a_2) obj;
                P.p_2 composer2 = (P.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                m5.j_2.e(scope2, "$this$item");
                if (((intValue2 & 81) == 16) && composer2.x()) {
                    composer2.L();
                } else {
                    // There is no zero fallback here: an empty list shows "0 ready".
                    LiveScreenKt.LabelValueRow("Class recordings", this.summary.recordings.size() + " ready", composer2, 6);
                }
                return X4.o_2.a;
        }
    }
}
