/*
 * Runs one Room database operation on demand for several DAOs, chosen by the kind code given at
 * construction. Kinds 0 to 11 pair an owning DAO with a single argument, each working inside its
 * own transaction that commits only if the work completes. Even kinds bind a string into a shared
 * prepared statement and execute it, while odd kinds insert an entity or a list through the DAO's
 * insert adapter. Any other kind, including 12 from the second constructor, runs a query and
 * assembles ResourceRecord rows with their related lists; for kind 12 the query is released when
 * this object is finalized.
 */
package app.offline;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.codec.ColumnCodec;
import app.cursor.CursorQueries;
import app.lang.Unit;
import app.model.BlobValue;
import app.model.DownloadPolicy;
import app.sqlite.SqliteStatement;
import app.work.RelationLoader;
import app.work.ResourceRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;

public final class RoomDaoTask implements Callable {
    /**
     * Selects the branch in call() and in finalize(); the three-argument constructor stores any
     * value, the two-argument one fixes it at 12.
     */
    public final int kind;
    /**
     * The string, entity, list or RelationLoader the chosen branch works on; it is cast without a
     * check, so it must match the kind.
     */
    public final Object argument;
    /**
     * The DAO for kinds 0 to 11, or the RoomSQLiteQuery for kind 12; a type that does not match
     * the kind raises ClassCastException in call().
     */
    public final Object owner;

