/*
 * Immutable summary of a quiz result, compared by content: whether all answers were correct,
 * whether the lesson was completed, and an int progress.
 */
package app.offline;

public final class OfflineQuizResultSummary {

    public final boolean allCorrect;

    public final boolean completedLesson;

    public final int progress;

    /**
     * The constructor takes progress first, while the fields, equals, hashCode and toString put it
     * last. Swapping the two booleans at a call site still compiles.
     */
    public OfflineQuizResultSummary(int progress, boolean allCorrect, boolean completedLesson) {
        this.allCorrect = allCorrect;
        this.completedLesson = completedLesson;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineQuizResultSummary)) {
            return false;
        }
        OfflineQuizResultSummary offlineQuizResultSummary = (OfflineQuizResultSummary) obj;
        if (this.allCorrect != offlineQuizResultSummary.allCorrect) {
            return false;
        }
        if (this.completedLesson != offlineQuizResultSummary.completedLesson) {
            return false;
        }
        if (this.progress == offlineQuizResultSummary.progress) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Booleans map to 1231 and 1237 as in Boolean.hashCode. For example, allCorrect true,
        // completedLesson false and progress 50 give (1231*31 + 1237)*31 + 50 = 1221388.
        return ((((this.allCorrect ? 1231 : 1237) * 31) + (this.completedLesson ? 1231 : 1237)) * 31) + this.progress;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OfflineQuizResultSummary(allCorrect=");
        sb.append(this.allCorrect);
        sb.append(", completedLesson=");
        sb.append(this.completedLesson);
        sb.append(", progress=");
        return A0.X_2.f(sb, this.progress, ")");
    }
}
