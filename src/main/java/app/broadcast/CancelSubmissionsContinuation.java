package app.broadcast;

import app.session.LearningViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click actions of the More menu cards that open a moderation screen. Kind 1 (the "Blocked
 * members" card) is the one built; it shows the list of members the user has blocked.
 */
public final class CancelSubmissionsContinuation extends Lambda implements Function0 {
    public final LearningViewModel viewModel;
    public final int kind;

    public CancelSubmissionsContinuation(LearningViewModel viewModel, int kind) {
        super(0);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        viewModel.openBlockedMembers();
        return Unit.INSTANCE;
    }
}
