package app.offline

/** A download that failed for good; code becomes the row's failureCode. */
class OfflineDownloadException(@JvmField val code: String) : Exception(code)
