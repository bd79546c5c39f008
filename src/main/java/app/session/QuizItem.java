/*
 * Immutable record of one quiz question with its options, the selected option and whether that
 * choice was correct, compared by value.
 */
package app.session;

import java.util.ArrayList;
import app.core.HashCombiner;

public final class QuizItem {
    public final boolean isCorrect;
    public final String itemId;
    public final ArrayList options;
    public final String question;
    public final String selectedOption;

    public QuizItem(String itemId, String question, ArrayList options, String selectedOption, boolean isCorrect) {
        this.itemId = itemId;
        this.question = question;
        this.options = options;
        this.selectedOption = selectedOption;
        this.isCorrect = isCorrect;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof QuizItem)) {
                return false;
            }
            QuizItem quizItem = (QuizItem) other;
            // itemId, question, options and selectedOption are compared by calling equals on this
            // object's field, so all four must be non-null; options compare in order.
            if (!this.itemId.equals(quizItem.itemId) || !this.question.equals(quizItem.question) || !this.options.equals(quizItem.options) || !this.selectedOption.equals(quizItem.selectedOption) || this.isCorrect != quizItem.isCorrect) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // The hash of options is added after question and before the multiply that brings in
        // selectedOption; isCorrect adds 1231 or 1237 last.
        return HashCombiner.combine((this.options.hashCode() + HashCombiner.combine(this.itemId.hashCode() * 31, 31, this.question)) * 31, 31, this.selectedOption) + (this.isCorrect ? 1231 : 1237);
    }

    public final String toString() {
        return "QuizItem(id=" + this.itemId + ", question=" + this.question + ", options=" + this.options + ", selectedOption=" + this.selectedOption + ", isCorrect=" + this.isCorrect + ")";
    }
}
