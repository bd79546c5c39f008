/*
 * Turns a stored target and payload into one zero-argument action chosen by kind. Most kinds
 * forward a slug, item or flag to a callback or view-model method, some behind an access or state
 * check. Which field holds the callback depends on the kind, so constructors must match the case
 * they feed; a wrong pairing fails with ClassCastException when a() runs.
 */
package app.broadcast;

import app.core.DispatchFunction;
import app.ui.MultiLambda;
import app.session.BookAccess;
import app.session.CourseAccess;
import app.session.CourseDetail;
import app.session.FetchAndStoreJob;
import app.session.LearningViewModel;
import app.session.LiveSessionItem;
import app.session.LmsAppState;
import app.session.NativeHomeBook;
import app.session.NativeHomeCourse;
import app.session.NativeUpdateUiState;
import app.session.SlugValidator;
import app.session.UgcBlockedMember;
import app.offline2.TaggedHolder;

// Click handler shared by several screens; kind selects the action.
public final class RecordingAction extends m5.k_2 implements l5.a_2 {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Argument order here is target, kind, payload. Kind 3 is the case where target holds the book
     * and payload the DispatchFunction.
     */
    public RecordingAction(Object target, int kind, Object payload) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Shortcut for kind 2: the course goes in payload and onClick in target.
     */
    public RecordingAction(NativeHomeCourse course, DispatchFunction onClick) {
        super(0);
        this.kind = 2;
        this.payload = course;
        this.target = onClick;
    }

    @Override
    public final Object a() {
        X4.o_2 unit = X4.o_2.a;
        Object target = this.target;
        Object payload = this.payload;
        switch (this.kind) {
            // Kinds 0 and 1 forward the slug of the wrapped course or book with no check.
            case 0:
                ((DispatchFunction) target).b(((CourseKey) payload).course.slug);
                return unit;
            case 1:
                ((DispatchFunction) target).b(((BookKey) payload).book.slug);
                return unit;
            // An enrolled course skips the access check; otherwise CourseAccess.isAccessible
            // decides, and a refusal leaves the click with no effect.
            case 2:
                NativeHomeCourse course = (NativeHomeCourse) payload;
                if (course.isEnrolled || CourseAccess.isAccessible(course)) {
                    ((DispatchFunction) target).b(course.slug);
                }
                return unit;
            case 3:
                u5.e_2 patternHolder = SlugValidator.PATTERN;
                NativeHomeBook book = (NativeHomeBook) target;
                if (BookAccess.isAccessible(book)) {
                    ((DispatchFunction) payload).b(book.slug);
                }
                return unit;
            case 4:
                ((l5.c_2) target).b((LiveSessionItem) payload);
                return unit;
            case 5:
                ((MultiLambda) target).b((LiveSessionItem) payload);
                return unit;
            case 6:
                ((l5.c_2) target).b((SectionMode) payload);
                return unit;
            // Recordings are cleared on the view model before the reset action runs.
            case 7:
                ((LearningViewModel) target).clearRecordings();
                ((ResetInputAction) payload).a();
                return unit;
            // The state holder is set to false before the target receives true.
            case 8:
                ((P.Z_2) payload).setValue(Boolean.FALSE);
                ((MultiLambda) target).b(Boolean.TRUE);
                return unit;
            // The payload action runs only while isDownloading is false; a click during a download
            // is ignored.
            case 9:
                if (!((NativeUpdateUiState) target).isDownloading) {
                    ((l5.a_2) payload).a();
                }
                return unit;
            case 10:
                ((LearningViewModel) target).selectCourseTab(((BottomDestination) payload).tab);
                return unit;
            // Handles kind 11 and every value outside 0 to 10. The member id comes from payload,
            // and the work goes to the view model held by commentActions, not directly to target.
            default:
                String str = ((UgcBlockedMember) payload).id;
                LearningViewModel learningViewModel = (LearningViewModel) target;
                learningViewModel.getClass();
                TaggedHolder taggedHolder = learningViewModel.commentActions;
                taggedHolder.getClass();
                LearningViewModel learningViewModel2 = (LearningViewModel) taggedHolder.viewModel;
                y5.U_2 stateFlowCell = learningViewModel2.uiState;
                // Offline: report the missing connection instead of fetching
                if (((LmsAppState) stateFlowCell.getValue()).isOfflineMode) {
                    // Retries until stateFlowCell.i accepts a copy built from the value just read,
                    // so each attempt starts from the latest state. The copy carries the
                    // connection message shown in the call.
                    Object current;
                    do {
                        current = stateFlowCell.getValue();
                    } while (!stateFlowCell.i(current, LmsAppState.copy((LmsAppState) current, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, "Internet connection required. Please reconnect and retry.", null, -1, 201326591)));
                } else {
                    // With no course loaded, the job receives a null slug alongside the member id.
                    CourseDetail courseDetail = ((LmsAppState) stateFlowCell.getValue()).course;
                    learningViewModel2.launchScoped(new FetchAndStoreJob(learningViewModel2, str, courseDetail != null ? courseDetail.slug : null));
                }
                return unit;
        }
    }
}
