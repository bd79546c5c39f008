/*
 * Decides from cached lesson content whether a lesson can already be opened. If the lesson is not
 * locked and the cached access check allows it, alreadyReadyText goes to setStatus. Otherwise an
 * error message is put into state.
 */
package app.session

import app.offline.OfflineAccessDecision

internal suspend fun validateCourseAccess(
    learning: LearningViewModel,
    enrollment: NativeSession,
    courseId: String,
    details: LessonItem,
    setStatus: (String) -> Unit,
    alreadyReadyText: String,
) {
    val cachedLesson = learning.accessChecker.loadLessonContent(
        learning.sessionIdOf(enrollment),
        courseId,
        details.lessonId,
    )
    // With no cached lesson the decision stays null.
    val decision = cachedLesson?.let {
        learning.accessChecker.evaluateAccessState(it).decision
    }
    // Both conditions must hold: a "locked" lesson falls through even when the decision is
    // ALLOWED.
    if (details.status != "locked" && decision == OfflineAccessDecision.ALLOWED) {
        setStatus(alreadyReadyText)
        return
    }
    // A known decision maps to its AccessMessages text. A null decision, meaning there was no
    // cached content, asks the user to reconnect.
    learning.updateState {
        it.copy(
            error = decision?.let(AccessMessages::accessDecisionMessage)
                ?: "Reconnect to validate course access.",
        )
    }
}
