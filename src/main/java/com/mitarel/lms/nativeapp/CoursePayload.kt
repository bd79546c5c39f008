/*
 * Pairs a NativeUser and one CourseDetail with a list of CourseSummary options.
 */
package com.mitarel.lms.nativeapp

data class CoursePayload(
    val user: NativeUser,
    val course: CourseDetail,
    val courseOptions: List<CourseSummary>,
)
