package app.offline

import kotlinx.coroutines.flow.Flow

/** Room DAO of offline_lessons; implemented by OfflineLessonDaoImpl. */
interface OfflineLessonDao {
    suspend fun findLesson(accountId: String, courseSlug: String, lessonId: String): OfflineLessonEntity?

    /** Insert or replace by (accountId, courseSlug, lessonId). */
    suspend fun insertLesson(lesson: OfflineLessonEntity)

    fun observeByAccount(accountId: String): Flow<List<OfflineLessonEntity>>

    suspend fun countByAccount(accountId: String): Int

    suspend fun deleteByAccount(accountId: String)
}
