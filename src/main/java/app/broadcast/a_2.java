package app.broadcast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart blocks of the LiveScreenKt text pieces: DescriptionSection (0), SectionTitle (5) and LiveStatusBadge (6).
 */
public final class a_2 extends Lambda implements Function2 {
    public final int kind;
    public final String description;
    public final int changed;

    public a_2(int changed, int kind, String description) {
        super(2);
        this.changed = changed;
        this.kind = kind;
        this.description = description;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0:
                LiveScreenKt.DescriptionSection(description, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 5:
                LiveScreenKt.SectionTitle(description, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                LiveScreenKt.LiveStatusBadge(description, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
