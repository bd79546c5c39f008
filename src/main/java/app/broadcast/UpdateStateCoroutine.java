/*
 * A coroutine body that either opens a recording in LearningViewModel or clears recordings,
 * depending on server availability, offline mode and the stored offline entity. invoke builds a
 * fresh copy through k with the given continuation and runs invokeSuspend with Unit, which returns
 * Unit on every path. A null recording does nothing, and a recording not on the server clears.
 * Offline mode without a usable stored file also clears. Otherwise, openRecording receives the
 * session id, the recording, the offline flag and the entity.
 */
package app.broadcast;

import app.offline.OfflineLiveRecordingEntity;
import app.session.LearningViewModel;
import app.session.LiveRecordingItem;
import app.session.LiveSessionItem;
import app.session.LmsAppState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateStateCoroutine extends SuspendLambda implements Function2 {
    public final LearningViewModel viewModel;
    public final LiveSessionItem session;
    public final LiveRecordingItem recording;
    public final OfflineLiveRecordingEntity offlineRecording;
    public final LmsAppState appState;

    /**
     * Constructor arguments are in a different order from the field declarations, and k passes
     * them back in this constructor order.
     */
    public UpdateStateCoroutine(LiveRecordingItem liveRecordingItem, LmsAppState lmsAppState, OfflineLiveRecordingEntity offlineLiveRecordingEntity, LearningViewModel learningViewModel, LiveSessionItem liveSessionItem, Continuation continuation) {
        super(2, continuation);
        this.recording = liveRecordingItem;
        this.appState = lmsAppState;
        this.offlineRecording = offlineLiveRecordingEntity;
        this.viewModel = learningViewModel;
        this.session = liveSessionItem;
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        // k ignores its second argument. It copies all five captured values into a new instance
        // bound to the given continuation, so each invoke works on its own copy.
        return new UpdateStateCoroutine(this.recording, this.appState, this.offlineRecording, this.viewModel, this.session, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateStateCoroutine) k((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows when the resumed value is a failed Result. invoke always passes
        // Unit, so that path does not throw.
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        LiveRecordingItem liveRecordingItem = this.recording;
        if (liveRecordingItem == null) {
            return unit;
        }
        LearningViewModel learningViewModel = this.viewModel;
        // The server check comes before the offline check. As a result, a recording marked
        // unavailable on the server is cleared even when an available stored copy exists.
        if (!liveRecordingItem.serverAvailable) {
            learningViewModel.clearRecordings();
            return unit;
        }
        LmsAppState lmsAppState = this.appState;
        if (lmsAppState.isOfflineMode) {
            OfflineLiveRecordingEntity offlineLiveRecordingEntity = this.offlineRecording;
            // Offline playback needs a stored entity whose state is exactly "available" and whose
            // file is stored (localRelativePath set). A missing entity, any other state, or no file
            // clears instead.
            if (!Intrinsics.areEqual(offlineLiveRecordingEntity != null ? offlineLiveRecordingEntity.state : null, "available") || offlineLiveRecordingEntity == null || offlineLiveRecordingEntity.localRelativePath == null || offlineLiveRecordingEntity.localRelativePath.isEmpty()) {
                learningViewModel.clearRecordings();
                return unit;
            }
        }
        // Online mode reaches this call with the entity exactly as given, possibly null. The
        // session is dereferenced only on this path, so a null session matters only when a
        // recording is being opened.
        learningViewModel.openRecording(this.session.id, liveRecordingItem, lmsAppState.isOfflineMode, this.offlineRecording);
        return unit;
    }
}
