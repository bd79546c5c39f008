package app.offline

/**
 * Kind of a saved lesson resource. key is the value stored in offline_resources.contentKind,
 * kind the extension of the saved file.
 */
enum class ContentKind(@JvmField val key: String, @JvmField val kind: String) {
    VIDEO("video", "mp4"),
    PDF("pdf", "pdf"),
}
