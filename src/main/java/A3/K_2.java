/*
 * Captures the book, token, click action and flags of one home book card, so Compose can rerun
 * HomeScreenKt.homeBook when that card's scope is invalidated.
 */
package A3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.broadcast.RecordingAction;
import app.screen.HomeScreenKt;
import app.session.NativeHomeBook;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of HomeScreenKt.homeBook (kind 13, the one built): composes the book card again.
 */
public final class K_2 extends Lambda implements Function2 {
    public final int kind;
    public final NativeHomeBook book;
    public final String token;
    public final RecordingAction onClick;
    public final int changed;

    public K_2(NativeHomeBook book, String token, RecordingAction onClick, int changed, int kind) {
        super(2);
        this.book = book;
        this.token = token;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Every kind takes this same path, so the kind field does not change the result.
        switch (kind) {
            default:
                // The flags passed to invoke are ignored; the saved flags, with the lowest bit
                // set, make the call recompose rather than skip.
                HomeScreenKt.homeBook(book, token, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
