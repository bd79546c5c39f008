/*
 * Click handler for a report-or-block menu. Every branch first sets showDialog to false. The first
 * two branches then ask the view model to open a UGC report. The default branch instead edits the
 * shared uiState: it writes an error message when offline, and otherwise stores a new UgcTarget
 * built from the captured target type, source id and author with kind "content". Both writes use a
 * loop that rebuilds a copy of LmsAppState from the latest value until uiState.i returns true.
 */
package app.broadcast;

import app.offline2.TaggedHolder;
import app.session.LearningViewModel;
import app.session.LmsAppState;
import app.session.UgcTarget;

/**
 * Index 0 reports the post as "content", 1 as "member". Any other value sets the block target, or an
 * error when offline.
 */
public final class ReportSubmitAction extends m5.Lambda implements l5.Function0 {
    public final int index;
    public final LearningViewModel viewModel;
    /**
     * This is passed as the first argument of both openUgcReport and UgcTarget, and elsewhere it
     * receives values such as "reply".
     */
    public final String targetType;
    public final String sourceId;
    public final String author;
    /**
     * Cleared before any other work, so the menu closes even if a later call throws.
     */
    public final P.Z_2 showDialog;

    public ReportSubmitAction(LearningViewModel viewModel, String targetType, String sourceId, String author,
                              P.Z_2 showDialog, int index) {
        super(0);
        this.index = index;
        this.viewModel = viewModel;
        this.targetType = targetType;
        this.sourceId = sourceId;
        this.author = author;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                // Cases 0 and 1 differ only in the kind string passed last to openUgcReport.
                showDialog.setValue(Boolean.FALSE);
                String targetType = this.targetType;
                String author = this.author;
                this.viewModel.openUgcReport(targetType, this.sourceId, author, "content");
                return X4.Unit.a;
            }
            case 1: {
                showDialog.setValue(Boolean.FALSE);
                String targetType = this.targetType;
                String author = this.author;
                this.viewModel.openUgcReport(targetType, this.sourceId, author, "member");
                return X4.Unit.a;
            }
            default: {
                showDialog.setValue(Boolean.FALSE);
                LearningViewModel viewModel = this.viewModel;
                // Unlike cases 0 and 1, this branch does not call the view model. It reaches the
                // state through commentActions.viewModel.uiState.
                viewModel.getClass();
                String targetType = this.targetType;
                String sourceId = this.sourceId;
                m5.Intrinsics.e(sourceId, "sourceId");
                String author = this.author;
                m5.Intrinsics.e(author, "author");
                TaggedHolder commentActions = viewModel.commentActions;
                commentActions.getClass();
                // The offline flag is read once, before the loop. If it changes while the loop
                // retries, the branch already chosen still applies.
                y5.U_2 uiState = commentActions.viewModel.uiState;
                // Offline: surface a connection error; otherwise set the UGC target for this post.
                if (((LmsAppState) uiState.getValue()).isOfflineMode) {
                    Object value;
                    // The loop body is empty. The loop ends only when uiState.i returns true for
                    // the value just read and its copy, and each pass rebuilds the copy from a
                    // fresh getValue. The two trailing ints, -1 and 201326591, are passed to copy
                    // as given.
                    while (!uiState.i(value = uiState.getValue(),
                            LmsAppState.copy((LmsAppState) value, false, false, false, false, null, null, null, null,
                                    null, null, null, null, false, null, null, null, null, null, null, null, 0L,
                                    null, null, null, false, null, null, null, null, false, null, null, null, null,
                                    false, null, false, null, null, null, null, null, false, null, null, false,
                                    false, null, null, null, null, null, null, null, null, null, false, null,
                                    "Internet connection required. Please reconnect and retry.", null, -1, 201326591))) {
                    }
                } else {
                    Object value;
                    // This loop has the same structure, with the UgcTarget in its own argument
                    // position. Its trailing ints, Integer.MAX_VALUE and 268435455, differ from
                    // those in the offline branch.
                    while (!uiState.i(value = uiState.getValue(),
                            LmsAppState.copy((LmsAppState) value, false, false, false, false, null, null, null, null,
                                    null, null, null, null, false, null, null, null, null, null, null, null, 0L,
                                    null, null, null, false, null, null, null, null, false, null,
                                    new UgcTarget(targetType, sourceId, author, "content"), null, null, false,
                                    null, false, null, null, null, null, null, false, null, null, false, false,
                                    null, null, null, null, null, null, null, null, null, false, null, null, null,
                                    Integer.MAX_VALUE, 268435455))) {
                    }
                }
                return X4.Unit.a;
            }
        }
    }
}
