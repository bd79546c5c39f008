/*
 * Back or reset handler over a view model and one state holder, chosen by index. Indices 0 and 1
 * form a two-step back: if the state holds a value, the first call clears it, and only a later
 * call that finds it null clears the book selection or book detail. Any other index clears
 * recordings and resets the state to an empty string.
 */
package app.broadcast;

import app.session.LearningViewModel;
import app.session.NativeCoursePreviewLesson;

public final class ResetInputAction extends m5.Lambda implements l5.Function0 {
    public final int index;
    public final LearningViewModel viewModel;
    /**
     * The value type depends on index: Integer for 0, NativeCoursePreviewLesson for 1 and String
     * otherwise. In cases 0 and 1, a non-null value of another type throws ClassCastException.
     */
    public final P.Z_2 state;

    public ResetInputAction(LearningViewModel viewModel, P.Z_2 state, int index) {
        super(0);
        this.index = index;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                // Example: if the state holds 3, the first call sets it to null, and the second
                // call finds null and calls clearBookSelection.
                P.Z_2 current = state;
                if ((Integer) current.getValue() != null) {
                    current.setValue(null);
                } else {
                    viewModel.clearBookSelection();
                }
                return X4.Unit.a;
            }
            case 1: {
                P.Z_2 current = state;
                // Same two-step rule: an open preview lesson is dismissed before clearBookDetail
                // can run.
                if ((NativeCoursePreviewLesson) current.getValue() != null) {
                    current.setValue(null);
                } else {
                    viewModel.clearBookDetail();
                }
                return X4.Unit.a;
            }
            // Recordings are cleared before the state is reset, and this happens on every call,
            // whatever the state holds.
            default: {
                viewModel.clearRecordings();
                state.setValue("");
                return X4.Unit.a;
            }
        }
    }
}
