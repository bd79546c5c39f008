/*
 * Groups one offline lesson with its quiz questions, its resources and an optional cached course
 * access record. The constructor rejects a null lesson or list through checkParam but allows a
 * null access. equals and hashCode treat that null as a value of its own.
 */
package app.offline;

import app.util.ContentStatus;
import app.util.DataUtils;

import java.util.List;

public final class OfflineLessonBundle {
    public final CachedCourseAccessEntity access;
    public final OfflineLessonEntity lesson;
    public final List quizQuestions;
    public final List resources;

    public OfflineLessonBundle(CachedCourseAccessEntity cachedCourseAccessEntity, OfflineLessonEntity lesson, List quizQuestions, List resources) {
        ContentStatus.checkParam(lesson, "lesson");
        ContentStatus.checkParam(quizQuestions, "quizQuestions");
        ContentStatus.checkParam(resources, "resources");
        // The lists are assigned as passed, so later changes to them also change the results of
        // equals and hashCode.
        this.access = cachedCourseAccessEntity;
        this.lesson = lesson;
        this.quizQuestions = quizQuestions;
        this.resources = resources;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineLessonBundle)) {
            return false;
        }
        OfflineLessonBundle offlineLessonBundle = (OfflineLessonBundle) obj;
        if (!ContentStatus.areEqual(this.access, offlineLessonBundle.access) || !ContentStatus.areEqual(this.lesson, offlineLessonBundle.lesson) || !ContentStatus.areEqual(this.quizQuestions, offlineLessonBundle.quizQuestions) || !ContentStatus.areEqual(this.resources, offlineLessonBundle.resources)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CachedCourseAccessEntity cachedCourseAccessEntity = this.access;
        // A null access hashes to 0. The access hash times 31 plus the lesson hash is multiplied
        // by 31 and combined with the quiz list by DataUtils.combineHash. The resources hash is
        // added last.
        return this.resources.hashCode() + DataUtils.combineHash((this.lesson.hashCode() + ((cachedCourseAccessEntity == null ? 0 : cachedCourseAccessEntity.hashCode()) * 31)) * 31, 31, this.quizQuestions);
    }

    @Override
    public final String toString() {
        return "OfflineLessonBundle(access=" + this.access + ", lesson=" + this.lesson + ", quizQuestions=" + this.quizQuestions + ", resources=" + this.resources + ")";
    }
}
