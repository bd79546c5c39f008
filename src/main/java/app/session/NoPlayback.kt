package app.session

/** No replay is requested (the idle LiveReplayPlayback state). */
object NoPlayback : LiveReplayPlayback {
    override fun toString(): String = "NoPlayback"
}
