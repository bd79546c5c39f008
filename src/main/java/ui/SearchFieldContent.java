package ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import app.broadcast.ScreenLambdas;
import app.session.CourseActions;
import app.session.LearningViewModel;
import app.session.LmsAppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Trailing slot of the discussion search field (CourseContent tab 1): while a query is entered, a
 * "Clear" text button (ScreenLambdas.subtitleKey) that empties it (CourseActions tab 10). kind 1 is
 * the only body; it takes (Composer, flags).
 */
public final class SearchFieldContent extends Lambda implements Function2 {
    public final int kind;
    public final LmsAppState state;
    public final LearningViewModel viewModel;

    public SearchFieldContent(LmsAppState state, LearningViewModel viewModel, int kind) {
        super(2);
        this.kind = kind;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int flags = ((Number) arg2).intValue();
        if ((flags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (!state.discussionSearchQuery.isEmpty()) {
            ButtonKt.TextButton((Function0) (Object) new CourseActions(viewModel, 10), null, false, null, null, null, null, null,
                    null, ScreenLambdas.subtitleKey, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
