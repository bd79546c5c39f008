/*
 * Renders the list element at the index given as the second argument, choosing the card by kind.
 * Kind 0 draws RecordingUnavailableCard and kind 1 draws ProcessingRecordingCard, both for a
 * LiveSessionItem; any other kind draws an L.Z0_2.c card holding a MemberItem. The list must hold
 * the type its kind expects, and the index must be within the list.
 */
package app.broadcast;

import java.util.List;

import app.bookdetail.ContentLambda;
import app.session.LiveSessionItem;
import app.session.MemberItem;

public final class RecordingListContent extends m5.k_2 implements l5.g_2 {
    public final int kind;
    public final List recordingItems;

    public RecordingListContent(int i, List list) {
        super(4);
        this.kind = i;
        this.recordingItems = list;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                v.a_2 scope = (v.a_2) obj;
                int intValue = ((Number) obj2).intValue();
                P.p_2 composer = (P.p_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Flag bits are filled in before the skip test. If bits 1–2 are unset, 4 is added
                // when composer.f(scope) is true, else 2. Bits 4–5 get 32 or 16 from composer.d on
                // the index.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.f(scope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.d(intValue) ? 32 : 16;
                }
                // The mask 147 keeps bits 0, 1, 4 and 7. Worked case: flags 128 with both checks
                // false become 128|2|16 = 146, which matches, so with composer.x() true only
                // composer.L() runs. If composer.f had returned true the flags would be 148, 148 &
                // 147 = 144, and the card is drawn.
                if (((intValue2 & 147) == 146) && composer.x()) {
                    composer.L();
                } else {
                    LiveSessionItem liveSessionItem = (LiveSessionItem) this.recordingItems.get(intValue);
                    // Each Q call here is closed by p(false) in the same branch, keeping the calls
                    // paired whichever card is drawn.
                    composer.Q(-1239940236);
                    LiveScreenKt.RecordingUnavailableCard(liveSessionItem, composer, 8);
                    composer.p(false);
                }
                return X4.o_2.a;
            case 1:
                v.a_2 scope2 = (v.a_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                P.p_2 composer2 = (P.p_2) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer2.f(scope2) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer2.d(intValue3) ? 32 : 16;
                }
                if (((intValue4 & 147) == 146) && composer2.x()) {
                    composer2.L();
                } else {
                    LiveSessionItem liveSessionItem2 = (LiveSessionItem) this.recordingItems.get(intValue3);
                    composer2.Q(-1240053355);
                    LiveScreenKt.ProcessingRecordingCard(liveSessionItem2, composer2, 8);
                    composer2.p(false);
                }
                return X4.o_2.a;
            default:
                v.a_2 scope3 = (v.a_2) obj;
                int intValue5 = ((Number) obj2).intValue();
                P.p_2 composer3 = (P.p_2) obj3;
                int intValue6 = ((Number) obj4).intValue();
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer3.f(scope3) ? 4 : 2;
                }
                if ((intValue6 & 48) == 0) {
                    intValue6 |= composer3.d(intValue5) ? 32 : 16;
                }
                if (((intValue6 & 147) == 146) && composer3.x()) {
                    composer3.L();
                } else {
                    MemberItem memberItem = (MemberItem) this.recordingItems.get(intValue5);
                    composer3.Q(-2125213367);
                    L.Z0_2.c(null, null, L.Z0_2.i(i0.u_2.c, composer3, 6), null, r0.d_2.a(1, ChapterColors.outline), X.b_2.b(1858966115, new ContentLambda(21, memberItem), composer3), composer3, 221184, 11);
                    composer3.p(false);
                }
                return X4.o_2.a;
        }
    }
}
