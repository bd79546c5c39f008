/*
 * Stores a lesson and replaces its quiz questions in one Room transaction. It inserts the lesson
 * row, deletes that lesson's existing questions, then inserts the new list.
 */
package app.offline

import androidx.room.withTransaction

internal object SaveQueuedItemsCoroutine {
    suspend fun run(
        repo: OfflineContentRepository,
        access: OfflineLessonEntity,
        queued: List<OfflineQuizQuestionEntity>
    ) {
        repo.database.withTransaction {
            repo.lessonDao.insertLesson(access)

            repo.quizQuestionDao.deleteLesson(
                accountId = access.accountId,
                courseSlug = access.courseSlug,
                lessonId = access.lessonId
            )

            // An empty list leaves the lesson with no stored questions.
            if (queued.isNotEmpty()) {
                repo.quizQuestionDao.insertItems(queued)
            }
        }
    }
}
