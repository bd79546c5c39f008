package app.offline

/** Network rule of a queued download, stored in the work input under "networkMode". */
enum class NetworkMode(@JvmField val value: String) {
    WIFI_ONLY("wifi_only"),
    ANY_CONNECTED("any_connected");

    companion object {
        /** An unknown or missing value falls back to WIFI_ONLY, the stricter rule. */
        @JvmStatic
        fun fromValue(value: String?): NetworkMode = entries.firstOrNull { it.value == value } ?: WIFI_ONLY
    }
}
