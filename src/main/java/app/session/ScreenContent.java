/*
 * Two-argument composable body whose variant decides which LearningViewModel action and label are
 * passed to L.Z0_2. Variant 0 passes action 5 with the accent color and a ButtonLabelContent.
 * Variant 1 passes action 21 with summaryKey when isDark is true, and action 22 with countKey
 * otherwise. Any other variant passes action 23 with headerKey, and only when isDark is true. The
 * first constructor always sets variant 0; the second stores whatever variant it is given.
 */
package app.session;

/* the labels are app.broadcast.SummaryLambdas' keys:
import app.ui.ButtonLabels;
*/

public final class ScreenContent extends m5.k_2 implements l5.e_2 {
    public final int variant;
    public final boolean $isDark;
    public final LearningViewModel viewModel;

    public ScreenContent(LearningViewModel learningViewModel, boolean isDark) {
        super(2);
        this.variant = 0;
        this.viewModel = learningViewModel;
        this.$isDark = isDark;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        X4.o_2 unit = X4.o_2.a;
        LearningViewModel learningViewModel = this.viewModel;
        boolean isDark = this.$isDark;
        switch (this.variant) {
            case 0: {
                P.p_2 composer = (P.p_2) obj;
                // When the changed bits masked by 11 equal 2 and composer.x() returns true,
                // composer.L() runs instead of the body. Example: 2 & 11 = 2 can skip, while 3 &
                // 11 = 3 always composes.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.x()) {
                    composer.L();
                } else {
                    ViewModelAction action = new ViewModelAction(learningViewModel, 5);
                    u.J contentPadding = (u.J) L.v_2.a;
                    L.Z0_2.b(action, null, false, null, L.v_2.a(app.broadcast.ChapterColors.accent, composer), null, null, null,
                            X.b_2.b(1822316690, new ButtonLabelContent(0, isDark), composer), composer, 805306368, 494);
                }
                return unit;
            }
            case 1: {
                P.p_2 composer = (P.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.x()) {
                    composer.L();
                } else if (isDark) {
                    composer.Q(-1965645604);
                    L.Z0_2.b(new ViewModelAction(learningViewModel, 21), null, false, null, null, null, null, null, app.broadcast.SummaryLambdas.summaryKey, composer, 805306368, 510);
                    composer.p(false);
                } else {
                    composer.Q(-1965336441);
                    L.Z0_2.b(new ViewModelAction(learningViewModel, 22), null, false, null, null, null, null, null, app.broadcast.SummaryLambdas.countKey, composer, 805306368, 510);
                    composer.p(false);
                }
                return unit;
            }
            default: {
                P.p_2 composer = (P.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.x()) {
                    composer.L();
                } else if (isDark) {
                    L.Z0_2.g(new ViewModelAction(learningViewModel, 23), null, false, null, null, null, null, app.broadcast.SummaryLambdas.headerKey, composer, 805306368, 510);
                }
                return unit;
            }
        }
    }

    /**
     * Unlike the first constructor, this one stores the given variant, so it is the only way to
     * select variant 1 or the default branch.
     */
    public ScreenContent(boolean isDark, LearningViewModel learningViewModel, int variant) {
        super(2);
        this.variant = variant;
        this.$isDark = isDark;
        this.viewModel = learningViewModel;
    }
}
