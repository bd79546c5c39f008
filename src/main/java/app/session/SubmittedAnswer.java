/*
 * Pairs a quiz id with the chosen option as a value type whose equals, hashCode and toString cover
 * both fields.
 */
package app.session;

import m5.Intrinsics;

public final class SubmittedAnswer {
    public final String quizId;
    public final String selectedOption;

    public SubmittedAnswer(String quizId, String selectedOption) {
        // selectedOption is passed to Intrinsics.e with its name before it is stored. quizId gets
        // no such check.
        Intrinsics.e(selectedOption, "selectedOption");
        this.quizId = quizId;
        this.selectedOption = selectedOption;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubmittedAnswer)) {
            return false;
        }
        SubmittedAnswer submittedAnswer = (SubmittedAnswer) obj;
        return Intrinsics.a(this.quizId, submittedAnswer.quizId) && Intrinsics.a(this.selectedOption, submittedAnswer.selectedOption);
    }

    public final int hashCode() {
        // quizId.hashCode is called directly, so hashing needs a non-null quizId.
        return this.selectedOption.hashCode() + (this.quizId.hashCode() * 31);
    }

    public final String toString() {
        return "SubmittedAnswer(quizId=" + this.quizId + ", selectedOption=" + this.selectedOption + ")";
    }
}
