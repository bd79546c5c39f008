/*
 * Composes the discussion list's heading row from the captured view model, app state and post
 * list. Each invocation reads the post count, the composer flag and the offline flag as they are
 * at that moment. It forwards them to DiscussionListHeader, together with a toggle action bound to
 * the view model.
 */
package app.broadcast;

import androidx.compose.runtime.Composer;

import java.util.List;

import app.core.FocusUpdateAction;
import app.session.LearningViewModel;
import app.session.LmsAppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * The discussion list's first item (LazyQuestionListContent): the heading with the course's post count
 * and the new-post toggle, FocusUpdateAction kind 22 (flips showDiscussionComposer).
 */
public final class DiscussionTabLambda extends Lambda implements Function3 {
    public final Object viewModel;
    public final Object state;
    public final Object posts;

    public DiscussionTabLambda(Object viewModel, Object state, Object posts) {
        super(3);
        this.viewModel = viewModel;
        this.state = state;
        this.posts = posts;
    }

    @Override
    public final Object invoke(Object scope, Object arg2, Object arg3) {
        Composer composer = (Composer) arg2;
        // The body is skipped entirely when the flags report no change and the composer allows
        // skipping.
        if ((((Number) arg3).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The state is stored as Object, so it is cast back to LmsAppState on every run.
        LmsAppState appState = (LmsAppState) state;
        // A fresh action bound to this view model's toggleDiscussionComposer is built on each
        // recomposition, with kind 22 passed through unchanged.
        Function0 onToggle = (Function0) (Object) new FocusUpdateAction(0, viewModel, LearningViewModel.class, "toggleDiscussionComposer",
                "toggleDiscussionComposer()V", 0, 22);
        DiscussionParts.DiscussionListHeader(((List) posts).size(), appState.showDiscussionComposer, appState.isOfflineMode, onToggle, composer, 0);
        return Unit.INSTANCE;
    }
}
