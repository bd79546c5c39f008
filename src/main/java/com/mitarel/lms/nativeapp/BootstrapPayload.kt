/*
 * Groups a NativeUser with a CourseSummary list and a default course slug.
 */
package com.mitarel.lms.nativeapp

data class BootstrapPayload(
    val user: NativeUser,
    val courses: List<CourseSummary>,
    val defaultCourseSlug: String,
)
