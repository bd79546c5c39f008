/*
 * Keeps the state of a prepareDownload call on OfflineContentRepository across steps: the saved
 * repository, two untyped values, a string, an OfflineDownloadSpec, the incoming result and the
 * step label. On resume, n stores the received value and calls prepareDownload again with two null
 * arguments and itself.
 */
package app.offline;

public final class PrepareDownloadContinuation extends d5.c_2 {

    public OfflineContentRepository savedRepository;

    public Object savedFirst;

    public Object savedSecond;

    public String savedText;

    public OfflineDownloadSpec savedSpec;

    public Object result;

    public int label;

    public final OfflineContentRepository repository;

    public PrepareDownloadContinuation(OfflineContentRepository offlineContentRepository, d5.c_2 completion) {
        super(completion);
        this.repository = offlineContentRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.prepareDownload(null, null, this);
    }
}
