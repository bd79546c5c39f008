/*
 * Two composable bodies share one class, chosen by which constructor ran. The one-argument
 * constructor sets index 1, which draws a counter text built from the length of ugcReportDetails.
 * The two-argument constructor sets index 0, which draws ScreensKt.SectionList for the same form
 * state.
 */
package app.broadcast;

import androidx.compose.runtime.Composer;
import L.D1_2;

import app.channel.bridge.ScreensKt;
import app.session.LmsAppState;

public final class OptionalDetailsField extends m5.Lambda implements l5.Function2 {
    public final int index;
    public final LmsAppState formState;

    /**
     * Always sets index 1, the counter branch.
     */
    public OptionalDetailsField(LmsAppState formState) {
        super(2);
        this.index = 1;
        this.formState = formState;
    }

    @Override
    public final Object invoke(Object o1, Object o3) {
        switch (index) {
            case 0: {
                P.p_2 composer = (P.p_2) o1;
                ((Number) o3).intValue();
                // SectionList gets P.d_2.U(9) as its flags, a constant that does not depend on o3.
                int i = P.d_2.U(9);
                ScreensKt.SectionList(formState, (Composer) composer, i);
                return X4.Unit.a;
            }
            default: {
                P.p_2 composer = (P.p_2) o1;
                // composer.L() replaces the text only when the flags masked with 0xb equal 2 and
                // composer.x() returns true.
                if ((((Number) o3).intValue() & 0xb) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // P.f0_2.B receives the details length and the strings "Optional details ("
                    // and "/500)". Nothing in this branch limits the length to 500.
                    D1_2.b(P.f0_2.B(formState.ugcReportDetails.length(), "Optional details (", "/500)"),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return X4.Unit.a;
            }
        }
    }

    /**
     * The index parameter is ignored and the field is always 0, so every instance built this way
     * renders SectionList.
     */
    public OptionalDetailsField(LmsAppState formState, int index) {
        super(2);
        this.index = 0;
        this.formState = formState;
    }
}
