package A0;

import androidx.compose.runtime.Composer;

import app.broadcast.LiveCardParts;
import app.broadcast.SectionMode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Tab bodies of a TabRow (kind 13, the one built: the live overview's Live / Replay tabs, each a
 * Triple of tab, label and count).
 */
public final class i0_2 extends Lambda implements Function2 {
    public final Object tabs;
    public final Object selected;
    public final Object onSelect;
    public final int kind;

    public i0_2(Object tabs, Object selected, Object onSelect, int kind) {
        super(2);
        this.tabs = tabs;
        this.selected = selected;
        this.onSelect = onSelect;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LiveCardParts.LiveTabs((List) tabs, (SectionMode) selected, (Function1) onSelect, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
