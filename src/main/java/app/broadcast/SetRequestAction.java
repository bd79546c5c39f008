/*
 * A no-argument callback that starts a routine on a view model, but only when a recording is
 * present. Variant 0 launches ForwardStepRoutine and every other variant launches RunOtherStep,
 * each given the resolved view model and the recording. Both branches reach the target through the
 * stored view model's recordingHolder, cast its source to LearningViewModel and hand the routine
 * to launchScoped. With a null recording, nothing is launched and Unit is still returned.
 */
package app.broadcast;

import app.offline.OfflineLiveRecordingEntity;
import app.recording.RecordingHolder;
import app.session.ForwardStepRoutine;
import app.session.LearningViewModel;
import app.session.RunOtherStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetRequestAction extends Lambda implements Function0 {
    public final int variant;
    public final LearningViewModel viewModel;
    public final OfflineLiveRecordingEntity recording;

    /**
     * The variant is the third constructor argument even though it is the first declared field.
     * Only the value 0 is told apart from all others.
     */
    public SetRequestAction(OfflineLiveRecordingEntity offlineLiveRecordingEntity, LearningViewModel learningViewModel, int i) {
        super(0);
        this.variant = i;
        this.recording = offlineLiveRecordingEntity;
        this.viewModel = learningViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                OfflineLiveRecordingEntity offlineLiveRecordingEntity = this.recording;
                if (offlineLiveRecordingEntity != null) {
                    LearningViewModel learningViewModel = this.viewModel;
                    RecordingHolder recordingHolder = learningViewModel.recordingHolder;
                    // Calling getClass() on a null holder throws NullPointerException, so a
                    // missing holder fails at this line rather than at getSource.
                    recordingHolder.getClass();
                    // The routine is launched on the holder's source, cast to LearningViewModel,
                    // not on viewModel itself. A source of any other type throws
                    // ClassCastException here.
                    LearningViewModel mainViewModel = (LearningViewModel) recordingHolder.getSource();
                    mainViewModel.launchScoped(new ForwardStepRoutine(mainViewModel, offlineLiveRecordingEntity));
                }
                return Unit.INSTANCE;
            // Any variant other than 0, including negative values, takes this branch.
            default:
                OfflineLiveRecordingEntity offlineLiveRecordingEntity2 = this.recording;
                if (offlineLiveRecordingEntity2 != null) {
                    LearningViewModel learningViewModel2 = this.viewModel;
                    RecordingHolder recordingHolder2 = learningViewModel2.recordingHolder;
                    recordingHolder2.getClass();
                    LearningViewModel mainViewModel2 = (LearningViewModel) recordingHolder2.getSource();
                    mainViewModel2.launchScoped(new RunOtherStep(mainViewModel2, offlineLiveRecordingEntity2));
                }
                return Unit.INSTANCE;
        }
    }
}
