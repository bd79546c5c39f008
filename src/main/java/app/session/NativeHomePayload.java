/*
 * Snapshot of the home screen response: banner, course and book lists, a flag for an active
 * course, the generation time and an optional learning section. equals, hashCode and toString all
 * work over these six fields.
 */
package app.session;

import java.util.ArrayList;

public final class NativeHomePayload {
    public final ArrayList banners;
    public final ArrayList books;
    public final ArrayList courses;
    public final boolean hasActiveCourse;
    public final String generatedAt;
    public final NativeHomeLearning learningV2;

    /**
     * Constructor order differs from field order: courses come before books here.
     */
    public NativeHomePayload(String generatedAt, ArrayList banners, ArrayList courses, ArrayList books, boolean hasActiveCourse, NativeHomeLearning learningV2) {
        this.generatedAt = generatedAt;
        this.banners = banners;
        this.courses = courses;
        this.books = books;
        this.hasActiveCourse = hasActiveCourse;
        this.learningV2 = learningV2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeHomePayload)) {
            return false;
        }
        NativeHomePayload nativeHomePayload = (NativeHomePayload) obj;
        // Only learningV2 is compared null-safely; the other reference fields are called directly
        // and must be non-null for equals and hashCode.
        return this.generatedAt.equals(nativeHomePayload.generatedAt) && this.banners.equals(nativeHomePayload.banners) && this.courses.equals(nativeHomePayload.courses) && this.books.equals(nativeHomePayload.books) && this.hasActiveCourse == nativeHomePayload.hasActiveCourse && m5.j_2.a(this.learningV2, nativeHomePayload.learningV2);
    }

    public final int hashCode() {
        // Folds the fields in the order generatedAt, banners, courses, books, flag, multiplying by
        // 31 at each step; the flag adds 1231 for true and 1237 for false, the same values
        // Boolean.hashCode uses.
        int hash = (((this.books.hashCode() + ((this.courses.hashCode() + ((this.banners.hashCode() + (this.generatedAt.hashCode() * 31)) * 31)) * 31)) * 31) + (this.hasActiveCourse ? 1231 : 1237)) * 31;
        NativeHomeLearning nativeHomeLearning = this.learningV2;
        // A null learning section adds 0 after the final multiply.
        return hash + (nativeHomeLearning == null ? 0 : nativeHomeLearning.hashCode());
    }

    public final String toString() {
        return "NativeHomePayload(generatedAt=" + this.generatedAt + ", banners=" + this.banners + ", courses=" + this.courses + ", books=" + this.books + ", hasActiveCourse=" + this.hasActiveCourse + ", learningV2=" + this.learningV2 + ")";
    }
}
