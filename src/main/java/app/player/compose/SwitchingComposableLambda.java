/*
 * Holds one composable call selected by kind, with a boolean passed unchanged into the call. i
 * casts the target, callback and modifier slots for that kind, then calls the composable with the
 * composer from its first argument and P.d_2.U(changedFlags | 1). What a slot holds varies: for
 * kind 2, modifier holds an l5.a_2 and callback a q.a_2; for kind 1, callback holds an L.F_2.
 * Kinds 0 to 2 have their own cases, any other kind calls CoursePreviewComposables.showToggleItem,
 * and every case returns X4.o_2.a.
 */
package app.player.compose;

import app.broadcast.CoursePreviewComposables;
import app.core.SwitchLambda;
import app.session.NativeCoursePreviewChapter;

public final class SwitchingComposableLambda extends m5.k_2
    implements l5.e_2 {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final Object callback;
    public final Object modifier;
    public final int changedFlags;

    /**
     * The flags come before the kind in the last two ints. The callback is typed l5.a_2 here, but
     * the default case casts it to SwitchLambda, so that object must be both.
     */
    public SwitchingComposableLambda(
            Object arg1, boolean arg2, l5.a_2 arg3, Object arg4, int arg5, int arg6) {
        super(2);
        this.kind = arg6;
        this.target = arg1;
        this.enabled = arg2;
        this.callback = arg3;
        this.modifier = arg4;
        this.changedFlags = arg5;
    }

    @Override
    public final Object i(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                P.p_2 composer = (P.p_2) arg1;
                ((Number) arg2).intValue();
                int updated = P.d_2.U(changedFlags | 1);
                // target must be a ParsedLink for kind 0, or this cast throws ClassCastException.
                YoutubePlayerUi.showPlayerContent(
                        (ParsedLink) target,
                        enabled,
                        (l5.a_2) callback,
                        (b0.q_2) modifier,
                        composer,
                        updated);
                return X4.o_2.a;
            }
            case 1: {
                P.p_2 composer = (P.p_2) arg1;
                ((Number) arg2).intValue();
                int updated = P.d_2.U(changedFlags | 1);
                L.J.b(
                        enabled,
                        (H0.a_2) target,
                        (b0.q_2) modifier,
                        (L.F_2) callback,
                        composer,
                        updated);
                return X4.o_2.a;
            }
            case 2: {
                P.p_2 composer = (P.p_2) arg1;
                ((Number) arg2).intValue();
                int updated = P.d_2.U(changedFlags | 1);
                q.m_2.b(
                        (String) target,
                        enabled,
                        (q.a_2) callback,
                        (l5.a_2) (m5.k_2) modifier,
                        composer,
                        updated);
                return X4.o_2.a;
            }
            // Any kind other than 0, 1 or 2 lands here, so a general-constructor instance with
            // kind 3 renders showToggleItem.
            default: {
                P.p_2 composer = (P.p_2) arg1;
                ((Number) arg2).intValue();
                int updated = P.d_2.U(changedFlags | 1);
                CoursePreviewComposables.showToggleItem(
                        (NativeCoursePreviewChapter) target,
                        enabled,
                        (SwitchLambda) callback,
                        (l5.c_2) modifier,
                        composer,
                        updated);
                return X4.o_2.a;
            }
        }
    }

    /**
     * Kind 2: arg4 is cast to m5.k_2 when stored and cast back to l5.a_2 in case 2, so it must be
     * both types.
     */
    public SwitchingComposableLambda(
            String arg1, boolean arg2, q.a_2 arg3, l5.a_2 arg4, int arg5) {
        super(2);
        this.kind = 2;
        this.target = arg1;
        this.enabled = arg2;
        this.callback = arg3;
        this.modifier = (m5.k_2) arg4;
        this.changedFlags = arg5;
    }

    /**
     * Kind 1: the boolean comes first and the L.F_2 goes into callback, matching the order in
     * which case 1 reads them.
     */
    public SwitchingComposableLambda(
            boolean arg1, H0.a_2 arg2, b0.q_2 arg3, L.F_2 arg4, int arg5) {
        super(2);
        this.kind = 1;
        this.enabled = arg1;
        this.target = arg2;
        this.modifier = arg3;
        this.callback = arg4;
        this.changedFlags = arg5;
    }
}
