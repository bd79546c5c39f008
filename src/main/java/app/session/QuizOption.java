/*
 * Key and text of one answer choice, equal when both match null-safely.
 */
package app.session;

import intrinsics.ContentStatus;

public final class QuizOption {
    public final String key;
    public final String text;

    public QuizOption(String key, String text) {
        this.key = key;
        this.text = text;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuizOption)) {
            return false;
        }
        QuizOption quizOption = (QuizOption) other;
        return ContentStatus.equalsNullable(this.key, quizOption.key) && ContentStatus.equalsNullable(this.text, quizOption.text);
    }

    public final int hashCode() {
        // For key "A" and text "B" the hash is 66 + 65 × 31 = 2081; both fields must be non-null
        // to hash.
        return this.text.hashCode() + (this.key.hashCode() * 31);
    }

    public final String toString() {
        return "QuizOption(key=" + this.key + ", text=" + this.text + ")";
    }
}
