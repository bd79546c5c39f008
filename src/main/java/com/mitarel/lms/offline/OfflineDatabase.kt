package com.mitarel.lms.offline

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import app.offline.CourseAccessDao
import app.offline.LiveRecordingDao
import app.offline.LiveRecordingsMigration
import app.offline.OfflineDatabaseProvider
import app.offline.OfflineLessonDao
import app.offline.PendingSubmissionRepository
import app.offline.QuizQuestionDao
import app.offline.ResourceDao

/**
 * Room database acme_lms_offline.db (version 2): offline course access, lessons, quiz questions,
 * resources, pending quiz submissions and live recordings. OfflineDatabase_Impl is its Room
 * implementation.
 */
abstract class OfflineDatabase : RoomDatabase() {
    abstract fun courseAccessDao(): CourseAccessDao

    abstract fun lessonDao(): OfflineLessonDao

    abstract fun quizQuestionDao(): QuizQuestionDao

    abstract fun resourceDao(): ResourceDao

    abstract fun pendingQuizDao(): PendingSubmissionRepository

    abstract fun liveRecordingDao(): LiveRecordingDao

    companion object {
        @Volatile
        @JvmField
        var instance: OfflineDatabase? = null

        // Version 2 added offline_live_recordings.
        @JvmField
        val MIGRATION_1_2: Migration = LiveRecordingsMigration(1, 2)

        private val provider = OfflineDatabaseProvider()

        /** The process-wide database, opened on first use. */
        @JvmStatic
        fun getInstance(context: Context): OfflineDatabase = provider.getDatabase(context)
    }
}
