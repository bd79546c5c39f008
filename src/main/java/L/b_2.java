package L;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.broadcast.ChapterColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of ChapterColors.theme (kind 6, the only one built): composes the theme again
 * around the same content.
 */
public final class b_2 extends Lambda implements Function2 {
    public final X.a_2 content;
    public final int changed;
    public final int kind;

    public b_2(X.a_2 content, int changed, int kind) {
        super(2);
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ChapterColors.theme(content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
