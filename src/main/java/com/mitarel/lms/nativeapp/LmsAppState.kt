/*
 * Holds the app's screen state as one immutable value; a fresh instance starts booting, with no
 * session or user, no courses and the overview tab selected.
 */
package com.mitarel.lms.nativeapp

data class LmsAppState(
    val isBooting: Boolean = true,
    val isBusy: Boolean = false,
    val session: NativeSession? = null,
    val user: NativeUser? = null,
    val courses: List<CourseSummary> = emptyList(),
    val selectedCourseSlug: String = "",
    val course: CourseDetail? = null,
    val selectedTab: PortalTab = PortalTab.OVERVIEW,
    val selectedLesson: LessonItem? = null,
    val error: String = "",
    val message: String = "",
)
