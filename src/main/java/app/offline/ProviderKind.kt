package app.offline

/** Which provider served a partial download: the direct URL or the Drive preview stream. */
enum class ProviderKind(@JvmField val key: String) {
    DIRECT("direct"),
    DRIVE_PREVIEW("drive_preview"),
}
