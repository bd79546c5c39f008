package B;

import androidx.compose.runtime.Composer;

import app.broadcast.LiveCardParts;
import app.session.LessonStatus;
import app.session.LiveSessionItem;
import app.session.NativeCoursePreview;
import app.session.RecordingInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Card and list-item bodies over one item and a second value: kind 8, the course preview summary
 * item (course, app state); kind 13, a replay card (session, its RecordingInfo); kind 14, an
 * unavailable-recording card (session, its LessonStatus).
 */
public final class w0 extends Lambda implements Function3 {
    public final Object item;
    public final int kind;
    public final Object extra;

    public w0(Object item, int kind, Object extra) {
        super(3);
        this.item = item;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object scope, Object arg2, Object arg3) {
        Composer composer = (Composer) arg2;
        if ((((Number) arg3).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 8:
                LiveCardParts.CoursePreviewSummary((NativeCoursePreview) item, composer, 0);
                return Unit.INSTANCE;
            case 13:
                LiveCardParts.RecordingCardBody((LiveSessionItem) item, (RecordingInfo) extra, composer, 0);
                return Unit.INSTANCE;
            default:
                LiveCardParts.RecordingUnavailableBody((LiveSessionItem) item, (LessonStatus) extra, composer, 0);
                return Unit.INSTANCE;
        }
    }
}
