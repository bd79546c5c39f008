package app.broadcast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Previous (kind 0) and next (kind 1) buttons of the sample page viewer: select the page before or
 * after pageIndex.
 */
public final class g_2 extends Lambda implements Function0 {
    public final Object onSelectSamplePage;
    public final int pageIndex;
    public final int kind;

    public g_2(Object onSelectSamplePage, int pageIndex, int kind) {
        super(0);
        this.onSelectSamplePage = onSelectSamplePage;
        this.pageIndex = pageIndex;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((Function1) onSelectSamplePage).invoke(kind == 0 ? pageIndex - 1 : pageIndex + 1);
        return Unit.INSTANCE;
    }
}