    public RoomDaoTask(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                OfflineCourseAccessDao offlineCourseAccessDao = (OfflineCourseAccessDao) this.owner;
                String value = (String) this.argument;
                SharedSQLiteStatement sharedStatement = offlineCourseAccessDao.deleteStatements;
                RoomDatabase database = offlineCourseAccessDao.database;
                // The statement is acquired before the transaction and released in the outer
                // finally, so it returns to the holder even when begin, execute or commit throws.
                SqliteStatement statement = sharedStatement.acquire();
                statement.bindString(value, 1);
                try {
                    database.beginTransaction();
                    try {
                        statement.execute();
                        // Marking success before endTransaction commits the delete; if execute
                        // throws, this line is skipped and endTransaction rolls the work back.
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            }
            // Inserts one course access row in a transaction that nests inside any transaction the
            // caller already holds.
            case 1: {
                OfflineCourseAccessDao offlineCourseAccessDao = (OfflineCourseAccessDao) this.owner;
                CachedCourseAccessEntity cachedCourseAccessEntity = (CachedCourseAccessEntity) this.argument;
                RoomDatabase database = offlineCourseAccessDao.database;
                database.beginTransaction();
                try {
                    offlineCourseAccessDao.insertStatements.insert(cachedCourseAccessEntity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            // Same acquire, bind, execute and release sequence as kind 0, using the lesson DAO's
            // update statement.
            case 2: {
                OfflineLessonDaoImpl offlineLessonDaoImpl = (OfflineLessonDaoImpl) this.owner;
                String value = (String) this.argument;
                SharedSQLiteStatement sharedStatement = offlineLessonDaoImpl.updateAdapter;
                RoomDatabase database = offlineLessonDaoImpl.database;
                SqliteStatement statement = sharedStatement.acquire();
                statement.bindString(value, 1);
                try {
                    database.beginTransaction();
                    try {
                        statement.execute();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            }
            // Inserts one lesson entity inside its own transaction.
            case 3: {
                OfflineLessonDaoImpl offlineLessonDaoImpl = (OfflineLessonDaoImpl) this.owner;
                OfflineLessonEntity offlineLessonEntity = (OfflineLessonEntity) this.argument;
                RoomDatabase database = offlineLessonDaoImpl.database;
                database.beginTransaction();
                try {
                    offlineLessonDaoImpl.insertAdapter.insert(offlineLessonEntity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            // Live recording statement with one string parameter, run as in kind 0.
            case 4: {
                OfflineLiveRecordingDao offlineLiveRecordingDao = (OfflineLiveRecordingDao) this.owner;
                String value = (String) this.argument;
                SharedSQLiteStatement sharedStatement = offlineLiveRecordingDao.deleteAdapter;
                RoomDatabase database = offlineLiveRecordingDao.database;
                SqliteStatement statement = sharedStatement.acquire();
                statement.bindString(value, 1);
                try {
                    database.beginTransaction();
                    try {
                        statement.execute();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            }
            // Inserts one live recording entity inside its own transaction.
            case 5: {
                OfflineLiveRecordingDao offlineLiveRecordingDao = (OfflineLiveRecordingDao) this.owner;
                OfflineLiveRecordingEntity offlineLiveRecordingEntity = (OfflineLiveRecordingEntity) this.argument;
                RoomDatabase database = offlineLiveRecordingDao.database;
                database.beginTransaction();
                try {
                    offlineLiveRecordingDao.insertAdapter.insert(offlineLiveRecordingEntity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            // Course DAO statement with one string parameter, run as in kind 0.
            case 6: {
                CourseDao courseDao = (CourseDao) this.owner;
                String value = (String) this.argument;
                SharedSQLiteStatement sharedStatement = courseDao.statements;
                RoomDatabase database = courseDao.database;
                SqliteStatement statement = sharedStatement.acquire();
                statement.bindString(value, 1);
                try {
                    database.beginTransaction();
                    try {
                        statement.execute();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            }
            // Batch insert: each element of the list is bound into one reused statement and
            // inserted, all in a single transaction, so a failure on any element rolls back the
            // whole batch; an empty list commits nothing.
            case 7: {
                CourseDao courseDao = (CourseDao) this.owner;
                RoomDatabase database = courseDao.database;
                database.beginTransaction();
                try {
                    LiveRecordingInsertAdapter insertAdapter = courseDao.insertAdapter;
                    ArrayList arrayList = (ArrayList) this.argument;
                    androidx.sqlite.db.SupportSQLiteStatement statement = insertAdapter.acquire();
                    try {
                        for (Object item : arrayList) {
                            insertAdapter.bind(statement, item);
                            statement.executeInsert();
                        }
                    } finally {
                        // Released before the commit is marked, so the statement returns to the
                        // adapter even when an insert throws.
                        insertAdapter.release(statement);
                    }
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            // Resource statement with one string parameter, run as in kind 0.
            case 8: {
                OfflineResourceDao offlineResourceDao = (OfflineResourceDao) this.owner;
                String value = (String) this.argument;
                SharedSQLiteStatement sharedStatement = offlineResourceDao.deleteResourcesStatement;
                RoomDatabase database = offlineResourceDao.database;
                SqliteStatement statement = sharedStatement.acquire();
                statement.bindString(value, 1);
                try {
                    database.beginTransaction();
                    try {
                        statement.execute();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            }
            // Inserts one resource entity inside its own transaction.
            case 9: {
                OfflineResourceDao offlineResourceDao = (OfflineResourceDao) this.owner;
                OfflineResourceEntity offlineResourceEntity = (OfflineResourceEntity) this.argument;
                RoomDatabase database = offlineResourceDao.database;
                database.beginTransaction();
                try {
                    offlineResourceDao.insertAdapter.insert(offlineResourceEntity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            // Pending submission statement with one string parameter, run as in kind 0.
            case 10: {
                PendingSubmissionDao pendingSubmissionDao = (PendingSubmissionDao) this.owner;
                String value = (String) this.argument;
                SharedSQLiteStatement sharedStatement = pendingSubmissionDao.resetAdapter;
                RoomDatabase database = pendingSubmissionDao.database;
                SqliteStatement statement = sharedStatement.acquire();
                statement.bindString(value, 1);
                try {
                    database.beginTransaction();
                    try {
                        statement.execute();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            }
            // Single insert that keeps the row id from executeInsert and returns it boxed after
            // the commit is marked.
            case 11: {
                PendingSubmissionDao pendingSubmissionDao = (PendingSubmissionDao) this.owner;
                RoomDatabase database = pendingSubmissionDao.database;
                database.beginTransaction();
                try {
                    LiveRecordingInsertAdapter insertAdapter = pendingSubmissionDao.insertAdapter;
                    PendingQuizSubmissionEntity pendingQuizSubmissionEntity = (PendingQuizSubmissionEntity) this.argument;
                    androidx.sqlite.db.SupportSQLiteStatement statement = insertAdapter.acquire();
                    long rowId;
                    try {
                        insertAdapter.bind(statement, pendingQuizSubmissionEntity);
                        rowId = statement.executeInsert();
                    } finally {
                        insertAdapter.release(statement);
                    }
                    database.setTransactionSuccessful();
                    return Long.valueOf(rowId);
                } finally {
                    database.endTransaction();
                }
            }
            // Kind 12 and any unmatched kind: owner is the query and argument the RelationLoader.
            // The read runs inside a transaction so the main rows and the relation loads see the
            // same data.
            default: {
                RelationLoader relationLoader = (RelationLoader) this.argument;
                RoomDatabase database = relationLoader.database;
                database.beginTransaction();
                try {
                    Cursor cursor = CursorQueries.query(database, (RoomSQLiteQuery) this.owner, true);
                    try {
                        HashMap relationsByKey = new HashMap();
                        HashMap extraRelationsByKey = new HashMap();
                        // First pass: one empty list per distinct value of column 0 in each map; a
                        // repeated key reuses the list already stored.
                        while (cursor.moveToNext()) {
                            ArrayList relations = (ArrayList) relationsByKey.get(cursor.getString(0));
                            if (relations == null) {
                                relations = new ArrayList();
                                relationsByKey.put(cursor.getString(0), relations);
                            }
                            ArrayList extraRelations = (ArrayList) extraRelationsByKey.get(cursor.getString(0));
                            if (extraRelations == null) {
                                extraRelations = new ArrayList();
                                extraRelationsByKey.put(cursor.getString(0), extraRelations);
                            }
                        }
                        // Rewinds to before the first row so the second pass visits every row
                        // again.
                        cursor.moveToPosition(-1);
                        // The loader receives both maps before any record is built; the records
                        // below take their lists from these maps.
                        relationLoader.loadRelations(relationsByKey);
                        relationLoader.loadSecondaryRelations(extraRelationsByKey);
                        // Capacity matches the row count, one record per row.
                        ArrayList records = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // The record key becomes null for SQL NULL, while the map lookups
                            // below use getString(0) directly.
                            String rowKey = cursor.isNull(0) ? null : cursor.getString(0);
                            // Columns 1, 16 and 5 hold integers that ColumnCodec decodes into the
                            // work state, the backoff policy and the network type.
                            androidx.work.WorkInfo.State state = ColumnCodec.decodeState(cursor.getInt(1));
                            BlobValue blobValue = BlobValue.fromBytes(cursor.isNull(2) ? null : cursor.getBlob(2));
                            int column3 = cursor.getInt(3);
                            int column4 = cursor.getInt(4);
                            long column13 = cursor.getLong(13);
                            long column14 = cursor.getLong(14);
                            long column15 = cursor.getLong(15);
                            androidx.work.BackoffPolicy backoff = ColumnCodec.decodeBackoff(cursor.getInt(16));
                            long column17 = cursor.getLong(17);
                            long column18 = cursor.getLong(18);
                            int column19 = cursor.getInt(19);
                            long column20 = cursor.getLong(20);
                            int column21 = cursor.getInt(21);
                            androidx.work.NetworkType mode = ColumnCodec.decodeMode(cursor.getInt(5));
                            // Any non-zero integer counts as true.
                            boolean flag6 = cursor.getInt(6) != 0;
                            boolean flag7 = cursor.getInt(7) != 0;
                            boolean flag8 = cursor.getInt(8) != 0;
                            boolean flag9 = cursor.getInt(9) != 0;
                            long column10 = cursor.getLong(10);
                            long column11 = cursor.getLong(11);
                            byte[] blob = cursor.isNull(12) ? null : cursor.getBlob(12);
                            java.util.Set set = ColumnCodec.decodeSet(blob);
                            // Columns 5 to 12 make up the DownloadPolicy; the remaining columns go
                            // straight into the record.
                            DownloadPolicy downloadPolicy = new DownloadPolicy(mode, flag6, flag7, flag8, flag9, column10, column11, set);
                            ArrayList relations = (ArrayList) relationsByKey.get(cursor.getString(0));
                            // Falls back to a new empty list when the map holds none for this key,
                            // so a record never receives a null list.
                            if (relations == null) {
                                relations = new ArrayList();
                            }
                            ArrayList extraRelations = (ArrayList) extraRelationsByKey.get(cursor.getString(0));
                            if (extraRelations == null) {
                                extraRelations = new ArrayList();
                            }
                            // Argument order differs from column order: column 3 is passed eighth
                            // and column 4 thirteenth, for example.
                            records.add(new ResourceRecord(rowKey, state, blobValue, column13, column14, column15, downloadPolicy, column3, backoff, column17, column18, column19, column4, column20, column21, relations, extraRelations));
                        }
                        database.setTransactionSuccessful();
                        return records;
                    } finally {
                        // The cursor is closed before the transaction ends, whether or not the
                        // read succeeded.
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }
    }

    @Override // java.lang.Object
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 12:
                ((RoomSQLiteQuery) this.owner).release();
                break;
            default:
                super.finalize();
                break;
        }
    }

    /**
     * Builds the query-reading task; kind 12 falls to the default branch of call().
     */
    public RoomDaoTask(RelationLoader relationLoader, RoomSQLiteQuery query) {
        this.kind = 12;
        this.argument = relationLoader;
        this.owner = query;
    }
}
