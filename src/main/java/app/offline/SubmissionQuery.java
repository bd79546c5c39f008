/*
 * Decodes bound Room queries over pending quiz submissions into Java values, and parses the
 * answers JSON those rows store. The DAO and a statement come in through the constructor, and call
 * runs the statement once and maps the cursor by kind. Kinds 0 and 2 yield at most one
 * PendingQuizSubmissionEntity, 1 an int, 3 a list of entities, 4 a boolean, and 5 and any other
 * kind a list of strings from the first column. Every kind closes the cursor; all but kind 3 call
 * the statement's a() at once, and kind 3 leaves that to finalize.
 */
package app.offline;

import static cursors.CursorColumns.getColumnIndexOrThrow;

import android.database.Cursor;

import androidx.room.y_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import runtime.ContentStatus;

// Runs one of the pending submission queries; queryKind picks which one.
public final class SubmissionQuery implements Callable {
   /**
    * Selects the branch in call and whether finalize calls query.a(); fixed at construction.
    */
   public final int queryKind;

   public final PendingSubmissionDao dao;
   /**
    * Statement with its arguments already bound; kinds other than 3 call its a() as soon as the
    * cursor is closed.
    */
   public final y_2 query;

   public SubmissionQuery(PendingSubmissionDao dao, y_2 query, int queryKind) {
      this.queryKind = queryKind;
      this.dao = dao;
      this.query = query;
   }

