/*
 * Immutable value for one quiz question: the account, course slug, lesson and quiz it belongs to,
 * its sortOrder position, the question text and its options as a JSON string. Equality, hash and
 * toString cover all seven fields.
 */
package app.offline;

public final class OfflineQuizQuestionEntity {

    public final String accountId;

    public final String courseSlug;

    public final String lessonId;

    public final String quizId;

    public final int sortOrder;

    public final String question;

    /**
     * Kept as raw text and compared as a whole string, so JSON that differs only in spacing or key
     * order counts as different.
     */
    public final String optionsJson;

    public OfflineQuizQuestionEntity(String accountId, String courseSlug, String lessonId, String quizId, int sortOrder, String question, String optionsJson) {
        // Only courseSlug is passed to m5.j_2.e here; the other arguments are stored as given.
        m5.j_2.e(courseSlug, "courseSlug");
        this.accountId = accountId;
        this.courseSlug = courseSlug;
        this.lessonId = lessonId;
        this.quizId = quizId;
        this.sortOrder = sortOrder;
        this.question = question;
        this.optionsJson = optionsJson;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineQuizQuestionEntity)) {
            return false;
        }
        OfflineQuizQuestionEntity offlineQuizQuestionEntity = (OfflineQuizQuestionEntity) obj;
        if (!m5.j_2.a(this.accountId, offlineQuizQuestionEntity.accountId)) {
            return false;
        }
        if (!m5.j_2.a(this.courseSlug, offlineQuizQuestionEntity.courseSlug)) {
            return false;
        }
        if (!m5.j_2.a(this.lessonId, offlineQuizQuestionEntity.lessonId)) {
            return false;
        }
        if (!m5.j_2.a(this.quizId, offlineQuizQuestionEntity.quizId)) {
            return false;
        }
        // sortOrder is part of equality, so the same question at two positions gives two unequal
        // values.
        if (this.sortOrder != offlineQuizQuestionEntity.sortOrder) {
            return false;
        }
        if (!m5.j_2.a(this.question, offlineQuizQuestionEntity.question)) {
            return false;
        }
        if (m5.j_2.a(this.optionsJson, offlineQuizQuestionEntity.optionsJson)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // accountId and optionsJson are dereferenced directly, so a null in either makes hashCode
        // throw. sortOrder is added to the running value before the next multiply by 31, and
        // optionsJson is added last.
        return this.optionsJson.hashCode() + A0.X_2.c((A0.X_2.c(A0.X_2.c(A0.X_2.c(this.accountId.hashCode() * 31, 31, this.courseSlug), 31, this.lessonId), 31, this.quizId) + this.sortOrder) * 31, 31, this.question);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OfflineQuizQuestionEntity(accountId=");
        sb.append(this.accountId);
        sb.append(", courseSlug=");
        sb.append(this.courseSlug);
        sb.append(", lessonId=");
        sb.append(this.lessonId);
        sb.append(", quizId=");
        sb.append(this.quizId);
        sb.append(", sortOrder=");
        sb.append(this.sortOrder);
        sb.append(", question=");
        sb.append(this.question);
        sb.append(", optionsJson=");
        return P.f0_2.H(sb, this.optionsJson, ")");
    }
}
