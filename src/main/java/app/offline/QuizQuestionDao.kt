/*
 * Suspending operations over cached quiz questions, scoped by account, course and lesson. In the
 * Java implementation each method takes an extra Continuation and returns Object.
 */
package app.offline

/** Room DAO of offline_quiz_questions; implemented by CourseDao. */
interface QuizQuestionDao {
    suspend fun findQuestions(accountId: String, courseSlug: String, lessonId: String): List<OfflineQuizQuestionEntity>

    suspend fun insertItems(questions: List<OfflineQuizQuestionEntity>)

    suspend fun deleteLesson(accountId: String, courseSlug: String, lessonId: String)

    suspend fun countByAccount(accountId: String): Int

    suspend fun deleteByAccount(accountId: String)
}
