package app.offline;

import app.session.LearningViewModel;
import app.session.LiveRecordingItem;
import app.session.LiveSessionItem;
import app.session.LmsAppState;

/**
 * Each classId bundles a different action over $arg0 to $arg4. The casts in a() fix which types
 * each caller must pass.
 */
public final class WorkerInvokeLambda extends m5.k_2 implements l5.a_2 {
    // Selects which of the bundled actions a() runs.
    public final int classId;
    public final Object $arg0;
    public final Object $arg1;
    public final Object $arg2;
    public final Object $arg3;
    public final Object $arg4;

    public WorkerInvokeLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        super(0);
        this.classId = i;
        this.$arg0 = obj;
        this.$arg1 = obj2;
        this.$arg2 = obj3;
        this.$arg3 = obj4;
        this.$arg4 = obj5;
    }

    @Override
    public final Object a() {
        switch (this.classId) {
            // Kind 0 is OfflineDownloadWorker's `runInterruptible { executeFollowingRedirects(buildRequest(spec, provider,
            // startByte, validator)) }` as another worker version compiled it (static accessors followRedirects/buildRequest,
            // CourseDetails = offlinedata.ProviderRequest); the Kotlin worker compiles that block itself. Kept as a comment:
            // case 0:
            //     // $arg3 and $arg4 are read when a() runs, so the long and the resume metadata are
            //     // their current values, not those at construction.
            //     long j = ((m5.u_2) this.$arg3).l;
            //     OfflineResumeMetadata offlineResumeMetadata = (OfflineResumeMetadata) ((m5.v_2) this.$arg4).l;
            //     return OfflineDownloadWorker.followRedirects((OfflineDownloadWorker) this.$arg0, OfflineDownloadWorker.buildRequest((OfflineDownloadWorker) this.$arg0, (OfflineDownloadSpec) this.$arg1, (CourseDetails) this.$arg2, j, offlineResumeMetadata));
            case 1:
                ((Y0.r_2) this.$arg0).j((l5.a_2) this.$arg1, (Y0.v_2) this.$arg2, (String) this.$arg3, (U0.k_2) this.$arg4);
                return X4.o_2.a;
            default:
                LiveSessionItem liveSessionItem = (LiveSessionItem) this.$arg1;
                // The value passed as finalExamSafeMode is the app state's isOfflineMode at call
                // time.
                boolean finalExamSafeMode = ((LmsAppState) this.$arg3).isOfflineMode;
                ((LearningViewModel) this.$arg0).queueLiveRecording(liveSessionItem.id, (LiveRecordingItem) this.$arg2, finalExamSafeMode, (OfflineLiveRecordingEntity) this.$arg4);
                return X4.o_2.a;
        }
    }
}
