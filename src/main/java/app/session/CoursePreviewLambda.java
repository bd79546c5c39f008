/*
 * Calls LibraryHelpersKt.renderDownloadItem again each time Compose invokes this lambda with a
 * Composer, in the shape of a Compose restart lambda. Every call passes the same captured id,
 * lesson, flag, five callbacks and stored change flags.
 */
package app.session;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.offline.OfflineResourceEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CoursePreviewLambda extends Lambda implements Function2 {
    public final Lambda actions;
    public final int changed;
    public final Lambda footer;
    public final Lambda header;
    public final String id;
    public final boolean isFree;
    public final Lambda leading;
    public final OfflineResourceEntity lesson;
    public final Lambda trailing;

    public CoursePreviewLambda(String id, OfflineResourceEntity lesson, boolean isFree, Function0 leading, Function0 trailing, Function0 header, Function0 footer, Function0 actions, int changedFlags) {
        super(2);
        this.id = id;
        this.lesson = lesson;
        this.isFree = isFree;
        // Each callback is cast to Lambda, so callers must pass Kotlin lambda instances or
        // construction fails with a ClassCastException.
        this.leading = (Lambda)leading;
        this.trailing = (Lambda)trailing;
        this.header = (Lambda)header;
        this.footer = (Lambda)footer;
        this.actions = (Lambda)actions;
        this.changed = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number)p2).intValue();
        // Sets the lowest bit on the captured flags before updateChangedFlags, as Compose restart
        // lambdas do for the re-invoked call.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Lambda header = this.header;
        Lambda footer = this.footer;
        Lambda actions = this.actions;
        LibraryHelpersKt.renderDownloadItem(this.id, this.lesson, this.isFree, (Function0)this.leading, (Function0)this.trailing, (Function0)header, (Function0)footer, (Function0)actions, composer, i2);
        return Unit.INSTANCE;
    }
}
