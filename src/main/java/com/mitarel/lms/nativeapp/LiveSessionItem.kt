/*
 * Holds one live session from the course reply; NativeApiClient fills each field as a plain
 * string, empty when the key is missing.
 */
package com.mitarel.lms.nativeapp

data class LiveSessionItem(
    val id: String,
    val title: String,
    val host: String,
    val date: String,
    val time: String,
    val status: String,
    val room: String,
    val zoomUrl: String,
    val recordingUrl: String,
)
