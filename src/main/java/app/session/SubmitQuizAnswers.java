/*
 * Coroutine step that posts quiz answers for a course and turns the reply into a QuizSubmitResult.
 * n serializes the answers, makes one POST and maps the response. invoke runs a fresh copy built
 * by k with the same list, slug, client and token.
 */
package app.session;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SubmitQuizAnswers extends d5.i_2 implements Function2 {
    public final List answers;
    public final String courseSlug;
    public final ApiClient api;
    public final String token;

    public SubmitQuizAnswers(List list, String courseSlug, ApiClient apiClient, String token, Continuation continuation) {
        super(2, continuation);
        this.answers = list;
        this.courseSlug = courseSlug;
        this.api = apiClient;
        this.token = token;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((SubmitQuizAnswers) k((Continuation) completion, coroutineScope)).n(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation completion, Object value) {
        ApiClient apiClient = this.api;
        String token = this.token;
        return new SubmitQuizAnswers(this.answers, this.courseSlug, apiClient, token, completion);
    }

    @Override
    public final Object n(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            JSONArray answersArray = new JSONArray();
            Iterator it = this.answers.iterator();
            // Each entry must be a SubmittedAnswer or the cast throws. Answers keep list order,
            // and an empty list sends an empty array.
            while (it.hasNext()) {
                SubmittedAnswer submittedAnswer = (SubmittedAnswer) it.next();
                answersArray.put(new JSONObject().put("quizId", submittedAnswer.quizId).put("selectedOption", submittedAnswer.selectedOption));
            }
            // Body shape: courseSlug plus answers, an array of objects each with quizId and
            // selectedOption.
            JSONObject requestBody = new JSONObject().put("courseSlug", this.courseSlug).put("answers", answersArray);
            JSONObject response = this.api.request("POST", "/api/native/quizzes/submit", this.token, requestBody);
            // optBoolean gives false when allCorrect or completedLesson is missing or not a
            // boolean. progress is read with optIntOrNull, and feedback is read with
            // getArrayOrEmpty, each entry mapped by ResponseMapper.PARSE_QUIZ_ANSWER through
            // mapJsonArray.
            return new QuizSubmitResult(response.optBoolean("allCorrect"), response.optBoolean("completedLesson"), LibraryHelpersKt.optIntOrNull(response, "progress"), LibraryHelpersKt.mapJsonArray(LibraryHelpersKt.getArrayOrEmpty(response, "feedback"), ResponseMapper.PARSE_QUIZ_ANSWER));
        } catch (JSONException e) {
            // A JSONException from building the body is rethrown as itself.
            throw throwUnchecked(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
