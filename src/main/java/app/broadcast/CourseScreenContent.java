/*
 * Builds lazy-container content for a book preview in one of two layouts, fixed by which
 * constructor was used. The grid form (kind 0) registers one grid item per sample page. The list
 * form (kind 1) adds three items in order: the preview card, the description body from
 * ActionButtonContent, and the sample pages section.
 */
package app.broadcast;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.lists.ItemLambda;
import app.session.ListItemRenderer;
import app.session.NativeBookPreview;

public final class CourseScreenContent extends Lambda implements Function1 {
    public final P.Z_2 modifier;
    public final int kind;
    public final NativeBookPreview state;
    public final String title;

    /**
     * Argument order selects the layout. (state, modifier, title) gives kind 0, the grid. (state,
     * title, modifier) gives kind 1, the list.
     */
    public CourseScreenContent(NativeBookPreview state, P.Z_2 modifier, String title) {
        super(1);
        this.kind = 0;
        this.state = state;
        this.modifier = modifier;
        this.title = title;
    }

    public CourseScreenContent(NativeBookPreview state, String title, P.Z_2 modifier) {
        super(1);
        this.kind = 1;
        this.state = state;
        this.title = title;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                w.g_2 gridScope = (w.g_2) obj;
                Intrinsics.checkNotNullParameter(gridScope, "$this$LazyVerticalGrid");
                ArrayList pages = state.samplePages;
                w.f_2 span = w.f_2.n;
                // ItemLambda codes 4 and 5 and the renderer all read the same pages list, so the
                // interval's per-index callbacks index one list.
                ListItemRenderer itemRenderer = new ListItemRenderer(pages, modifier, title, 2, false);
                w.e_2 interval = new w.e_2(new ItemLambda(4, pages), span, new ItemLambda(5, pages), new X.a_2(1229287273, itemRenderer, true));
                // The item count is pages.size() when invoke runs. An empty samplePages list
                // registers zero grid items.
                gridScope.e.a(pages.size(), interval);
                return Unit.INSTANCE;
            default:
                v.e_2 listScope = (v.e_2) obj;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                // The order of these three calls is the order of the list items: preview card,
                // then ActionButtonContent kind 0, then SamplePagesLambda.
                r0.a_2.o(listScope, null, new X.a_2(874600802, new BookPreviewCard(state, title, 1), true), 3);
                r0.a_2.o(listScope, null, new X.a_2(1803162201, new ActionButtonContent(state, 0), true), 3);
                r0.a_2.o(listScope, null, new X.a_2(-1019526502, new SamplePagesLambda(state, modifier, title, 1), true), 3);
                return Unit.INSTANCE;
        }
    }
}
