/*
 * Stores the arguments of one SamplePage call, so Compose can redraw the same sample page, with
 * its access token and callbacks, when the page's scope is invalidated.
 */
package L;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.broadcast.LiveScreenKt;
import app.session.NativeBookPreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of LiveScreenKt.SamplePage: composes the full-screen sample page again.
 */
public final class i_2 extends Lambda implements Function2 {
    public final NativeBookPreview bookPreview;
    public final int pageIndex;
    public final String accessToken;
    /**
     * Both callbacks are kept untyped and cast back to Function1 and Function0 in invoke, where an
     * object of another type fails with ClassCastException.
     */
    public final Object onSelectSamplePage;
    public final Object onBack;
    public final int changed;

    public i_2(NativeBookPreview bookPreview, int pageIndex, String accessToken, Object onSelectSamplePage, Object onBack, int changed) {
        super(2);
        this.bookPreview = bookPreview;
        this.pageIndex = pageIndex;
        this.accessToken = accessToken;
        this.onSelectSamplePage = onSelectSamplePage;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The invoke flags go unused; the saved flags, with the lowest bit set, force the page to
        // recompose.
        LiveScreenKt.SamplePage(bookPreview, pageIndex, accessToken, (Function1) onSelectSamplePage, (Function0) onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
