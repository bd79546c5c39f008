/*
 * Immutable target made of four strings, source kind, source id, author and subject, equal only
 * when all four match under m5.j_2.a.
 */
package app.session;

public final class UgcTarget {
    public final String author;
    public final String sourceId;
    public final String sourceKind;
    public final String subject;

    /**
     * Only sourceId and author are passed to m5.j_2.e, each with its name; the arguments run
     * sourceKind, sourceId, author, subject.
     */
    public UgcTarget(String sourceKind, String sourceId, String author, String subject) {
        m5.j_2.e(sourceId, "sourceId");
        m5.j_2.e(author, "author");
        this.sourceKind = sourceKind;
        this.sourceId = sourceId;
        this.author = author;
        this.subject = subject;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UgcTarget)) {
            return false;
        }
        UgcTarget ugcTarget = (UgcTarget) obj;
        if (!m5.j_2.a(this.sourceKind, ugcTarget.sourceKind) || !m5.j_2.a(this.sourceId, ugcTarget.sourceId) || !m5.j_2.a(this.author, ugcTarget.author)) {
            return false;
        }
        return m5.j_2.a(this.subject, ugcTarget.subject);
    }

    public final int hashCode() {
        // Starts from sourceKind's hash times 31, folds in sourceId and author through A0.X_2.c,
        // then adds subject's hash last with no further multiplication.
        return this.subject.hashCode() + A0.X_2.c(A0.X_2.c(this.sourceKind.hashCode() * 31, 31, this.sourceId), 31, this.author);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UgcTarget(sourceKind=");
        sb.append(this.sourceKind);
        sb.append(", sourceId=");
        sb.append(this.sourceId);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", subject=");
        return P.f0_2.H(sb, this.subject, ")");
    }
}
