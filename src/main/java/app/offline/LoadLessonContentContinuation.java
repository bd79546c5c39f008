/*
 * Keeps the state of a loadLessonContent call on OfflineContentRepository across steps: four
 * untyped saved values, a saved string, a saved OfflineLessonEntity, the incoming result and the
 * step label. On resume, n stores the received value and calls loadLessonContent again with three
 * null arguments and itself.
 */
package app.offline;

public final class LoadLessonContentContinuation extends d5.c_2 {

    public Object savedFirst;

    public Object savedSecond;

    public Object savedThird;

    public String savedText;

    public Object savedFourth;

    public OfflineLessonEntity savedLesson;

    public Object result;

    public int label;

    public final OfflineContentRepository repository;

    public LoadLessonContentContinuation(OfflineContentRepository offlineContentRepository, d5.c_2 completion) {
        super(completion);
        this.repository = offlineContentRepository;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadLessonContent(null, null, null, this);
    }
}
