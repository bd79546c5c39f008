package app.offline

import kotlinx.coroutines.flow.Flow

/** Room DAO of offline_live_recordings; implemented by OfflineLiveRecordingDao. */
interface LiveRecordingDao {
    suspend fun findRecording(accountId: String, courseSlug: String, recordingId: String): OfflineLiveRecordingEntity?

    suspend fun findRecordingsForCourse(accountId: String, courseSlug: String): List<OfflineLiveRecordingEntity>

    /** Marks the recording available with its file; also sets serverAvailable and lastValidatedAtEpochMs. */
    suspend fun upsertRecording(
        accountId: String,
        courseSlug: String,
        recordingId: String,
        localRelativePath: String,
        mimeType: String,
        downloadedBytes: Long,
        totalBytes: Long,
        nowMs: Long,
    )

    /** The server no longer offers the recording (serverAvailable = 0). */
    suspend fun markUnavailable(accountId: String, courseSlug: String, recordingId: String, nowMs: Long)

    suspend fun updateProgress(
        accountId: String,
        courseSlug: String,
        recordingId: String,
        state: String,
        downloadedBytes: Long,
        totalBytes: Long,
        failureCode: String,
        updatedAtEpochMs: Long,
    )

    /** Insert or replace by (accountId, courseSlug, recordingId). */
    suspend fun insertRecording(recording: OfflineLiveRecordingEntity)

    suspend fun deleteRecording(accountId: String, courseSlug: String, recordingId: String)

    fun observeByAccount(accountId: String): Flow<List<OfflineLiveRecordingEntity>>

    suspend fun countByAccount(accountId: String): Int

    suspend fun deleteByAccount(accountId: String)
}
