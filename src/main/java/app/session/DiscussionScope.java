/*
 * Identifies where a discussion sits, as a value: a kind string plus a unit and a lesson, each
 * given by id, number and title. equals compares all seven fields: the strings through
 * Intrinsics.a and the two numbers with ==. hashCode and toString cover the same seven fields.
 */
package app.session;

import A0.HashCombiner;
import m5.Intrinsics;

public final class DiscussionScope {
    public final String kind;
    public final String lessonId;
    public final int lessonNumber;
    public final String lessonTitle;
    public final String unitId;
    public final int unitNumber;
    public final String unitTitle;

    public DiscussionScope(String kind, String unitId, int unitNumber, String unitTitle, String lessonId, int lessonNumber, String lessonTitle) {
        this.kind = kind;
        this.unitId = unitId;
        this.unitNumber = unitNumber;
        this.unitTitle = unitTitle;
        this.lessonId = lessonId;
        this.lessonNumber = lessonNumber;
        this.lessonTitle = lessonTitle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscussionScope)) {
            return false;
        }
        DiscussionScope discussionScope = (DiscussionScope) obj;
        // The && chain stops at the first field that differs. The int comparisons sit between the
        // string checks.
        return Intrinsics.a(this.kind, discussionScope.kind) && Intrinsics.a(this.unitId, discussionScope.unitId) && this.unitNumber == discussionScope.unitNumber && Intrinsics.a(this.unitTitle, discussionScope.unitTitle) && Intrinsics.a(this.lessonId, discussionScope.lessonId) && this.lessonNumber == discussionScope.lessonNumber && Intrinsics.a(this.lessonTitle, discussionScope.lessonTitle);
    }

    public final int hashCode() {
        // The two int numbers are added straight into the running sum before the next multiply by
        // 31. kind and lessonTitle have hashCode called on them directly, so those two must be
        // non-null for hashing.
        return this.lessonTitle.hashCode() + ((HashCombiner.combine(HashCombiner.combine((HashCombiner.combine(this.kind.hashCode() * 31, 31, this.unitId) + this.unitNumber) * 31, 31, this.unitTitle), 31, this.lessonId) + this.lessonNumber) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DiscussionScope(kind=");
        sb.append(this.kind);
        sb.append(", unitId=");
        sb.append(this.unitId);
        sb.append(", unitNumber=");
        sb.append(this.unitNumber);
        sb.append(", unitTitle=");
        sb.append(this.unitTitle);
        sb.append(", lessonId=");
        sb.append(this.lessonId);
        sb.append(", lessonNumber=");
        sb.append(this.lessonNumber);
        sb.append(", lessonTitle=");
        return P.f0_2.H(sb, this.lessonTitle, ")");
    }
}
