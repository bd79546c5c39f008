/*
 * Holds one assignment as immutable values, with dates and times kept as strings and weight
 * nullable.
 */
package com.mitarel.lms.nativeapp

data class AssignmentItem(
    val id: String,
    val databaseId: String,
    val unitId: String,
    val type: String,
    val label: String,
    val title: String,
    val dueDate: String,
    val dueTime: String,
    val suggestedDate: String,
    val weight: Int?,
    val isComplete: Boolean,
)
