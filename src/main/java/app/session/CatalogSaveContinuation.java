/*
 * Keeps state for re-entering the static RecordingHolder.openRecordingUrl: n stores the result,
 * sets the sign bit of label and calls it again with nulls for the arguments and this object,
 * passing any ApiException on unchecked.
 */
package app.session;

import app.recording.RecordingHolder;

public final class CatalogSaveContinuation extends d5.c_2 {
    public RecordingHolder L$0;
    public LearningViewModel L$1;
    public LiveReplayPlaybackRequest L$2;
    public LiveRecordingItem L$3;
    public m5.v_2 L$4;
    public Object result;
    public int label;
    public final RecordingHolder this$0;

    public CatalogSaveContinuation(RecordingHolder recordingHolder, d5.c_2 continuation) {
        super(continuation);
        this.this$0 = recordingHolder;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        try {
            return RecordingHolder.openRecordingUrl(this.this$0, null, null, null, null, this);
        } catch (ApiException e) {
            // openRecordingUrl declares ApiException (@Throws); it passes on unchanged, as from Kotlin.
            throw CatalogSaveContinuation.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Casts to the throwable type the caller picks, here RuntimeException, so a checked exception
     * leaves without a throws clause; the method never returns normally.
     */
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
