/*
 * Lambda the Compose runtime calls to redraw CoursePreviewComposables.showStringList with the key,
 * list and change flags captured at its first call; the flags argument it receives is ignored.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.broadcast.CoursePreviewComposables;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of CoursePreviewComposables.showStringList (kind 13, the one built).
 */
public final class StringListRestart extends Lambda implements Function2 {
    public final int kind;
    public final String key;
    public final ArrayList list;
    public final int changed;

    public StringListRestart(int changed, int kind, String key, ArrayList list) {
        super(2);
        this.changed = changed;
        this.kind = kind;
        this.key = key;
        this.list = list;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Only a default branch exists, so every kind redraws the string list.
        switch (kind) {
            default:
                // OR-ing 1 into changed marks the call as forced, so showStringList redraws
                // instead of skipping over unchanged inputs.
                CoursePreviewComposables.showStringList(key, list, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
