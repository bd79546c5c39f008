/*
 * Runs one update statement that takes id, status and key, in that order at positions 1 to 3,
 * inside a database transaction, then returns Unit. The dao object and kind together pick the
 * statement source: the live recording DAO's validation adapter for kind 0, or the course DAO's
 * update adapter for any other kind.
 */
package app.offline;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** Runs a three-argument update on the recording DAO (kind 0) or the quiz question DAO. */
public final class StatusUpdateCall implements Callable {
    public final int kind;
    /**
     * Typed as Object so that one class serves both DAOs; the cast in call must match kind.
     */
    public final Object dao;
    public final String id;
    public final String status;
    public final String key;

    /**
     * kind is taken as given, with no range check, so any value other than 0 takes the CourseDao
     * path.
     */
    public StatusUpdateCall(Object obj, String id, String status, String key, int i) {
        this.kind = i;
        this.dao = obj;
        this.id = id;
        this.status = status;
        this.key = key;
    }

    /**
     * Kind 0 casts dao to OfflineLiveRecordingDao and every other kind casts it to
     * QuizQuestionDaoImpl. A dao of the wrong type throws ClassCastException.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                OfflineLiveRecordingDao liveRecordingDaoImpl = (OfflineLiveRecordingDao) this.dao;
                androidx.room.C_2 updateValidationAdapter = liveRecordingDaoImpl.updateValidationAdapter;
                RoomDatabase database = liveRecordingDaoImpl.database;
                O2.g_2 statement = updateValidationAdapter.a();
                statement.E(this.id, 1);
                statement.E(this.status, 2);
                statement.E(this.key, 3);
                try {
                    // If t throws, endTransaction runs without the success mark, so the update is
                    // not committed, and c still runs in the outer finally block.
                    database.beginTransaction();
                    try {
                        statement.t();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateValidationAdapter.c(statement);
                }
                return Unit.INSTANCE;
            }
            default: {
                CourseDao quizQuestionDaoImpl = (CourseDao) this.dao;
                androidx.room.C_2 updateAdapter = quizQuestionDaoImpl.updateAdapter;
                RoomDatabase database = quizQuestionDaoImpl.database;
                O2.g_2 statement = updateAdapter.a();
                statement.E(this.id, 1);
                statement.E(this.status, 2);
                statement.E(this.key, 3);
                try {
                    database.beginTransaction();
                    try {
                        statement.t();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // c is reached in the finally block whether the update succeeds or fails.
                    updateAdapter.c(statement);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
