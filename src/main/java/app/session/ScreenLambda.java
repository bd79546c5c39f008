package app.session;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.broadcast.CoursePreviewComposables;
import app.broadcast.CoursePreviewParts;
import app.broadcast.LambdaTexts;
import app.core.FocusUpdateAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Restart blocks of PopupUiKt.MainScreen (0), OfflineScaffold (3) and HeaderScreen (4) and of
 * CoursePreviewComposables.showCoursePreview (26, 28, 29); the buttons of the retained-downloads
 * dialog (1: remove them, 2: keep them); the course preview header's actions (27, a RowScope body).
 */
public final class ScreenLambda extends Lambda implements Function2, Function3 {
    public final int kind;
    public final LmsAppState state;
    public final LearningViewModel viewModel;
    public final int changed;

    /** Restart block. */
    public ScreenLambda(LmsAppState state, LearningViewModel viewModel, int changed, int kind) {
        // The arity is what ComposableLambdaImpl checks before it calls: kind 27 takes (scope, composer, changed).
        super(kind == 27 ? 3 : 2);
        this.kind = kind;
        this.state = state;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    /** Dialog button or header actions. */
    public ScreenLambda(LearningViewModel viewModel, LmsAppState state, int kind) {
        this(state, viewModel, 0, kind);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int updated = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 0:
                PopupUiKt.MainScreen(state, viewModel, composer, updated);
                return Unit.INSTANCE;
            case 1:
            case 2:
                dialogButton(composer, ((Number) arg2).intValue());
                return Unit.INSTANCE;
            case 3:
                PopupUiKt.OfflineScaffold(state, viewModel, composer, updated);
                return Unit.INSTANCE;
            case 4:
                PopupUiKt.HeaderScreen(state, viewModel, composer, updated);
                return Unit.INSTANCE;
            default:
                CoursePreviewComposables.showCoursePreview(state, viewModel, composer, updated);
                return Unit.INSTANCE;
        }
    }

    /** Kind 27: the course preview header's actions. */
    @Override
    public final Object invoke(Object scope, Object arg2, Object arg3) {
        Composer composer = (Composer) arg2;
        if ((((Number) arg3).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CoursePreviewParts.PreviewActions(viewModel, state, composer, 0);
        }
        return Unit.INSTANCE;
    }

    private void dialogButton(Composer composer, int flags) {
        if ((flags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        boolean remove = kind == 1;
        FocusUpdateAction onClick = remove
                ? new FocusUpdateAction(0, viewModel, LearningViewModel.class, "removeRetainedOfflineDownloads", "removeRetainedOfflineDownloads()V", 0, 8)
                : new FocusUpdateAction(0, viewModel, LearningViewModel.class, "keepRetainedOfflineDownloads", "keepRetainedOfflineDownloads()V", 0, 9);
        String label = remove ? "Remove downloads" : "Keep downloads";
        ButtonKt.TextButton((kotlin.jvm.functions.Function0) (Object) onClick, null, !state.isBusy, null, null, null, null, null, null,
                ComposableLambdaKt.rememberComposableLambda(remove ? 1187423001 : 1187423002, true,
                        (Function3) (scope, c, f) -> {
                            LambdaTexts.LambdaText(label, 0L, (Composer) c, 0);
                            return Unit.INSTANCE;
                        }, composer, 0),
                composer, 805306368, 506);
    }
}
