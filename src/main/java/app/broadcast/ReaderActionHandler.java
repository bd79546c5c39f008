package app.broadcast;

import app.offline2.TaggedHolder;

import app.session.CourseDetail;
import app.session.DownloadWorkerJob;
import app.session.LearningViewModel;
import app.session.LmsAppState;
/* kind 10 (never built) names a class that exists nowhere:
import app.session.OfflineRefresh;
*/

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of several view-model actions picked by kind. Any kind above 10 falls to default and
 * dismisses the discussion terms.
 */
public final class ReaderActionHandler extends m5.h_2 implements Function0 {
    public final int kind;

    public ReaderActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 1 and 2, 3 and 5, 6 and 8, and 9 and default make the same call (the method named
        // where the reference is built; kinds 0 and 4 likewise). Changing one case leaves its twin unchanged.
        switch (this.kind) {
            case 0:
                ((LearningViewModel) this.m).deleteProfilePhoto();
                return Unit.INSTANCE;
            case 1:
                ((LearningViewModel) this.m).closeBlockedMembers();
                return Unit.INSTANCE;
            case 2:
                ((LearningViewModel) this.m).closeBlockedMembers();
                return Unit.INSTANCE;
            case 3:
                ((LearningViewModel) this.m).dismissBlockMember();
                return Unit.INSTANCE;
            case 4:
                ((LearningViewModel) this.m).blockMember();
                return Unit.INSTANCE;
            case 5:
                ((LearningViewModel) this.m).dismissBlockMember();
                return Unit.INSTANCE;
            case 6:
                ((LearningViewModel) this.m).closeUgcReport();
                return Unit.INSTANCE;
            case 7: {
                LearningViewModel viewModel = ((LearningViewModel) this.m).commentActions.viewModel;
                y5.U_2 state = viewModel.uiState;
                CourseDetail course = ((LmsAppState) state.getValue()).course;
                if (course != null) {
                    // In offline mode no download starts and only the error message is written. A
                    // null course skips both paths.
                    if (((LmsAppState) state.getValue()).isOfflineMode) {
                        // Retry until the offline error message is stored atomically
                        Object value;
                        // Each pass re-reads the state, so the copy is built from the latest
                        // value.
                        while (!state.i(value = state.getValue(),
                                LmsAppState.copy((LmsAppState) value, false, false, false, false, null, null, null, null, null, null,
                                null, null, false, null, null, null, null, null, null, null, 0L, null, null, null,
                                false, null, null, null, null, false, null, null, null, null, false, null, false,
                                null, null, null, null, null, false, null, null, false, false, null, null, null,
                                null, null, null, null, null, null, false, null,
                                "Internet connection required. Please reconnect and retry.", null, -1, 201326591))) {}
                    } else {
                        viewModel.launchScoped(new DownloadWorkerJob(viewModel, course));
                    }
                }
                return Unit.INSTANCE;
            }
            case 8:
                ((LearningViewModel) this.m).closeUgcReport();
                return Unit.INSTANCE;
            case 9:
                ((LearningViewModel) this.m).dismissUgcTerms();
                return Unit.INSTANCE;
            // Kind 10 is built nowhere; its body launches app.session.OfflineRefresh, which exists nowhere.
            /*
            case 10: {
                TaggedHolder holder = ((LearningViewModel) this.m).commentActions;
                LearningViewModel viewModel = holder.viewModel;
                y5.U_2 state = viewModel.uiState;
                // Unlike kind 7, no course is needed. Offline mode only stores the message;
                // otherwise a refresh is launched with this holder.
                if (((LmsAppState) state.getValue()).isOfflineMode) {
                    // Retry until the offline error message is stored atomically
                    Object value;
                    while (!state.i(value = state.getValue(),
                            LmsAppState.copy((LmsAppState) value, false, false, false, false, null, null, null, null, null, null,
                            null, null, false, null, null, null, null, null, null, null, 0L, null, null, null,
                            false, null, null, null, null, false, null, null, null, null, false, null, false, null,
                            null, null, null, null, false, null, null, false, false, null, null, null, null, null,
                            null, null, null, null, false, null,
                            "Internet connection required. Please reconnect and retry.", null, -1, 201326591))) {}
                } else {
                    viewModel.launchScoped(new OfflineRefresh(viewModel, holder, null));
                }
                return Unit.INSTANCE;
            }
            */
            default:
                ((LearningViewModel) this.m).dismissUgcTerms();
                return Unit.INSTANCE;
        }
    }
}
