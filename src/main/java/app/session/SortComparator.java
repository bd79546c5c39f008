package app.session;

import app.data.RoomSql;
import app.offline.OfflineLessonEntity;
import app.offline.OfflineLiveRecordingEntity;
// import app.util.SortKey; (kind 1 only, see below)
import java.util.Comparator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each kind casts both arguments to a different type. A list of another type makes compare throw
 * ClassCastException.
 */
public final class SortComparator implements Comparator {
    // selects which ordering this comparator applies
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                // The flag is read from b first and from a second, which reverses the order
                // compareValues gives for eventType "campaign_test".
                InboxItem item = (InboxItem)b;
                Intrinsics.checkNotNullParameter(item, "item");
                Boolean aBoolean = Intrinsics.areEqual(item.eventType, "campaign_test");
                InboxItem other = (InboxItem)a;
                Intrinsics.checkNotNullParameter(other, "item");
                return RoomSql.compareValues(aBoolean, Intrinsics.areEqual(other.eventType, "campaign_test"));
            }
            // Kind 1 (map entries by their key's Integer value) is built nowhere (app.session's is built with kinds 0 and 4) and its key type
            // app.util.SortKey exists nowhere; kept as text, out of the compiled code:
            // case 1:
            //     return RoomSql.compareValues((Integer)((SortKey)((Map.Entry)a).getKey()).value, (Integer)((SortKey)((Map.Entry)b).getKey()).value);
            case 2:
                return RoomSql.compareValues(((OfflineLessonEntity)a).sortOrder, ((OfflineLessonEntity)b).sortOrder);
            case 3:
                return RoomSql.compareValues(((OfflineLiveRecordingEntity)a).partNumber, ((OfflineLiveRecordingEntity)b).partNumber);
            // Any kind other than 0 to 3 compares RankedDiscussionResult priorities.
            default:
                return RoomSql.compareValues(((RankedDiscussionResult)a).priority, ((RankedDiscussionResult)b).priority);
        }
    }
}
