package app.session;

import app.core.DispatchFunction;
import app.core.SwitchLambda;
// import B.ChapterCardContent; (kind 0 only, see below)
import app.bookdetail.CourseScreenContent;
import app.offline.PendingQuizSubmissionEntity;
import P.ComposerImpl;
import X4.Unit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import l5.Function0;
import l5.Function1;
import l5.Function4;
import m5.Lambda;
import app.ui.MultiLambda;
import app.screen.HomeScreenKt;
import app.broadcast.RecordingAction;
import app.broadcast.InboxComposables;
import app.broadcast.LiveScreenKt;

/**
 * Item content for indexed lazy lists. kind fixes both the element type in items and the type of
 * extra, and a mismatch fails the casts. 0 is chapters with a dispatcher, 1 is pending quiz
 * submissions with a map, 2 is inbox items with the view model, 3 is home courses in an ArrayList,
 * 4 is live sessions, and anything else is recordings.
 */
public final class ChapterListRenderer extends Lambda implements Function4 {
    public final int kind;
    public final List items;
    public final Object extra;

    public ChapterListRenderer(List list, Object extra, int kind) {
        super(4);
        this.kind = kind;
        this.items = list;
        this.extra = extra;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            // Kind 0 (course overview chapters: its only builder is MultiLambda kind 15) is reached by no construction, and its
            // card group B.ChapterCardContent (kind 10) exists nowhere; kept as text, out of the compiled code:
            // case 0: {
            //     v.a_2 itemsIndexed = (v.a_2) obj;
            //     int index = ((Number) obj2).intValue();
            //     ComposerImpl composer = (ComposerImpl) obj3;
            //     int changed = ((Number) obj4).intValue();
            //     // Fold in whether the scope and the index changed before deciding to skip.
            //     if ((changed & 6) == 0) {
            //         // Bits masked by 6 hold the scope's state and bits masked by 48 hold the
            //         // index's. A zero field means the caller left it to be filled in here.
            //         changed |= composer.f(itemsIndexed) ? 4 : 2;
            //     }
            //     if ((changed & 48) == 0) {
            //         changed |= composer.d(index) ? 32 : 16;
            //     }
            //     // 147 masks bits 1, 2, 16 and 128. The value 146 requires the scope unchanged (2),
            //     // the index unchanged (16), the 128 bit set and the 1 bit clear. If the index
            //     // changed, 32 replaces 16 and the item is redrawn.
            //     if ((changed & 147) == 146 && composer.x()) {
            //         composer.L();
            //     } else {
            //         // index must be within the bounds of the list this renderer was built with.
            //         Enrollment chapter = (Enrollment) this.items.get(index);
            //         composer.Q(1016673728);
            //         // Each chapter element gets its own test tag, "overview-chapter:" plus the
            //         // chapter id, so ids must be unique within the list.
            //         L.Z0_2.c(androidx.compose.foundation.a_2.d(androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.a, "overview-chapter:" + chapter.id), false, null, new SwitchLambda((DispatchFunction) this.extra, 18, chapter), 7), null, L.Z0_2.i(i0.u_2.c, composer, 6), null, null, X.b_2.b(-1806779287, new ChapterCardContent(10, chapter), composer), composer, 196608, 26);
            //         composer.p(false);
            //     }
            //     return Unit.a;
            // }
            case 1: {
                v.a_2 itemsIndexed = (v.a_2) obj;
                int index = ((Number) obj2).intValue();
                ComposerImpl composer = (ComposerImpl) obj3;
                int changed = ((Number) obj4).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.f(itemsIndexed) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if ((changed & 147) == 146 && composer.x()) {
                    composer.L();
                } else {
                    PendingQuizSubmissionEntity item = (PendingQuizSubmissionEntity) this.items.get(index);
                    composer.Q(1245271037);
                    L.Z0_2.c(null, null, L.Z0_2.i(i0.u_2.c, composer, 6), null, null, X.b_2.b(-2001468536, new CourseScreenContent((LinkedHashMap) this.extra, 6, item), composer), composer, 196608, 27);
                    composer.p(false);
                }
                return Unit.a;
            }
            case 2: {
                v.a_2 itemsIndexed = (v.a_2) obj;
                int index = ((Number) obj2).intValue();
                ComposerImpl composer = (ComposerImpl) obj3;
                int changed = ((Number) obj4).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.f(itemsIndexed) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if ((changed & 147) == 146 && composer.x()) {
                    composer.L();
                } else {
                    InboxItem item = (InboxItem) this.items.get(index);
                    composer.Q(2109731713);
                    InboxComposables.SelectableRow(item, (adapters.ClickAction) (Object) new SwitchLambda((LearningViewModel) this.extra, 29, item), (runtime.Composer) (Object) composer, 0);
                    composer.p(false);
                }
                return Unit.a;
            }
            case 3: {
                v.a_2 itemsIndexed = (v.a_2) obj;
                int index = ((Number) obj2).intValue();
                ComposerImpl composer = (ComposerImpl) obj3;
                int changed = ((Number) obj4).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.f(itemsIndexed) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if ((changed & 147) == 146 && composer.x()) {
                    composer.L();
                } else {
                    // items is cast to ArrayList only for this kind, so it must be built with one.
                    NativeHomeCourse course = (NativeHomeCourse) ((ArrayList) this.items).get(index);
                    composer.Q(-739052832);
                    composer.Q(1084538956);
                    boolean courseChanged = composer.f(course);
                    DispatchFunction dispatch = (DispatchFunction) this.extra;
                    // The non-short-circuit | runs both checks on every pass. Using || would skip
                    // the dispatch check whenever the course check is true.
                    boolean invalid = courseChanged | composer.f(dispatch);
                    Object remembered = composer.G();
                    // The click handler is rebuilt only when the course or dispatcher changed or
                    // the slot still holds the empty marker. Otherwise the stored instance is
                    // reused, so HomeCourseCard gets a stable callback.
                    if (invalid || remembered == P.l_2.a) {
                        remembered = new RecordingAction(course, dispatch);
                        composer.a0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.p(false);
                    HomeScreenKt.homeCourse(course, onClick, (P.p_2) (Object) composer, 0);
                    composer.p(false);
                }
                return Unit.a;
            }
            case 4: {
                v.a_2 itemsIndexed = (v.a_2) obj;
                int index = ((Number) obj2).intValue();
                ComposerImpl composer = (ComposerImpl) obj3;
                int changed = ((Number) obj4).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.f(itemsIndexed) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if ((changed & 147) == 146 && composer.x()) {
                    composer.L();
                } else {
                    LiveSessionItem liveSession = (LiveSessionItem) this.items.get(index);
                    composer.Q(-1239793203);
                    LiveScreenKt.LiveRecordingCard(liveSession, new RecordingAction((Function1) this.extra, 4, liveSession), (P.p_2) (Object) composer, 8);
                    composer.p(false);
                }
                return Unit.a;
            }
            default: {
                v.a_2 itemsIndexed = (v.a_2) obj;
                int index = ((Number) obj2).intValue();
                ComposerImpl composer = (ComposerImpl) obj3;
                int changed = ((Number) obj4).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.f(itemsIndexed) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if ((changed & 147) == 146 && composer.x()) {
                    composer.L();
                } else {
                    LiveSessionItem liveSession = (LiveSessionItem) this.items.get(index);
                    composer.Q(-1240401671);
                    LiveScreenKt.NextLiveCard(liveSession, new RecordingAction((MultiLambda) this.extra, 5, liveSession), (P.p_2) (Object) composer, 8);
                    composer.p(false);
                }
                return Unit.a;
            }
        }
    }
}
