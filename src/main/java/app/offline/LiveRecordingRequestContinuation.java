/*
 * Keeps the state of a call to q on the manager object across steps: the saved manager, a
 * LiveRecordingRequest, a NetworkMode, an OfflineLiveRecordingEntity, the incoming result and the
 * step label. On resume, n stores the received value and calls q again with two null arguments and
 * itself.
 */
package app.offline;

public final class LiveRecordingRequestContinuation extends d5.c_2 {

    public com.google.firebase.messaging.v_2 savedManager;

    public LiveRecordingRequest savedRequest;

    public NetworkMode savedNetworkMode;

    public OfflineLiveRecordingEntity savedRecording;

    public Object result;

    public int label;

    public final com.google.firebase.messaging.v_2 manager;

    public LiveRecordingRequestContinuation(com.google.firebase.messaging.v_2 manager, d5.c_2 completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.manager.q(null, null, this);
    }
}
