package app.core;

import androidx.compose.runtime.MutableState;

import app.session.DiscussionPost;
import app.session.LearningViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Selection callbacks. Kind 14 (one argument) stores the chosen recording part id in its state.
 * Kind 26 (two arguments, the chapter id and the lesson id or null) moves an existing discussion
 * post to that chapter and lesson.
 */
public final class SelectionLambda extends Lambda implements Function1, Function2 {
    public final int kind;
    public final Object state;
    public final LearningViewModel viewModel;
    public final DiscussionPost post;

    /** Kind 14: state setter. */
    public SelectionLambda(int kind, Object state) {
        super(1);
        this.kind = kind;
        this.state = state;
        this.viewModel = null;
        this.post = null;
    }

    /** Kind 26: the discussion post's chapter and lesson. */
    public SelectionLambda(LearningViewModel viewModel, int kind, DiscussionPost post) {
        super(2);
        this.kind = kind;
        this.state = null;
        this.viewModel = viewModel;
        this.post = post;
    }

    @Override
    public final Object invoke(Object value) {
        ((MutableState) state).setValue(value);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object unitId, Object lessonId) {
        viewModel.updateDiscussionScope(post, (String) unitId, (String) lessonId);
        return Unit.INSTANCE;
    }
}
