/*
 * Keeps the suspended state of OfflineContentRepository.cancelPendingSubmissions between
 * resumptions: a saved repository and slug, the last result and the resume flags.
 */
package app.offline;

public final class CourseRepositoryContinuation extends d5.ContinuationImpl {
    public OfflineContentRepository savedRepository;
    public String savedSlug;
    public Object result;
    public int resumeFlags;
    public final OfflineContentRepository repository;

    public CourseRepositoryContinuation(OfflineContentRepository offlineContentRepository, d5.ContinuationImpl completion) {
        super(completion);
        this.repository = offlineContentRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of resumeFlags, then re-enters cancelPendingSubmissions with null as
        // its first argument and this object as its continuation.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.repository.cancelPendingSubmissions(null, this);
    }
}
