package app.offline

import kotlinx.coroutines.flow.Flow

/** Room DAO of offline_resources; implemented by OfflineResourceDao. */
interface ResourceDao : OfflineDownloadMarker {
    suspend fun getOfflineResource(accountId: String, courseSlug: String, lessonId: String, resourceId: String): OfflineResourceEntity?

    suspend fun findResourcesForLesson(accountId: String, courseSlug: String, lessonId: String): List<OfflineResourceEntity>

    /** Rows of the account that wait for Wi-Fi (state queued, failureCode wifi_required). */
    suspend fun queuedWifiRequired(accountId: String): List<OfflineResourceEntity>

    /** Insert or replace by (accountId, courseSlug, lessonId, resourceId). */
    suspend fun updateRecording(resource: OfflineResourceEntity)

    /** Marks the row available with its file, clearing failureCode. */
    suspend fun updateRecording(
        accountId: String,
        courseSlug: String,
        lessonId: String,
        resourceId: String,
        localRelativePath: String,
        mimeType: String,
        downloadedBytes: Long,
        totalBytes: Long,
        updatedAtEpochMs: Long,
    )

    suspend fun updateResource(
        accountId: String,
        courseSlug: String,
        lessonId: String,
        resourceId: String,
        state: String,
        downloadedBytes: Long,
        totalBytes: Long,
        failureCode: String,
        updatedAtEpochMs: Long,
    )

    suspend fun deleteResource(accountId: String, courseSlug: String, lessonId: String, resourceId: String)

    fun observeByAccount(accountId: String): Flow<List<OfflineResourceEntity>>

    suspend fun countByAccount(accountId: String): Int

    suspend fun deleteByAccount(accountId: String)
}
