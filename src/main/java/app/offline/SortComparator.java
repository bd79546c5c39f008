package app.offline;

import app.broadcast.LiveSessions;
import app.session.LiveRecordingItem;
import app.session.LiveSessionItem;
import app.session.SubmittedAnswer;
import app.util.Utils;

import j$.time.ZoneId;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int variant;

    public SortComparator(int i) {
        this.variant = i;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.variant) {
            case 0:
                return Utils.compareValues(((SubmittedAnswer) a).quizId, ((SubmittedAnswer) b).quizId);
            // Kinds 1 and 2 are library comparators R8 merged into this group (1 = RecyclerView GapWorker's task order:
            // ViewItem = androidx.recyclerview.widget.GapWorker.Task, view/immediate/viewVelocity/distanceToItem; 2 = a
            // library entry sorted by name). Nothing in the app builds them; kept as a comment:
            // case 1:
            //     ViewItem one = (ViewItem) a;
            //     ViewItem one2 = (ViewItem) b;
            //     RecyclerView view = one.view;
            //     if ((view == null) != (one2.view == null)) {
            //         if (view != null) {
            //             return -1;
            //         }
            //         return 1;
            //     }
            //     if (one.pinned != one2.pinned) {
            //         return one.pinned ? -1 : 1;
            //     }
            //     int iCompare = one2.rank - one.rank;
            //     if (iCompare != 0) {
            //         return iCompare;
            //     }
            //     int iCompare2 = one.index - one2.index;
            //     if (iCompare2 != 0) {
            //         return iCompare2;
            //     }
            //     return 0;
            // case 2:
            //     return Utils.compareValues(((NamedEntry) a).name, ((NamedEntry) b).name);
            case 3:
                return Utils.compareValues(((LiveRecordingItem) a).partNumber, ((LiveRecordingItem) b).partNumber);
            case 4:
                LiveSessionItem liveSessionItem = (LiveSessionItem) a;
                ZoneId zoneId = LiveSessions.bangkokZone;
                return Utils.compareValues(LiveSessions.parseFallbackEndTime(liveSessionItem), LiveSessions.parseFallbackEndTime((LiveSessionItem) b));
            case 5:
                LiveSessionItem liveSessionItem2 = (LiveSessionItem) b;
                ZoneId zoneId2 = LiveSessions.bangkokZone;
                return Utils.compareValues(LiveSessions.resolveEndTime(liveSessionItem2), LiveSessions.resolveEndTime((LiveSessionItem) a));
            case 6:
                LiveSessionItem liveSessionItem3 = (LiveSessionItem) b;
                ZoneId zoneId3 = LiveSessions.bangkokZone;
                return Utils.compareValues(LiveSessions.resolveEndTime(liveSessionItem3), LiveSessions.resolveEndTime((LiveSessionItem) a));
            default:
                LiveSessionItem liveSessionItem4 = (LiveSessionItem) b;
                ZoneId zoneId4 = LiveSessions.bangkokZone;
                return Utils.compareValues(LiveSessions.resolveEndTime(liveSessionItem4), LiveSessions.resolveEndTime((LiveSessionItem) a));
        }
    }
}
