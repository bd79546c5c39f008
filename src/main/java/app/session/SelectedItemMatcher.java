/*
 * Answers whether an item's user is the current session's user. It reads the session from the view
 * model's uiState, compares that session's userId with the item's userId through Intrinsics.a, and
 * boxes the result as a Boolean. All four kind branches run the same comparison.
 */
package app.session;

import l5.Function0;
import m5.Intrinsics;
import m5.Lambda;

public final class SelectedItemMatcher extends Lambda implements Function0 {
    public final NativeSession item;
    public final int kind;
    public final LearningViewModel viewModel;

    public SelectedItemMatcher(LearningViewModel viewModel, NativeSession item, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                // The state is read at each call, not at construction, so the answer follows later
                // session changes.
                NativeSession session = ((LmsAppState) this.viewModel.uiState.getValue()).session;
                // With no session, null is compared with the item's userId.
                return Boolean.valueOf(Intrinsics.a(session != null ? session.userId : null, this.item.userId));
            }
            case 1: {
                NativeSession session = ((LmsAppState) this.viewModel.uiState.getValue()).session;
                return Boolean.valueOf(Intrinsics.a(session != null ? session.userId : null, this.item.userId));
            }
            case 2: {
                NativeSession session = ((LmsAppState) this.viewModel.uiState.getValue()).session;
                return Boolean.valueOf(Intrinsics.a(session != null ? session.userId : null, this.item.userId));
            }
            default: {
                NativeSession session = ((LmsAppState) this.viewModel.uiState.getValue()).session;
                return Boolean.valueOf(Intrinsics.a(session != null ? session.userId : null, this.item.userId));
            }
        }
    }
}
