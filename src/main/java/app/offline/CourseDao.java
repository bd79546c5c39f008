/*
 * Backs the quiz-question interface with Room. Each read builds a pooled RoomSQLiteQuery, binds
 * its arguments and hands it to QuestionQuery, which CoroutinesRoom runs as a suspending call that
 * yields either entity rows or a count. Each write runs as a transactional task that receives this
 * DAO as its first argument. The insert adapter and both statements are built once, in the
 * constructor, and live as long as the DAO. QuestionQuery releases its query after one run, so a
 * query object serves exactly one call.
 */
package app.offline;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Quiz question DAO (offline_quiz_questions). statements deletes by account, updateAdapter
 * deletes one lesson's questions (StatusUpdateCall default kind).
 */
public final class CourseDao implements QuizQuestionDao {
    public final RoomDatabase database;
    public final LiveRecordingInsertAdapter insertAdapter;
    public final OfflineSqlStatement updateAdapter;
    public final OfflineSqlStatement statements;

    public CourseDao(RoomDatabase database) {
        this.database = database;
        // Kind 3 of the adapter writes offline_quiz_questions with INSERT OR REPLACE. A question
        // whose key already exists therefore overwrites the stored row instead of failing.
        this.insertAdapter = new LiveRecordingInsertAdapter(database, 3);
        this.updateAdapter = new OfflineSqlStatement(database, 7);
        this.statements = new OfflineSqlStatement(database, 8);
    }

    @Override
    public Object findQuestions(String accountId, String courseSlug, String lessonId, Continuation continuation) {
        // The argument count 3 must equal the number of placeholders. Rows come back ordered by
        // sortOrder, so callers get the questions in display order without sorting them again.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM offline_quiz_questions WHERE accountId = ? AND courseSlug = ? AND lessonId = ? ORDER BY sortOrder", 3);
        // Bind positions start at 1 and follow the order of the placeholders: account, course,
        // lesson.
        query.bindString(1, accountId);
        query.bindString(2, courseSlug);
        query.bindString(3, lessonId);
        // The false flag runs the read outside a transaction. The suspended caller resumes with
        // the List that QuestionQuery builds.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new QuestionQuery(this.database, query, false), continuation);
    }

    @Override
    public Object insertItems(List questions, Continuation continuation) {
        // Kind 7 of RoomDaoTask inserts the whole list in one transaction.
        return CoroutinesRoom.execute(this.database, true, new RoomDaoTask(this, 7, new ArrayList(questions)), continuation);
    }

    @Override
    public Object deleteLesson(String accountId, String courseSlug, String lessonId, Continuation continuation) {
        // The true flag wraps the delete in a transaction. The task receives this DAO together
        // with the three key parts of the lesson.
        return CoroutinesRoom.execute(this.database, true, new StatusUpdateCall(this, accountId, courseSlug, lessonId, 1), continuation);
    }

    @Override
    public Object countByAccount(String accountId, Continuation continuation) {
        // COUNT(*) yields one row even when the account has no questions, so the result is 0
        // rather than an empty cursor.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM offline_quiz_questions WHERE accountId = ?", 1);
        query.bindString(1, accountId);
        // The true flag tells QuestionQuery to read a single integer instead of mapping entity
        // rows.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new QuestionQuery(this.database, query, true), continuation);
    }

    @Override
    public Object deleteByAccount(String accountId, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new RoomDaoTask(this, 6, accountId), continuation);
    }

    /** Reads a count (first column of the first row) or the question rows; releases the query. */
    static final class QuestionQuery implements Callable<Object> {
        final RoomDatabase database;
        final RoomSQLiteQuery query;
        final boolean count;

        QuestionQuery(RoomDatabase database, RoomSQLiteQuery query, boolean count) {
            this.database = database;
            this.query = query;
            this.count = count;
        }

        @Override
        public Object call() {
            // The cursor is read directly, without copying, and it is closed in the finally block
            // below.
            Cursor cursor = DBUtil.query(this.database, this.query, false, null);
            try {
                if (this.count) {
                    // The Integer is boxed into the Object result. An empty cursor gives 0.
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                }
                // Columns are looked up by name, so the order of SELECT * does not matter. A
                // missing column throws instead of reading the wrong field.
                int accountId = CursorUtil.getColumnIndexOrThrow(cursor, "accountId");
                int courseSlug = CursorUtil.getColumnIndexOrThrow(cursor, "courseSlug");
                int lessonId = CursorUtil.getColumnIndexOrThrow(cursor, "lessonId");
                int quizId = CursorUtil.getColumnIndexOrThrow(cursor, "quizId");
                int sortOrder = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                int question = CursorUtil.getColumnIndexOrThrow(cursor, "question");
                int optionsJson = CursorUtil.getColumnIndexOrThrow(cursor, "optionsJson");
                // The list is presized to the row count so it never grows while the cursor is
                // read.
                ArrayList<OfflineQuizQuestionEntity> rows = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    rows.add(new OfflineQuizQuestionEntity(cursor.getString(accountId), cursor.getString(courseSlug), cursor.getString(lessonId), cursor.getString(quizId), cursor.getInt(sortOrder), cursor.getString(question), cursor.getString(optionsJson)));
                }
                return rows;
            } finally {
                cursor.close();
                // Releasing returns the query to Room's pool. It runs even when mapping throws, so
                // a failed read does not leak the query.
                this.query.release();
            }
        }
    }
}
