package app.offline

import kotlinx.coroutines.flow.Flow

/** Room DAO of offline_course_access; implemented by OfflineCourseAccessDao. */
interface CourseAccessDao {
    suspend fun findCourseAccess(accountId: String, courseSlug: String): CachedCourseAccessEntity?

    /** Insert or replace by (accountId, courseSlug). */
    suspend fun insertEntry(entry: CachedCourseAccessEntity)

    fun observeByAccount(accountId: String): Flow<List<CachedCourseAccessEntity>>

    suspend fun countByAccount(accountId: String): Int

    suspend fun deleteByAccount(accountId: String)
}
