/*
 * Holds the outcome of a quiz submission: whether all answers were correct, whether the lesson was
 * completed, an optional progress value and a feedback list, with equality and hashing over all
 * four.
 */
package app.session;

import java.util.ArrayList;

public final class QuizSubmitResult {
    public final boolean allCorrect;
    public final boolean completedLesson;
    public final ArrayList feedback;
    public final Integer progress;

    /**
     * The constructor takes progress before feedback, the reverse of the field order.
     */
    public QuizSubmitResult(boolean allCorrect, boolean completedLesson, Integer progress, ArrayList feedback) {
        this.allCorrect = allCorrect;
        this.completedLesson = completedLesson;
        this.progress = progress;
        this.feedback = feedback;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizSubmitResult)) {
            return false;
        }
        QuizSubmitResult quizSubmitResult = (QuizSubmitResult) obj;
        // progress is compared null-safely; feedback is called directly and must be non-null.
        return this.allCorrect == quizSubmitResult.allCorrect && this.completedLesson == quizSubmitResult.completedLesson && m5.j_2.a(this.progress, quizSubmitResult.progress) && this.feedback.equals(quizSubmitResult.feedback);
    }

    public final int hashCode() {
        // With both flags true the partial hash is (1231 * 31 + 1231) * 31 = 1221152; a null
        // progress adds 0, then that sum is multiplied by 31 and the feedback hash is added.
        int i = (((this.allCorrect ? 1231 : 1237) * 31) + (this.completedLesson ? 1231 : 1237)) * 31;
        Integer progress = this.progress;
        return this.feedback.hashCode() + ((i + (progress == null ? 0 : progress.hashCode())) * 31);
    }

    public final String toString() {
        return "QuizSubmitResult(allCorrect=" + this.allCorrect + ", completedLesson=" + this.completedLesson + ", progress=" + this.progress + ", feedback=" + this.feedback + ")";
    }
}
