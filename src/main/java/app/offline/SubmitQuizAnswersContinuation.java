/*
 * Keeps the state of a submitQuizAnswers call on OfflineContentRepository across steps: the saved
 * repository, a PendingQuizSpec, the incoming result and the step label. On resume, n stores the
 * received value and re-enters submitQuizAnswers with a null first argument and itself.
 */
package app.offline;

import java.security.NoSuchAlgorithmException;

import org.json.JSONException;

public final class SubmitQuizAnswersContinuation extends d5.c_2 {

    public OfflineContentRepository savedRepository;

    public PendingQuizSpec savedSubmission;

    public Object result;

    public int label;

    public final OfflineContentRepository repository;

    public SubmitQuizAnswersContinuation(OfflineContentRepository offlineContentRepository, d5.c_2 completion) {
        super(completion);
        this.repository = offlineContentRepository;
    }

    /**
     * Declares the checked exceptions that submitQuizAnswers can raise, since n does not catch
     * them.
     */
    @Override
    public final Object n(Object obj) throws NoSuchAlgorithmException, JSONException {
        this.result = obj;
        // Flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.repository.submitQuizAnswers(null, this);
    }
}
