package app.offline

import androidx.room.withTransaction

internal object DeleteAccountDataCoroutine {
    suspend fun run(
        repo: OfflineContentRepository,
        accountId: String
    ) {
        // All six deletes commit or roll back as one, so a failure never leaves part of the
        // account's data behind.
        repo.database.withTransaction {
            repo.pendingSubmissionDao.deleteForAccount(accountId)
            repo.liveRecordingDao.deleteForAccount(accountId)
            repo.resourceDao.deleteForAccount(accountId)
            repo.quizQuestionDao.deleteForAccount(accountId)
            repo.lessonDao.deleteForAccount(accountId)
            repo.courseAccessDao.deleteForAccount(accountId)
        }
    }
}