   @Override
    public Object call() {
      switch (queryKind) {
         // Single-entity result: sixteen columns are resolved by name, only the first row is
         // decoded, and an empty cursor yields null.
         case 0: {
            androidx.room.u_2 database = this.dao.database;
            y_2 _statement = this.query;
            
            Cursor cursor = queries.CursorQueries.query(database, _statement, false);
            PendingQuizSubmissionEntity entity;

             try {
               // Column indexes are looked up once by name, so column order in the SELECT does not
               // matter; a missing column throws before any row is read.
               int submissionId = getColumnIndexOrThrow(cursor, "submissionId");
               int accountId = getColumnIndexOrThrow(cursor, "accountId");
               int ownerUserId = getColumnIndexOrThrow(cursor, "ownerUserId");
               int courseSlug = getColumnIndexOrThrow(cursor, "courseSlug");
               int lessonId = getColumnIndexOrThrow(cursor, "lessonId");
               int answersJson = getColumnIndexOrThrow(cursor, "answersJson");
               int answersFingerprint = getColumnIndexOrThrow(cursor, "answersFingerprint");
               int state = getColumnIndexOrThrow(cursor, "state");
               int attemptCount = getColumnIndexOrThrow(cursor, "attemptCount");
               int resultSummaryJson = getColumnIndexOrThrow(cursor, "resultSummaryJson");
               int failureCode = getColumnIndexOrThrow(cursor, "failureCode");
               int syncLeaseId = getColumnIndexOrThrow(cursor, "syncLeaseId");
               int syncLeaseStartedAtEpochMs = getColumnIndexOrThrow(cursor, "syncLeaseStartedAtEpochMs");
               int supersededBySubmissionId = getColumnIndexOrThrow(cursor, "supersededBySubmissionId");
               int createdAtEpochMs = getColumnIndexOrThrow(cursor, "createdAtEpochMs");
               int updatedAtEpochMs = getColumnIndexOrThrow(cursor, "updatedAtEpochMs");

               // Rows beyond the first are ignored, so a query matching several submissions
               // returns whichever row the database yields first.
               if (cursor.moveToFirst()) {
                  String submissionIdValue = cursor.getString(submissionId);
                  ContentStatus.checkNotNull(submissionIdValue, "getString(...)");
                  String accountIdValue = cursor.getString(accountId);
                  ContentStatus.checkNotNull(accountIdValue, "getString(...)");
                  String ownerUserIdValue = cursor.getString(ownerUserId);
                  ContentStatus.checkNotNull(ownerUserIdValue, "getString(...)");
                  String courseSlugValue = cursor.getString(courseSlug);
                  ContentStatus.checkNotNull(courseSlugValue, "getString(...)");
                  String lessonIdValue = cursor.getString(lessonId);
                  ContentStatus.checkNotNull(lessonIdValue, "getString(...)");
                  String answersJsonValue = cursor.getString(answersJson);
                  ContentStatus.checkNotNull(answersJsonValue, "getString(...)");
                  String answersFingerprintValue = cursor.getString(answersFingerprint);
                  ContentStatus.checkNotNull(answersFingerprintValue, "getString(...)");
                  // state is carried as raw text; nothing here checks it against a known set of
                  // values.
                  String stateValue = cursor.getString(state);
                  ContentStatus.checkNotNull(stateValue, "getString(...)");
                  // attemptCount is read as an int and, unlike the text columns, gets no null
                  // check.
                  int attemptCountValue = cursor.getInt(attemptCount);
                  String resultSummaryJsonValue = cursor.getString(resultSummaryJson);
                  // resultSummaryJson, failureCode, syncLeaseId and supersededBySubmissionId are
                  // routed through ContentStatus.checkNotNull just like the key columns; the
                  // entity is only built after all those checks.
                  ContentStatus.checkNotNull(resultSummaryJsonValue, "getString(...)");
                  String failureCodeValue = cursor.getString(failureCode);
                  ContentStatus.checkNotNull(failureCodeValue, "getString(...)");
                  String syncLeaseIdValue = cursor.getString(syncLeaseId);
                  ContentStatus.checkNotNull(syncLeaseIdValue, "getString(...)");
                  // Lease start, creation and update times are read as longs, so epoch-millisecond
                  // values above 2^31 - 1 keep full precision.
                  long syncLeaseStartedAtValue = cursor.getLong(syncLeaseStartedAtEpochMs);
                  String supersededByValue = cursor.getString(supersededBySubmissionId);
                  ContentStatus.checkNotNull(supersededByValue, "getString(...)");
                  long createdAtValue = cursor.getLong(createdAtEpochMs);
                  long updatedAtValue = cursor.getLong(updatedAtEpochMs);
                  // The sixteen constructor arguments follow the order of the column lookups.
                  // Several neighbours share a type (String or long), so swapping two would still
                  // compile and silently mix fields.
                  entity = new PendingQuizSubmissionEntity(
                        submissionIdValue, accountIdValue, ownerUserIdValue, courseSlugValue, lessonIdValue, answersJsonValue,
                        answersFingerprintValue, stateValue, attemptCountValue, resultSummaryJsonValue, failureCodeValue, syncLeaseIdValue,
                        syncLeaseStartedAtValue, supersededByValue, createdAtValue, updatedAtValue
                  );
               } else {
                  entity = null;
               }
            } finally {
               // Closes the cursor and then calls _statement.a(), on the normal path and on the
               // exceptional one.
               cursor.close();
               _statement.a();
            }

            return entity;
         }
         // Single-int result: the first column of the first row, or 0 when the cursor is empty.
         // The value is boxed because call returns Object.
         case 1: {
             androidx.room.u_2 database = this.dao.database;
             y_2 _statement = this.query;
            
            Cursor cursor = queries.CursorQueries.query(database, _statement, false);

             try {
                boolean hasRow = cursor.moveToFirst();
                // For example, a first row whose first column holds 3 returns 3.
                return hasRow ? cursor.getInt(0) : 0;
            } finally {
               cursor.close();
               _statement.a();
            }
         }
         // Same decoding as kind 0; only the query handed in decides which row it returns.
         case 2: {
            androidx.room.u_2 database = this.dao.database;
            y_2 _statement = this.query;
             Cursor cursor = queries.CursorQueries.query(database, _statement, false);
             PendingQuizSubmissionEntity entity;

             try {
                int submissionId = getColumnIndexOrThrow(cursor, "submissionId");
                int accountId = getColumnIndexOrThrow(cursor, "accountId");
                int ownerUserId = getColumnIndexOrThrow(cursor, "ownerUserId");
                int courseSlug = getColumnIndexOrThrow(cursor, "courseSlug");
                int lessonId = getColumnIndexOrThrow(cursor, "lessonId");
                int answersJson = getColumnIndexOrThrow(cursor, "answersJson");
                int answersFingerprint = getColumnIndexOrThrow(cursor, "answersFingerprint");
                int state = getColumnIndexOrThrow(cursor, "state");
                int attemptCount = getColumnIndexOrThrow(cursor, "attemptCount");
                int resultSummaryJson = getColumnIndexOrThrow(cursor, "resultSummaryJson");
                int failureCode = getColumnIndexOrThrow(cursor, "failureCode");
                int syncLeaseId = getColumnIndexOrThrow(cursor, "syncLeaseId");
                int syncLeaseStartedAtEpochMs = getColumnIndexOrThrow(cursor, "syncLeaseStartedAtEpochMs");
                int supersededBySubmissionId = getColumnIndexOrThrow(cursor, "supersededBySubmissionId");
                int createdAtEpochMs = getColumnIndexOrThrow(cursor, "createdAtEpochMs");
                int updatedAtEpochMs = getColumnIndexOrThrow(cursor, "updatedAtEpochMs");

                // Only the first row matters here as well; a second matching row is never read.
                if (cursor.moveToFirst()) {
                    String submissionIdValue = cursor.getString(submissionId);
                    ContentStatus.checkNotNull(submissionIdValue, "getString(...)");
                    String accountIdValue = cursor.getString(accountId);
                    ContentStatus.checkNotNull(accountIdValue, "getString(...)");
                    String ownerUserIdValue = cursor.getString(ownerUserId);
                    ContentStatus.checkNotNull(ownerUserIdValue, "getString(...)");
                    String courseSlugValue = cursor.getString(courseSlug);
                    ContentStatus.checkNotNull(courseSlugValue, "getString(...)");
                    String lessonIdValue = cursor.getString(lessonId);
                    ContentStatus.checkNotNull(lessonIdValue, "getString(...)");
                    String answersJsonValue = cursor.getString(answersJson);
                    ContentStatus.checkNotNull(answersJsonValue, "getString(...)");
                    String answersFingerprintValue = cursor.getString(answersFingerprint);
                    ContentStatus.checkNotNull(answersFingerprintValue, "getString(...)");
                    String stateValue = cursor.getString(state);
                    ContentStatus.checkNotNull(stateValue, "getString(...)");
                    int attemptCountValue = cursor.getInt(attemptCount);
                    String resultSummaryJsonValue = cursor.getString(resultSummaryJson);
                    ContentStatus.checkNotNull(resultSummaryJsonValue, "getString(...)");
                    String failureCodeValue = cursor.getString(failureCode);
                    ContentStatus.checkNotNull(failureCodeValue, "getString(...)");
                    String syncLeaseIdValue = cursor.getString(syncLeaseId);
                    ContentStatus.checkNotNull(syncLeaseIdValue, "getString(...)");
                    long syncLeaseStartedAtValue = cursor.getLong(syncLeaseStartedAtEpochMs);
                    String supersededByValue = cursor.getString(supersededBySubmissionId);
                    ContentStatus.checkNotNull(supersededByValue, "getString(...)");
                    long createdAtValue = cursor.getLong(createdAtEpochMs);
                    long updatedAtValue = cursor.getLong(updatedAtEpochMs);
                    entity = new PendingQuizSubmissionEntity(
                        submissionIdValue, accountIdValue, ownerUserIdValue, courseSlugValue, lessonIdValue, answersJsonValue,
                        answersFingerprintValue, stateValue, attemptCountValue, resultSummaryJsonValue, failureCodeValue, syncLeaseIdValue,
                        syncLeaseStartedAtValue, supersededByValue, createdAtValue, updatedAtValue
                    );
               } else {
                    entity = null;
               }
            } finally {
               cursor.close();
               _statement.a();
            }

            return entity;
         } case 3: {
            // Kind 3 list result: every row becomes one entity in cursor order, and an empty
            // cursor gives an empty list. The statement is not released here but in finalize, so
            // the same callable can run again.
            androidx.room.u_2 database = this.dao.database;
            y_2 _statement = this.query;
            Cursor cursor = queries.CursorQueries.query(database, _statement, false);
            ArrayList entities;

             try {
                int submissionId = getColumnIndexOrThrow(cursor, "submissionId");
                int accountId = getColumnIndexOrThrow(cursor, "accountId");
                int ownerUserId = getColumnIndexOrThrow(cursor, "ownerUserId");
                int courseSlug = getColumnIndexOrThrow(cursor, "courseSlug");
                int lessonId = getColumnIndexOrThrow(cursor, "lessonId");
                int answersJson = getColumnIndexOrThrow(cursor, "answersJson");
                int answersFingerprint = getColumnIndexOrThrow(cursor, "answersFingerprint");
                int state = getColumnIndexOrThrow(cursor, "state");
                int attemptCount = getColumnIndexOrThrow(cursor, "attemptCount");
                int resultSummaryJson = getColumnIndexOrThrow(cursor, "resultSummaryJson");
                int failureCode = getColumnIndexOrThrow(cursor, "failureCode");
                int syncLeaseId = getColumnIndexOrThrow(cursor, "syncLeaseId");
                int syncLeaseStartedAtEpochMs = getColumnIndexOrThrow(cursor, "syncLeaseStartedAtEpochMs");
                int supersededBySubmissionId = getColumnIndexOrThrow(cursor, "supersededBySubmissionId");
                int createdAtEpochMs = getColumnIndexOrThrow(cursor, "createdAtEpochMs");
                int updatedAtEpochMs = getColumnIndexOrThrow(cursor, "updatedAtEpochMs");
                // Presized from getCount so adding rows does not trigger list growth.
                entities = new ArrayList(cursor.getCount());

                // moveToNext, starting before the first row, visits each row once.
                while(cursor.moveToNext()) {
                     PendingQuizSubmissionEntity success;
                     String submissionIdValue = cursor.getString(submissionId);
                     ContentStatus.checkNotNull(submissionIdValue, "getString(...)");
                     String accountIdValue = cursor.getString(accountId);
                     ContentStatus.checkNotNull(accountIdValue, "getString(...)");
                     String ownerUserIdValue = cursor.getString(ownerUserId);
                     ContentStatus.checkNotNull(ownerUserIdValue, "getString(...)");
                     String courseSlugValue = cursor.getString(courseSlug);
                     ContentStatus.checkNotNull(courseSlugValue, "getString(...)");
                     String lessonIdValue = cursor.getString(lessonId);
                     ContentStatus.checkNotNull(lessonIdValue, "getString(...)");
                     String answersJsonValue = cursor.getString(answersJson);
                     ContentStatus.checkNotNull(answersJsonValue, "getString(...)");
                     String answersFingerprintValue = cursor.getString(answersFingerprint);
                     ContentStatus.checkNotNull(answersFingerprintValue, "getString(...)");
                     String stateValue = cursor.getString(state);
                     ContentStatus.checkNotNull(stateValue, "getString(...)");
                     int attemptCountValue = cursor.getInt(attemptCount);
                     String resultSummaryJsonValue = cursor.getString(resultSummaryJson);
                     ContentStatus.checkNotNull(resultSummaryJsonValue, "getString(...)");
                     String failureCodeValue = cursor.getString(failureCode);
                     ContentStatus.checkNotNull(failureCodeValue, "getString(...)");
                     String syncLeaseIdValue = cursor.getString(syncLeaseId);
                     ContentStatus.checkNotNull(syncLeaseIdValue, "getString(...)");
                     long syncLeaseStartedAtValue = cursor.getLong(syncLeaseStartedAtEpochMs);
                     String supersededByValue = cursor.getString(supersededBySubmissionId);
                     ContentStatus.checkNotNull(supersededByValue, "getString(...)");
                     long createdAtValue = cursor.getLong(createdAtEpochMs);
                     long updatedAtValue = cursor.getLong(updatedAtEpochMs);
                     success = new PendingQuizSubmissionEntity(
                        submissionIdValue, accountIdValue, ownerUserIdValue, courseSlugValue, lessonIdValue, answersJsonValue,
                        answersFingerprintValue, stateValue, attemptCountValue, resultSummaryJsonValue, failureCodeValue, syncLeaseIdValue,
                        syncLeaseStartedAtValue, supersededByValue, createdAtValue, updatedAtValue
                    );

                    entities.add(success);
                 }
            } finally {
               // the statement is released in finalize() for this kind
               cursor.close();
            }
            // Returned after the finally block has closed the cursor.
            return entities;
         } case 4: {

            // Boolean result: true only when a first row exists and its first column is nonzero.
            // An empty cursor and a 0 value both give false; a row holding 3 gives true.
            androidx.room.u_2 database = this.dao.database;
            y_2 _statement = this.query;
            Cursor cursor = queries.CursorQueries.query(database, _statement, false);
             try {
                 return cursor.moveToFirst()
                          ? (cursor.getInt(0) != 0 ? true : false)
                          : false;

             } finally {
               cursor.close();
               _statement.a();
             }
          }
         // String list taken from the first column of every row, each value passed through
         // checkNotNull; an empty cursor gives an empty list.
         case 5: {
            androidx.room.u_2 database = this.dao.database;
            y_2 _statement = this.query;
            Cursor cursor = queries.CursorQueries.query(database, _statement, false);
            ArrayList values;
             try {
                 values = new ArrayList(cursor.getCount());
                while(cursor.moveToNext()) {
                   // Only column 0 is read, so the wanted string must be the first selected
                   // column.
                   String value = cursor.getString(0);
                   ContentStatus.checkNotNull(value, "getString(...)");
                   values.add(value);
                 }
            } finally {
               cursor.close();
               _statement.a();
            }
            return values;
         } default: {
            // Same decoding as kind 5, reached for any kind not matched above, negative values
            // included.
            androidx.room.u_2 database = this.dao.database;
            y_2 _statement = this.query;
            Cursor cursor = queries.CursorQueries.query(database, _statement, false);
            ArrayList<String> values;

            try {
                values = new ArrayList(cursor.getCount());

                while(cursor.moveToNext()) {
                   String value = cursor.getString(0);
                   ContentStatus.checkNotNull(value, "getString(...)");
                   values.add(value);
                }
            } finally {
             cursor.close();
             _statement.a();
            }
            return values;
         }
      }
   }

