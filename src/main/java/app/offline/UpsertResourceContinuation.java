/*
 * Keeps the state of an upsertResource call on OfflineContentRepository across steps: the saved
 * repository and OfflineDownloadSpec, the incoming result and the step label. On resume, n stores
 * the received value and calls upsertResource again with a null argument and itself.
 */
package app.offline;

public final class UpsertResourceContinuation extends d5.c_2 {

    public OfflineContentRepository savedRepository;

    public OfflineDownloadSpec savedSpec;

    public Object result;

    public int label;

    public final OfflineContentRepository repository;

    public UpsertResourceContinuation(OfflineContentRepository offlineContentRepository, d5.c_2 completion) {
        super(completion);
        this.repository = offlineContentRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.upsertResource(null, this);
    }
}
