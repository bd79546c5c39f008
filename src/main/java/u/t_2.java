package u;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.broadcast.ButtonLambdas;
import app.broadcast.LearnerLiveSections;
import app.broadcast.RecordingListContent;
import app.broadcast.SectionMode;
import app.session.ChapterListRenderer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * List content of the live overview (kind 1, the one built). Live tab: the upcoming and running
 * sessions, each with its join action (onJoin), or a "no live class" item. Replay tab: finished
 * sessions with a replay (opened through openRecording), then the ones still processing, then the
 * ones without a recording, or a "no recordings" item when there are none at all.
 */
public final class t_2 extends Lambda implements Function1 {
    public final Object selectedTab;
    public final LearnerLiveSections sections;
    public final int replayCount;
    public final Object onJoin;
    public final Object openRecording;
    public final int kind;

    public t_2(Object selectedTab, LearnerLiveSections sections, int replayCount, Object onJoin, Object openRecording, int kind) {
        super(1);
        this.selectedTab = selectedTab;
        this.sections = sections;
        this.replayCount = replayCount;
        this.onJoin = onJoin;
        this.openRecording = openRecording;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        LazyListScope scope = (LazyListScope) arg;
        if (selectedTab == SectionMode.LIVE) {
            List live = sections.nextLive;
            if (live.isEmpty()) {
                scope.item(null, null, ButtonLambdas.primaryButtonKey);
            } else {
                items(scope, live, new ChapterListRenderer(live, onJoin, 5), -1527353208);
            }
        } else if (replayCount == 0) {
            scope.item(null, null, ButtonLambdas.secondaryButtonKey);
        } else {
            items(scope, sections.recordings, new ChapterListRenderer(sections.recordings, openRecording, 4), 1869227207);
            items(scope, sections.processing, new RecordingListContent(1, sections.processing), -1142270394);
            items(scope, sections.unavailable, new RecordingListContent(0, sections.unavailable), 421562217);
        }
        return Unit.INSTANCE;
    }

    private static void items(LazyListScope scope, List list, Object itemContent, int key) {
        Function1 noContentType = index -> null;
        scope.items(list.size(), null, noContentType, new ComposableLambdaImpl(key, true, itemContent));
    }
}
