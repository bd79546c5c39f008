/*
 * Packs two composable bodies into one Compose lambda, picked by kind. Kind 27 reruns the live
 * recording card with its saved session, action and flags. Any other kind draws the course
 * preview's bottom bar from the course and UriHandler it holds, and skips it when Compose allows.
 */
package A0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.platform.UriHandler;

import app.broadcast.CoursePreviewParts;
import app.broadcast.LiveScreenKt;
import app.broadcast.RecordingAction;
import app.session.LiveSessionItem;
import app.session.NativeCoursePreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 25: body of the course preview's bottom bar (price and call to action, links opened with
 * the composition's UriHandler). Kind 27: restart block of LiveScreenKt.LiveRecordingCard.
 */
public final class j0_2 extends Lambda implements Function2 {
    public final int kind;
    public final int changed;
    /**
     * first and second hold the course and UriHandler for the bottom bar, or the session and
     * RecordingAction for the restart block; invoke casts them according to kind.
     */
    public final Object first;
    public final Object second;

    /** Bottom bar body (course, kind 25, uriHandler). */
    public j0_2(Object course, int kind, Object uriHandler) {
        super(2);
        this.kind = kind;
        this.changed = 0;
        this.first = course;
        this.second = uriHandler;
    }

    /** Restart block (changed, kind 27, session, onAction). */
    public j0_2(int changed, int kind, LiveSessionItem session, RecordingAction onAction) {
        super(2);
        this.kind = kind;
        this.changed = changed;
        this.first = session;
        this.second = onAction;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        switch (kind) {
            case 27:
                LiveScreenKt.LiveRecordingCard((LiveSessionItem) first, (RecordingAction) second, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                // The mask 11 keeps the force and first-parameter bits, and 2 means nothing
                // changed, so an unchanged bar is skipped when the composer allows.
                if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CoursePreviewParts.PreviewBottomBar((NativeCoursePreview) first, (UriHandler) second, composer, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
