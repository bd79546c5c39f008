/*
 * Restarts the recording player area when Compose recomposes its scope. It replays the call with
 * the recording, its offline download, the offline flag, the playback state, the source kind and
 * the replay url that were captured when the block was built.
 */
package app.lms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.broadcast.PlaybackScreens;
import app.offline.OfflineLiveRecordingEntity;
import app.session.LiveRecordingItem;
import app.session.LiveReplayPlayback;
import app.session.MediaSourceKind;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of PlaybackScreens.RecordingPlayerArea (kind 2, the one built).
 */
public final class PlaybackRecomposeLambda extends Lambda implements Function2 {
    /**
     * kind is stored, but the switch below has no case label, so the call is the same for any
     * value.
     */
    public final int kind;
    public final LiveRecordingItem recording;
    public final OfflineLiveRecordingEntity download;
    public final boolean offline;
    public final LiveReplayPlayback playback;
    public final MediaSourceKind sourceKind;
    public final String youtubeReplayUrl;
    /**
     * changed holds the caller's changed flags from the composition that built this block.
     */
    public final int changed;

    /**
     * The constructor takes kind last, after changed, unlike the field order. Callers must pass
     * the arguments in this order.
     */
    public PlaybackRecomposeLambda(LiveRecordingItem recording, OfflineLiveRecordingEntity download, boolean offline, LiveReplayPlayback playback, MediaSourceKind sourceKind, String youtubeReplayUrl, int changed, int kind) {
        super(2);
        this.recording = recording;
        this.download = download;
        this.offline = offline;
        this.playback = playback;
        this.sourceKind = sourceKind;
        this.youtubeReplayUrl = youtubeReplayUrl;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            default:
                // The fresh flags argument is ignored. The stored flags with bit 1 set force the
                // area to compose again.
                PlaybackScreens.RecordingPlayerArea(recording, download, offline, playback, sourceKind, youtubeReplayUrl, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
