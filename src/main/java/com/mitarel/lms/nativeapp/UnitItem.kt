/*
 * Immutable unit record with id, slug, number, title, summary and lesson list.
 */
package com.mitarel.lms.nativeapp

data class UnitItem(
    val id: String,
    val slug: String,
    val number: Int,
    val title: String,
    val summary: String,
    val lessons: List<LessonItem>
)