   /**
    * Only kind 3 calls query.a() here, completing the step its list branch skipped, and it returns
    * without calling super.finalize; other kinds fall through to Object.finalize.
    */
   @Override
    public void finalize() throws Throwable {
      switch(this.queryKind) {
         case 3:
            this.query.a();
            return;
         default:
            super.finalize();
      }
   }

    /** Reads cached answers: a JSON array of {quizId, selectedOption}. */
    public static java.util.List<app.session.SubmittedAnswer> parse(String answersJson) throws org.json.JSONException {
        // The JSONArray constructor throws JSONException when the text is not a JSON array, and
        // getJSONObject below throws when an element is not an object.
        org.json.JSONArray array = new org.json.JSONArray(answersJson);
        // Sized to the array length, one answer per element in array order; the input [] returns
        // an empty list.
        ArrayList<app.session.SubmittedAnswer> answers = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            org.json.JSONObject item = array.getJSONObject(i);
            // optString does not throw for a missing key, so an item lacking quizId or
            // selectedOption still yields an answer. Example:
            // [{"quizId":"q1","selectedOption":"b"}] produces one SubmittedAnswer built from q1
            // and b.
            answers.add(new app.session.SubmittedAnswer(item.optString("quizId"), item.optString("selectedOption")));
        }
        return answers;
    }
}
