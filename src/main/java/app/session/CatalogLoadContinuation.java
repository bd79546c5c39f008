/*
 * Carries the saved state for re-entering the static RecordingHolder.handleRecordingResult; the L$
 * fields keep its holder, view model, request, item and offline entity, and n records the resumed
 * value, flags label and calls that method again with this object.
 */
package app.session;

import app.offline.OfflineLiveRecordingEntity;
import app.recording.RecordingHolder;

public final class CatalogLoadContinuation extends d5.c_2 {
    public RecordingHolder L$0;
    public LearningViewModel L$1;
    public LiveReplayPlaybackRequest L$2;
    public LiveRecordingItem L$3;
    public OfflineLiveRecordingEntity L$4;
    public Object result;
    public int label;
    public final RecordingHolder this$0;

    public CatalogLoadContinuation(RecordingHolder recordingHolder, d5.c_2 continuation) {
        super(continuation);
        this.this$0 = recordingHolder;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so any lower bits already in label
        // stay as they were.
        this.label |= Integer.MIN_VALUE;
        return RecordingHolder.handleRecordingResult(this.this$0, null, null, null, null, this);
    }
}
