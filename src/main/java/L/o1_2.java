/*
 * Stores one argument and the changed flags of one of two composables and, when invoked with a
 * Composer, calls that composable again with them. The flags argument of invoke is ignored; the
 * stored flags are passed with their lowest bit set, which Compose treats as a forced
 * recomposition.
 */
package L;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.broadcast.DiscussionScreens;
import app.broadcast.LiveScreenKt;
import app.session.DiscussionPost;
import app.session.NativeBookPreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart blocks of LiveScreenKt.PriceRow (4) and DiscussionScreens.PostHeader (5).
 */
public final class o1_2 extends Lambda implements Function2 {
    public final int kind;
    public final Object bookPreview;
    public final int changed;

    public o1_2(int changed, int kind, Object bookPreview) {
        super(2);
        this.changed = changed;
        this.kind = kind;
        this.bookPreview = bookPreview;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Only 4 picks PriceRow; any other kind falls to PostHeader, so bookPreview must then be a
        // DiscussionPost or the cast throws.
        switch (kind) {
            case 4:
                LiveScreenKt.PriceRow((NativeBookPreview) bookPreview, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                DiscussionScreens.PostHeader((DiscussionPost) bookPreview, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
