/*
 * Deletes one account's rows through six DAOs inside one Room transaction, so if any delete
 * throws, all of them roll back rather than leaving the account partly removed.
 */
package app.offline

import androidx.room.withTransaction

internal object DeleteAccountDataCoroutine {
    suspend fun run(
        repo: OfflineContentRepository,
        accountId: String
    ) {
        repo.database.withTransaction {
            repo.pendingQuizDao.deleteByAccount(accountId)
            repo.liveRecordingDao.deleteByAccount(accountId)
            repo.resourceDao.deleteByAccount(accountId)
            repo.quizQuestionDao.deleteByAccount(accountId)
            repo.lessonDao.deleteByAccount(accountId)
            repo.courseAccessDao.deleteByAccount(accountId)
        }
    }
}
