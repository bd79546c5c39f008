/*
 * Immutable result of answering one quiz question: the chosen option, whether it was right, the
 * right option and answer, and an explanation. equals compares all six fields null-safely.
 * hashCode dereferences quizId and explanation directly, so those two must be non-null to hash.
 */
package app.session;

import util.StringUtils;
import app.core.HashCombiner;
import intrinsics.ContentStatus;

public final class QuizFeedback {
    public final String explanation;
    public final String correctAnswer;
    public final String correctOption;
    public final boolean isCorrect;
    public final String quizId;
    public final String selectedOption;

    public QuizFeedback(String quizId, String selectedOption, boolean isCorrect, String correctOption, String correctAnswer, String explanation) {
        this.quizId = quizId;
        this.selectedOption = selectedOption;
        this.isCorrect = isCorrect;
        this.correctOption = correctOption;
        this.correctAnswer = correctAnswer;
        this.explanation = explanation;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuizFeedback)) {
            return false;
        }
        QuizFeedback quizFeedback = (QuizFeedback) other;
        return ContentStatus.equalsNullable(this.quizId, quizFeedback.quizId) && ContentStatus.equalsNullable(this.selectedOption, quizFeedback.selectedOption) && this.isCorrect == quizFeedback.isCorrect && ContentStatus.equalsNullable(this.correctOption, quizFeedback.correctOption) && ContentStatus.equalsNullable(this.correctAnswer, quizFeedback.correctAnswer) && ContentStatus.equalsNullable(this.explanation, quizFeedback.explanation);
    }

    public final int hashCode() {
        // explanation is added outside the chain and is not multiplied; isCorrect adds 1231 when
        // true and 1237 when false before the multiply that brings in correctOption.
        return this.explanation.hashCode() + HashCombiner.combine(HashCombiner.combine((HashCombiner.combine(this.quizId.hashCode() * 31, 31, this.selectedOption) + (this.isCorrect ? 1231 : 1237)) * 31, 31, this.correctOption), 31, this.correctAnswer);
    }

    public final String toString() {
        // Fields print in constructor order, and explanation is closed by
        // StringUtils.appendClosing with a parenthesis.
        StringBuilder sb = new StringBuilder("QuizFeedback(quizId=");
        sb.append(this.quizId);
        sb.append(", selectedOption=");
        sb.append(this.selectedOption);
        sb.append(", isCorrect=");
        sb.append(this.isCorrect);
        sb.append(", correctOption=");
        sb.append(this.correctOption);
        sb.append(", correctAnswer=");
        sb.append(this.correctAnswer);
        sb.append(", explanation=");
        return StringUtils.appendClosing(sb, this.explanation, ")");
    }
}
