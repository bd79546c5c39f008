/*
 * Captures a recording session and the changed flags so that one of two recording status cards can
 * be composed again with a new Composer. invoke ignores its flags argument and calls the card with
 * the stored flags, with the lowest bit set to force recomposition.
 */
package app.broadcast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.session.LiveSessionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart blocks of the recording status cards: LiveScreenKt.ProcessingRecordingCard (0) and
 * LiveScreenKt.RecordingUnavailableCard (1).
 */
public final class C0_2 extends Lambda implements Function2 {
    public final int kind;
    public final LiveSessionItem session;
    public final int changed;

    /**
     * The arguments come in the order session, changed, kind, which differs from the field order.
     */
    public C0_2(LiveSessionItem session, int changed, int kind) {
        super(2);
        this.session = session;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Only 0 picks ProcessingRecordingCard, and any other kind draws RecordingUnavailableCard.
        switch (kind) {
            case 0:
                LiveScreenKt.ProcessingRecordingCard(session, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                LiveScreenKt.RecordingUnavailableCard(session, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
