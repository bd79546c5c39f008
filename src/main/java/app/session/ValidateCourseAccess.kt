package app.session

import app.offline.OfflineAccessDecision

internal suspend fun validateCourseAccess(
    learning: LearningViewModel,
    enrollment: NativeSession,
    courseId: String,
    details: LessonItem,
    setStatus: p.s,
    alreadyReadyText: String,
) {
    // A missing cached lesson gives a null decision, which falls through to the reconnect message.
    val cachedLesson = learning.accessChecker.loadLessonContent(
        sessionId = learning.sessionIdOf(enrollment),
        courseId = courseId,
        lessonId = details.lessonId,
    )
    val decision = cachedLesson?.let {
        learning.accessChecker.evaluateAccessState(it).decision
    }
    // A locked lesson never counts as ready, even when the offline decision allows it.
    if (details.status != "locked" && decision == OfflineAccessDecision.ALLOWED) {
        setStatus.b(alreadyReadyText)
        return
    }
    learning.updateState {
        it.copy(
            errorMessage = decision?.let(AccessMessages::accessDecisionMessage)
                ?: "Reconnect to validate course access.",
        )
    }
}
