package app.session;

/**
 * Playback state of a live-session replay in LmsAppState.liveReplayPlayback: NoPlayback (idle),
 * PlaybackLoading, Ready or ErrorResult; all but the idle state keep the request they answer.
 */
public interface LiveReplayPlayback {
}
