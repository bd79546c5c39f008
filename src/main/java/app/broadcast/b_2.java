package app.broadcast;

import androidx.compose.runtime.MutableState;

import app.session.LearningViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Back press on the book preview (kind 0, the one built): from a sample page back to the preview
 * list, from the list out of the preview.
 */
public final class b_2 extends Lambda implements Function0 {
    public final LearningViewModel viewModel;
    public final Object selectedPage;
    public final int kind;

    public b_2(LearningViewModel viewModel, Object selectedPage, int kind) {
        super(0);
        this.viewModel = viewModel;
        this.selectedPage = selectedPage;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MutableState page = (MutableState) selectedPage;
        if (page.getValue() != null) {
            page.setValue(null);
        } else {
            viewModel.closeBookPreview();
        }
        return Unit.INSTANCE;
    }
}
