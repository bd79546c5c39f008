/*
 * Keeps the working fields of a paused call and a label counter; when it is resumed through n, it
 * calls the repository method again, passing itself.
 */
package app.session;

// Continuation state for LmsCourseRepository.loadInboxPage.
public final class ContentContinuation extends d5.c_2 {
    public LearningViewModel documents;
    public Object folderId;
    public int label;
    public final LmsCourseRepository repository;
    public InboxKind query;
    public boolean result;

    public ContentContinuation(LmsCourseRepository receiver, d5.c_2 completion) {
        super(completion);
        this.repository = receiver;
    }

    @Override
    public final Object n(Object result) {
        // Stores the resumed value in folderId, sets the sign bit of label, then calls
        // loadInboxPage with nulls, false and this object as the last argument.
        this.folderId = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadInboxPage(null, null, null, false, this);
    }
}
