/*
 * Packs many small list callbacks into one class, chosen by kind. Most kinds take a row index,
 * read items at that index, and return either null or a key for that row. Kind 24 instead fills a
 * LazyColumn with a title and then either an empty-state row or one row per element. Kind 24
 * builds a kind 23 instance over the same list as its content-type callback, so those two kinds
 * work as a pair.
 */
package app.session;

import androidx.compose.foundation.lazy.LazyListScope;
import app.broadcast.RecordingListContent;
import app.broadcast.SettingsLambdas;
import app.compose.ComposableBlock;
import app.json.JsonStrings;
import app.offline.OfflineResourceEntity;
import app.offline.PendingQuizSubmissionEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LessonListLambda extends Lambda implements Function1 {
    // selects which list callback this instance implements
    public final int kind;
    /**
     * Outside kind 24 this list is indexed by the argument; in kind 24 the argument is the
     * LazyListScope and this is the whole list of rows.
     */
    public final List<? extends Object> items;

    /**
     * Any kind other than 0 to 25 falls to the default branch, which behaves like the even kinds.
     */
    public LessonListLambda(int classType, List value) {
        super(1);
        this.kind = classType;
        this.items = value;
    }

    @Override
    public Object invoke(Object p1) {
        switch (this.kind) {
            // Even kinds still read the element, so an index outside the list throws
            // IndexOutOfBoundsException; they then return null, which gives every row the same
            // null content type.
            case 0:
                this.items.get(((Number)p1).intValue());
                return null;
            // Odd kinds cast the element to the row's model type and return its key; a wrong
            // element type throws ClassCastException and a null element fails the not-null check.
            case 1: {
                Enrollment it = (Enrollment)this.items.get(((Number)p1).intValue());
                Intrinsics.checkNotNullParameter(it, "it");
                return it.id;
            }
            case 2:
                this.items.get(((Number)p1).intValue());
                return null;
            case 3: {
                Enrollment it = (Enrollment)this.items.get(((Number)p1).intValue());
                Intrinsics.checkNotNullParameter(it, "it");
                return it.id;
            }
            case 4:
                this.items.get(((Number)p1).intValue());
                return null;
            case 5: {
                PendingQuizSubmissionEntity it = (PendingQuizSubmissionEntity)this.items.get(((Number)p1).intValue());
                Intrinsics.checkNotNullParameter(it, "it");
                return it.submissionId;
            }
            case 6:
                this.items.get(((Number)p1).intValue());
                return null;
            case 7: {
                OfflineResourceEntity it = (OfflineResourceEntity)this.items.get(((Number)p1).intValue());
                Intrinsics.checkNotNullParameter(it, "it");
                // Composite key built from three fields; courseSlug "c", lessonId "l" and
                // resourceId "r" give "c:l:r".
                return it.courseSlug + ":" + it.lessonId + ":" + it.resourceId;
            }
            case 8:
                this.items.get(((Number)p1).intValue());
                return null;
            case 9: {
                String it = (String)this.items.get(((Number)p1).intValue());
                Intrinsics.checkNotNullParameter(it, "it");
                return it;
            }
            case 10:
                this.items.get(((Number)p1).intValue());
                return null;
            case 11: {
                InboxItem it = (InboxItem)this.items.get(((Number)p1).intValue());
                Intrinsics.checkNotNullParameter(it, "it");
                return it.id;
            }
            case 12:
                this.items.get(((Number)p1).intValue());
                return null;
            case 13: {
                LiveSessionItem it = (LiveSessionItem)this.items.get(((Number)p1).intValue());
                Intrinsics.checkNotNullParameter(it, "it");
                // Kinds 13, 15, 17 and 19 all read LiveSessionItem but prefix the id differently,
                // so an id of 7 gives unavailable-7, recording-7, next-7 or processing-7, and the
                // same session's keys stay distinct across those sections.
                return "unavailable-" + it.id;
            }
            case 14:
                this.items.get(((Number)p1).intValue());
                return null;
            case 15: {
                LiveSessionItem it = (LiveSessionItem)this.items.get(((Number)p1).intValue());
                Intrinsics.checkNotNullParameter(it, "it");
                return "recording-" + it.id;
            }
            case 16:
                this.items.get(((Number)p1).intValue());
                return null;
            case 17: {
                LiveSessionItem it = (LiveSessionItem)this.items.get(((Number)p1).intValue());
                Intrinsics.checkNotNullParameter(it, "it");
                return "next-" + it.id;
            }
            case 18:
                this.items.get(((Number)p1).intValue());
                return null;
            case 19: {
                LiveSessionItem it = (LiveSessionItem)this.items.get(((Number)p1).intValue());
                Intrinsics.checkNotNullParameter(it, "it");
                return "processing-" + it.id;
            }
            case 20:
                this.items.get(((Number)p1).intValue());
                return null;
            case 21: {
                LiveRecordingItem it = (LiveRecordingItem)this.items.get(((Number)p1).intValue());
                Intrinsics.checkNotNullParameter(it, "it");
                return it.id;
            }
            case 22:
                this.items.get(((Number)p1).intValue());
                return null;
            case 23:
                this.items.get(((Number)p1).intValue());
                return null;
            case 24: {
                LazyListScope $this$LazyColumn = (LazyListScope)p1;
                Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
                // The title row is added first, so it comes before both the empty state and the
                // element rows.
                JsonStrings.item($this$LazyColumn, null, SettingsLambdas.classMembersTitleLambda, 3);
                List items = this.items;
                if (items.isEmpty()) {
                    JsonStrings.item($this$LazyColumn, null, SettingsLambdas.emptyStateLambda, 3);
                } else {
                    int n = items.size();
                    LessonListLambda contentType = new LessonListLambda(23, items);
                    RecordingListContent content = new RecordingListContent(2, items);
                    // One row per element with no key callback, so Compose identifies rows by
                    // position; kind 23 supplies a null content type for each index, and the item
                    // content is built from RecordingListContent kind 2 over the same list.
                    $this$LazyColumn.items(n, null, contentType, new ComposableBlock(-632812321, content, true));
                }
                return Unit.INSTANCE;
            }
            // The blocked members' row keys.
            case 25: {
                UgcBlockedMember it = (UgcBlockedMember)this.items.get(((Number)p1).intValue());
                Intrinsics.checkNotNullParameter(it, "it");
                return it.id;
            }
            default:
                this.items.get(((Number)p1).intValue());
                return null;
        }
    }
}
